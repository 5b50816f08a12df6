/*
 * Holds the reply for one essay mock exam being entered. It is a base reply with a single DataBean
 * that carries the paper's identity and PDF, its time points, its materials and questions, and any
 * answers already saved. Nothing in these classes writes a field, so every value reads as it was
 * set from outside, and an absent object or list reads as null.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * An essay mock exam being entered. Times are server seconds: the exam may be entered from
 * enter_start_time, runs begin_time..end_time and may be handed in from submit_time.
 */
public class ExpoundingExamBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paper_id;
        private String name;
        private String paper_pdf;
        /**
         * Current time in the same server seconds as the other times, so differences give time
         * left without using the device clock; for example end_time 3600 minus now_time 600 leaves
         * 3000 seconds.
         */
        private long now_time;
        private long enter_start_time;
        private long begin_time;
        private long end_time;
        private long submit_time;
        /**
         * Materials and questions of the paper, kept as two separate lists; either may be absent
         * and then reads as null.
         */
        private PaperDataBean paper_data;
        /**
         * Answers saved earlier for this exam, each naming its question by ques_id; null when none
         * were sent.
         */
        private ExpoundingExamNoteBean note;

        public String getPaper_id() {
            return paper_id;
        }

        public String getName() {
            return name;
        }

        public String getPaper_pdf() {
            return paper_pdf;
        }

        public long getNow_time() {
            return now_time;
        }

        public long getEnter_start_time() {
            return enter_start_time;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getSubmit_time() {
            return submit_time;
        }

        public PaperDataBean getPaper_data() {
            return paper_data;
        }

        public ExpoundingExamNoteBean getNote() {
            return note;
        }

        public static class PaperDataBean {
            private List<ExpoundingMaterialData> material_data;
            private List<ExpoundingQuesData> ques_data;

            public List<ExpoundingMaterialData> getMaterial_data() {
                return material_data;
            }

            public List<ExpoundingQuesData> getQues_data() {
                return ques_data;
            }
        }
    }
}
