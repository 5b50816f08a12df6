/*
 * Holds one LookDadosData object that pairs a list of LogDataBean entries with log_name and
 * log_number strings, alongside whatever BaseBean carries.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LookDatosBean extends BaseBean implements Serializable {

    private LookDadosData data;

    public LookDadosData getData() {
        return data;
    }

    public void setData(LookDadosData data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each instance keeps a hidden reference to its LookDatosBean.
     * Building one by hand takes outer.new LookDadosData(), and serializing it also writes that
     * outer bean.
     */
    public class LookDadosData implements Serializable {

        private List<LogDataBean> log_data;
        private String log_name;
        private String log_number;

        public List<LogDataBean> getLog_data() {
            return log_data;
        }

        public void setLog_data(List<LogDataBean> log_data) {
            this.log_data = log_data;
        }

        public void setLog_name(String log_name) {
            this.log_name = log_name;
        }

        public void setLog_number(String log_number) {
            this.log_number = log_number;
        }

        public String getLog_name() {
            return log_name;
        }

        public String getLog_number() {
            return log_number;
        }
    }

}
