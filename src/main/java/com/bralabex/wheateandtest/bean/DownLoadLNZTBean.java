package com.bralabex.wheateandtest.bean;

/**
 * Answer to recording a finished paper download.
 */
public class DownLoadLNZTBean extends BaseBean {


}
