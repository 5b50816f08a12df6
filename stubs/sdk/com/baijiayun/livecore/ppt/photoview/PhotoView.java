/* Stand-in for the maker's live-class SDK: PhotoView. */
package com.baijiayun.livecore.ppt.photoview;

public class PhotoView {}
