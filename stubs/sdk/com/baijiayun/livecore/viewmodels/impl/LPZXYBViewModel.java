/* Stand-in for the maker's live-class SDK: LPZXYBViewModel. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPZXYBViewModel {}
