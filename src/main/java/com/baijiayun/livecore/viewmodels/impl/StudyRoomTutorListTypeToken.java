/*
 * Gson type token describing a list of study room tutor models.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StudyRoomTutorListTypeToken extends TypeToken<List<LPStudyRoomTutorModel>> {
}
