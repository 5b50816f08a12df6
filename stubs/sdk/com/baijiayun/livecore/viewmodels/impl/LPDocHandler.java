/* Stand-in for the maker's live-class SDK: LPDocHandler. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPDocHandler {}
