/*
 * Reads a three-level list of provinces, cities and districts. Each level holds its id and name as
 * strings plus the list of the next level down.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Provinces with their cities and districts, for the address picker.
 */
public class PCABean extends BaseBean {
    /**
     * There is one entry per province, in the order the server sends them.
     */
    private List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }

    public static class ProvinceBean implements Serializable {
        private String provinceid;
        private String province;
        /**
         * A province's cities sit here, and each city's districts sit in its country_list.
         */
        private List<CityListBean> city_list;

        public String getProvinceid() {
            return provinceid;
        }

        /**
         * Province and city ids can be set after parsing; district ids and all names cannot.
         */
        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public String getProvince() {
            return province;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public static class CityListBean implements Serializable {
            private String cityid;
            private String city;
            private List<CountryListBean> country_list;

            public String getCityid() {
                return cityid;
            }

            public void setCityid(String cityid) {
                this.cityid = cityid;
            }

            public String getCity() {
                return city;
            }

            public List<CountryListBean> getCountry_list() {
                return country_list;
            }

            /**
             * A district (county) of the city.
             */
            public static class CountryListBean implements Serializable {
                /**
                 * The district id is a string, read through its getter.
                 */
                private String countryid;
                private String country;

                public String getCountryid() {
                    return countryid;
                }

                public String getCountry() {
                    return country;
                }
            }
        }
    }
}
