package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 自习室用户状态列表
 */
class StudyUserStatusListTypeToken extends TypeToken<List<LPStudyUserStatus>> {
}
