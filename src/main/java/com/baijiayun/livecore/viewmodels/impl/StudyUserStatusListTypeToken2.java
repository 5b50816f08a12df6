/*
 * Gson type token describing a list of study user status models.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StudyUserStatusListTypeToken2 extends TypeToken<List<LPStudyUserStatus>> {
}
