/*
 * Node in a chapter-and-section tree for a course's video list, holding playback, live-room and
 * progress fields alongside tree state. It implements IExpandable so the expandable adapter from
 * BaseRecyclerViewAdapterHelper can show and hide children. isExpanded and setExpanded track fold
 * state, getSubItems exposes the child list, and getLevel gives the depth. Because it is
 * Serializable, a node serializes its whole subtree through child, together with UI state such as
 * isSelected and expanded.
 */
package com.baijiayun.sihaigongkao.bean;

import com.chad.library.adapter.base.entity.IExpandable;

import java.io.Serializable;
import java.util.List;

public class ChapterBean implements Serializable,IExpandable<ChapterBean> {
    private String course_time;//直播课回放开始时间
    private String chapter_id;//章节id
    private String section_name;//章节名
    private String video_address;//视频链接地址
    private String video_type;//视频格式
    private String parentid;//父类id
    private String video_id;//视频id
    private int chapter_number;//章
    private int section_number;//节

    private String chapter_name;
    /**
     * getChild and getSubItems return this same list, so a change made through either one is seen
     * by the other. It stays null until setChild runs.
     */
    private List<ChapterBean> child; //孩子节点

    private int chapter_section_number;

    /**
     * Stored as given, with no check that watch_time stays at or below total_time.
     */
    private long total_time;//视频总时长
    private long watch_time;//看到什么时候了
    private String speed_progress;//倍速

    /**
     * Set separately from level; nothing ties the two together, so updating one leaves the other
     * unchanged.
     */
    private int isChild;//区分几级目录

    private String room_id;//直播房间号
    private String session_id;//直播回放的session_id

    private boolean isSelected;//是否当前正在选中

    private String video_status;//直播视频状态

    private String is_free;

    /**
     * Separate from chapter_name; each keeps its own value, and neither getter falls back on the
     * other.
     */
    private String chaptername;
    private int pchapter_section_number;

    private boolean expanded;//折叠展开
    private int level;//层级

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public List<ChapterBean> getChild() {
        return child;
    }

    public void setChild(List<ChapterBean> child) {
        this.child = child;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setVideo_address(String video_address) {
        this.video_address = video_address;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getVideo_address() {
        return video_address;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getParentid() {
        return parentid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getChapter_section_number() {
        return chapter_section_number;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public void setChapter_section_number(int chapter_section_number) {
        this.chapter_section_number = chapter_section_number;
    }

    public int getPchapter_section_number() {
        return pchapter_section_number;
    }

    public void setPchapter_section_number(int pchapter_section_number) {
        this.pchapter_section_number = pchapter_section_number;
    }

    public int getChapter_number() {
        return chapter_number;
    }

    public void setChapter_number(int chapter_number) {
        this.chapter_number = chapter_number;
    }

    public int getSection_number() {
        return section_number;
    }

    public void setSection_number(int section_number) {
        this.section_number = section_number;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public String getSpeed_progress() {
        return speed_progress;
    }

    public void setSpeed_progress(String speed_progress) {
        this.speed_progress = speed_progress;
    }

    public long getWatch_time() {
        return watch_time;
    }

    public void setWatch_time(long watch_time) {
        this.watch_time = watch_time;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    /**
     * The expandable adapter reads this to decide whether the node's children are shown.
     */
    @Override
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Starts as false, so every node begins folded until this is set to true.
     */
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the child list itself rather than a copy, the same list that getChild gives.
     */
    @Override
    public List<ChapterBean> getSubItems() {
        return child;
    }

    /**
     * Starts at 0 and changes only through setLevel; it is independent of isChild.
     */
    @Override
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
