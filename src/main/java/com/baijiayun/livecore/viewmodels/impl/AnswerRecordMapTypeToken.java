package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 答题卡
 */
class AnswerRecordMapTypeToken extends TypeToken<Map<String, LPAnswerRecordModel>> {
}
