/*
 * Models one question together with its graded report so both can be passed between Android
 * components as a Parcelable. The outer class flattens its fourteen fields in a fixed order and
 * nests the report through writeParcelable. The report writes four strings, then two typed lists
 * of remarks, then one level comment. Each class rebuilds itself through its protected Parcel
 * constructor, which its CREATOR calls, so the read order in every constructor must mirror its
 * writeToParcel. Every value except the nested beans is a String, so callers parse any number
 * before doing arithmetic with it.
 */
package com.baijiayun.sihaigongkao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpoundingQuesData implements Parcelable {

    private String ques_id;
    private String ques_content;
    private String ques_requirement;
    /**
     * Kept as a String like words_max, so comparing or summing scores means parsing them first.
     */
    private String score;
    private String answer;
    private String think;
    private String have_title;
    private String words_max;
    private String video_id;
    private String ques_title;
    /**
     * The only nested object among the outer fields. A null report is written as a null class
     * name, and readParcelable turns that back into null, so getReport can return null.
     */
    private ReportBean report;
    private String user_answer;
    private String video_comment_num;
    private String video_comment_avg_score;

    /**
     * These accessors sit before the constructor, but their two fields come last in the Parcel
     * stream, after user_answer.
     */
    public String getVideo_comment_num() {
        return video_comment_num;
    }

    public void setVideo_comment_num(String video_comment_num) {
        this.video_comment_num = video_comment_num;
    }

    public String getVideo_comment_avg_score() {
        return video_comment_avg_score;
    }

    public void setVideo_comment_avg_score(String video_comment_avg_score) {
        this.video_comment_avg_score = video_comment_avg_score;
    }

    /**
     * The Parcel carries no field names, only a sequence of values, so every read here must match
     * the position of the matching write in writeToParcel. Swapping two lines would shift every
     * later value into the wrong field.
     */
    protected ExpoundingQuesData(Parcel in) {
        ques_id = in.readString();
        ques_content = in.readString();
        ques_requirement = in.readString();
        score = in.readString();
        answer = in.readString();
        think = in.readString();
        have_title = in.readString();
        words_max = in.readString();
        video_id = in.readString();
        ques_title = in.readString();
        // Passes ReportBean's class loader so readParcelable can resolve the class name stored in
        // the stream and fetch its CREATOR. This consumes the whole report before user_answer is
        // read.
        report = in.readParcelable(ReportBean.class.getClassLoader());
        user_answer = in.readString();
        video_comment_num = in.readString();
        video_comment_avg_score = in.readString();
    }


    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQues_content() {
        return ques_content;
    }

    public void setQues_content(String ques_content) {
        this.ques_content = ques_content;
    }

    public String getQues_requirement() {
        return ques_requirement;
    }

    public void setQues_requirement(String ques_requirement) {
        this.ques_requirement = ques_requirement;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getThink() {
        return think;
    }

    public void setThink(String think) {
        this.think = think;
    }

    public String getHave_title() {
        return have_title;
    }

    public void setHave_title(String have_title) {
        this.have_title = have_title;
    }

    public String getWords_max() {
        return words_max;
    }

    public void setWords_max(String words_max) {
        this.words_max = words_max;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getQues_title() {
        return ques_title;
    }

    public void setQues_title(String ques_title) {
        this.ques_title = ques_title;
    }


    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public ReportBean getReport() {
        return report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray(3) gives an
     * array of three null slots for the framework to fill.
     */
    public static final Creator<ExpoundingQuesData> CREATOR = new Creator<ExpoundingQuesData>() {
        @Override
        public ExpoundingQuesData createFromParcel(Parcel in) {
            return new ExpoundingQuesData(in);
        }

        @Override
        public ExpoundingQuesData[] newArray(int size) {
            return new ExpoundingQuesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ques_id);
        parcel.writeString(ques_content);
        parcel.writeString(ques_requirement);
        parcel.writeString(score);
        parcel.writeString(answer);
        parcel.writeString(think);
        parcel.writeString(have_title);
        parcel.writeString(words_max);
        parcel.writeString(video_id);
        parcel.writeString(ques_title);
        // Forwards the same flags i to the nested report, so it is written under the same
        // conditions as its parent.
        parcel.writeParcelable(report, i);
        parcel.writeString(user_answer);
        parcel.writeString(video_comment_num);
        parcel.writeString(video_comment_avg_score);
    }

    /**
     * Graded result for one question: four strings, a list of positive remarks, a list of negative
     * remarks and one level comment. Every nested type is Parcelable, so the whole tree flattens
     * in a single writeToParcel call.
     */
    public static class ReportBean implements Parcelable {

        private String ques_id;
        private String score;
        private String answer_correct;
        private String is_write;
        private List<GoodBean> good;
        private List<BadBean> bad;
        private LevelCommentBean level_comment;

        /**
         * Mirrors writeToParcel: four strings, then the good list, the bad list and finally
         * level_comment.
         */
        protected ReportBean(Parcel in) {
            ques_id = in.readString();
            score = in.readString();
            answer_correct = in.readString();
            is_write = in.readString();
            // createTypedArrayList reads the count that writeTypedList wrote and builds each
            // element through GoodBean.CREATOR. A null list, written as -1, comes back as null,
            // and an empty list comes back as an empty ArrayList.
            good = in.createTypedArrayList(GoodBean.CREATOR);
            bad = in.createTypedArrayList(BadBean.CREATOR);
            // Needs the class loader because writeParcelable stored a class name ahead of the
            // comment's own data.
            level_comment = in.readParcelable(LevelCommentBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ques_id);
            parcel.writeString(score);
            parcel.writeString(answer_correct);
            parcel.writeString(is_write);
            // Good must stay before bad to match the constructor. writeTypedList writes no class
            // names, which is why the reader passes each element type's CREATOR instead of a class
            // loader.
            parcel.writeTypedList(good);
            parcel.writeTypedList(bad);
            parcel.writeParcelable(level_comment, i);
        }


        public String getQues_id() {
            return ques_id;
        }

        public void setQues_id(String ques_id) {
            this.ques_id = ques_id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAnswer_correct() {
            return answer_correct;
        }

        public void setAnswer_correct(String answer_correct) {
            this.answer_correct = answer_correct;
        }

        public String getIs_write() {
            return is_write;
        }

        public void setIs_write(String is_write) {
            this.is_write = is_write;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        public void setGood(List<GoodBean> good) {
            this.good = good;
        }

        public List<BadBean> getBad() {
            return bad;
        }

        public void setBad(List<BadBean> bad) {
            this.bad = bad;
        }

        public LevelCommentBean getLevel_comment() {
            return level_comment;
        }

        public void setLevel_comment(LevelCommentBean level_comment) {
            this.level_comment = level_comment;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
            @Override
            public ReportBean createFromParcel(Parcel in) {
                return new ReportBean(in);
            }

            @Override
            public ReportBean[] newArray(int size) {
                return new ReportBean[size];
            }
        };

        /**
         * Wraps a single info string. It is stored as one object in level_comment and written with
         * its class name through writeParcelable.
         */
        public static class LevelCommentBean implements Parcelable {

            private String info;

            protected LevelCommentBean(Parcel in) {
                info = in.readString();
            }


            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }


            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(info);
            }


            public static final Creator<LevelCommentBean> CREATOR = new Creator<LevelCommentBean>() {
                @Override
                public LevelCommentBean createFromParcel(Parcel in) {
                    return new LevelCommentBean(in);
                }

                @Override
                public LevelCommentBean[] newArray(int size) {
                    return new LevelCommentBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * List element with two strings, written and read as info then skill. Swapping them in
         * only one method would exchange the values.
         */
        public static class BadBean implements Parcelable {

            private String info;
            private String skill;

            protected BadBean(Parcel in) {
                info = in.readString();
                skill = in.readString();
            }

            public static final Creator<BadBean> CREATOR = new Creator<BadBean>() {
                @Override
                public BadBean createFromParcel(Parcel in) {
                    return new BadBean(in);
                }

                @Override
                public BadBean[] newArray(int size) {
                    return new BadBean[size];
                }
            };

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(info);
                parcel.writeString(skill);
            }
        }

        /**
         * List element with only an info string. The report's createTypedArrayList builds it
         * through CREATOR.
         */
        public static class GoodBean implements Parcelable {

            private String info;

            protected GoodBean(Parcel in) {
                info = in.readString();
            }


            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }


            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(info);
            }

            public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
                @Override
                public GoodBean createFromParcel(Parcel in) {
                    return new GoodBean(in);
                }

                @Override
                public GoodBean[] newArray(int size) {
                    return new GoodBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
