/*
 * Holds a chapter entry with its ids, name, free flag and a list of child sections, each carrying
 * its own ids, name, video type and free flag. Both levels implement Serializable, so a chapter
 * with its children can go through Java serialization together.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;
import java.util.List;

public class ExerciseBean implements Serializable {

    private String chapter_id;
    private String chapter_name;
    private String video_id;
    /**
     * parentid here and the Child fields chapter_id and parentid are plain strings; nothing here
     * links a child to this chapter by them, so any tree built from ids is assembled by callers.
     */
    private String parentid;
    private String is_free;
    /**
     * Null until setChild is called; stored and returned without copying.
     */
    private List<Child> child;

    public List<Child> getChild() {
        return child;
    }

    public void setChild(List<Child> child) {
        this.child = child;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getParentid() {
        return parentid;
    }

    public String getIs_free() {
        return is_free;
    }

    /**
     * Child is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * ExerciseBean: creating one needs an outer instance, and serializing a Child also writes that
     * outer chapter.
     */
    public class Child implements Serializable {

        private String chapter_id;
        private String section_name;
        private String video_id;
        private String video_type;
        private String parentid;
        private String is_free;

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getParentid() {
            return parentid;
        }

        public String getIs_free() {
            return is_free;
        }
    }
}
