/*
 * Room type converters that store a linked list of point lists as a JSON string and read it back
 * with Gson.
 */
package com.baijiayun.sihaigongkao.db

import androidx.room.TypeConverter
import com.baijiayun.sihaigongkao.ext.toJsonString
import com.baijiayun.sihaigongkao.view.scratch.Point
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList

class ScratchPathConverters {

    @TypeConverter
    fun str2PathPoints(value: String?): LinkedList<List<Point>>? {

        // The anonymous TypeToken keeps the generic element types, so Gson builds Point objects
        // instead of generic maps.
        val type: Type = object : TypeToken<LinkedList<List<Point>>>() {}.type
        return Gson().fromJson(value, type)
    }

    @TypeConverter
    fun pathPoints2Str(value: LinkedList<List<Point>>?): String? {
        // A null list is stored as a null column, not as the JSON text for null.
        return if (value == null) {
            null
        } else {
            value.toJsonString()
        }
    }

}
