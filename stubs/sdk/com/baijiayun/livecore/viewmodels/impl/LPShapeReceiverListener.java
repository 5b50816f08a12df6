/* Stand-in for the maker's live-class SDK: LPShapeReceiverListener. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPShapeReceiverListener {}
