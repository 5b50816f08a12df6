/* Stand-in for the maker's live-class SDK: InvalidMediaStatusException. */
package com.baijiayun.livecore.wrapper.exception;

public class InvalidMediaStatusException {}
