/*
 * Wraps a list of SLZTList entries, on top of what BaseBean carries. Each entry holds an int id, a
 * paper name, an int pdf status, a pdf address, and String flags for report note and video.
 * SLZTList is an inner class rather than a static one, so each instance keeps a reference to an
 * enclosing SLZTListBean, and Java serialization of an entry writes that outer object too.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

public class SLZTListBean extends BaseBean  implements Serializable{
    private List<SLZTList> data;

    /**
     * The data part uses the List's own toString, which calls toString on each entry, giving
     * output such as SLZTListBean{data=[SLZTList{id=1, ...}]}; a null list prints as data=null.
     */
    @Override
    public String toString() {
        return "SLZTListBean{" +
                "data=" + data +
                '}';
    }

    public List<SLZTList> getData() {
        return data;
    }

    public void setData(List<SLZTList> data) {
        this.data = data;
    }

    /**
     * Since the class lacks the static modifier, code outside SLZTListBean must create an instance
     * as outer.new SLZTList(), which needs an existing outer object.
     */
    public class SLZTList implements Serializable {
            private int id;
            private  String paper_name;
            private int pdf_status;
            private String pdf_address;
            private String is_report_note;
            private  String show_video;

        public String getShow_video() {
            return show_video;
        }

        public void setShow_video(String show_video) {
            this.show_video = show_video;
        }

        public String getIs_report_note() {
            return is_report_note;
        }

        public void setIs_report_note(String is_report_note) {
            this.is_report_note = is_report_note;
        }

        public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPaper_name() {
                return paper_name;
            }

            public void setPaper_name(String paper_name) {
                this.paper_name = paper_name;
            }

            public int getPdf_status() {
                return pdf_status;
            }

            public void setPdf_status(int pdf_status) {
                this.pdf_status = pdf_status;
            }

            public String getPdf_address() {
                return pdf_address;
            }

            public void setPdf_address(String pdf_address) {
                this.pdf_address = pdf_address;
            }

            /**
             * Only id, paper_name, pdf_status and pdf_address appear in this string;
             * is_report_note and show_video are left out.
             */
            @Override
            public String toString() {
                return "SLZTList{" +
                        "id=" + id +
                        ", paper_name='" + paper_name + '\'' +
                        ", pdf_status=" + pdf_status +
                        ", pdf_address='" + pdf_address + '\'' +
                        '}';
            }
        }
}
