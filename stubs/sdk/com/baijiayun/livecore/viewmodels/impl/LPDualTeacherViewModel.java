/* Stand-in for the maker's live-class SDK: LPDualTeacherViewModel. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPDualTeacherViewModel {}
