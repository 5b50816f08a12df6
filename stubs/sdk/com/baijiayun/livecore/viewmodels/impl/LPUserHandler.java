/* Stand-in for the maker's live-class SDK: LPUserHandler. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPUserHandler {}
