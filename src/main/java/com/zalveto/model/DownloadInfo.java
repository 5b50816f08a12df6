package com.zalveto.model;

/**
 * A video download: what it is (video id, title, course and its chapter/section numbers), which
 * definition, how far it got (start of end bytes) and its status (100 waiting, 200 downloading,
 * 300 paused, 400 finished). choose is its check mark in the edit list and icon the drawable its
 * row shows; isExpire is 1 when the course has expired.
 */
public class DownloadInfo {
    private String videoId;
    private String title;
    private String courseName;
    private String courseId;
    private String courseCover;
    private int definition;
    private int status;
    private long start;
    private long end;
    private int chapterNumber;
    private int sectionNumber;
    private int isExpire;
    private boolean choose;
    private int icon;

    public DownloadInfo(String videoId, String title, String courseName, String courseId, String courseCover,
                        int definition, int status, long start, long end, int chapterNumber, int sectionNumber, int isExpire) {
        this.videoId = videoId;
        this.title = title;
        this.courseName = courseName;
        this.courseId = courseId;
        this.courseCover = courseCover;
        this.definition = definition;
        this.status = status;
        this.start = start;
        this.end = end;
        this.chapterNumber = chapterNumber;
        this.sectionNumber = sectionNumber;
        this.isExpire = isExpire;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public int getDefinition() {
        return definition;
    }

    public DownloadInfo setDefinition(int definition) {
        this.definition = definition;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public DownloadInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public long getStart() {
        return start;
    }

    public DownloadInfo setStart(long start) {
        this.start = start;
        return this;
    }

    public long getEnd() {
        return end;
    }

    public DownloadInfo setEnd(long end) {
        this.end = end;
        return this;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
