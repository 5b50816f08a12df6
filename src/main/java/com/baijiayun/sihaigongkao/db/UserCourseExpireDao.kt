/*
 * Room DAO for the user_course_expire table; each call suspends, so callers must run it from a
 * coroutine.
 */
package com.baijiayun.sihaigongkao.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean

@Dao
interface UserCourseExpireDao {
    @Query("SELECT * FROM user_course_expire")
    suspend fun getAllData(): MutableList<UserCourseIsExpireBean>

    @Query("SELECT * FROM user_course_expire WHERE course_id = :courseId ")
    suspend fun getCourseExpire(courseId: String): UserCourseIsExpireBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourseExpire(bean: UserCourseIsExpireBean)

    /**
     * REPLACE makes a row whose key clashes with an existing one overwrite it instead of failing,
     * for single and batch inserts alike.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCourseExpire(list: MutableList<UserCourseIsExpireBean>)

    @Delete
    suspend fun deleteCourseExpire(bean: UserCourseIsExpireBean)
}
