/*
 * Declares the Room database that holds scratch path rows and course expiry rows, with
 * ScratchPathConverters registered for column types Room cannot store directly. getInstance lazily
 * builds one shared instance, and the DAOs come from the abstract properties that Room implements.
 */
package com.baijiayun.sihaigongkao.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean

@Database(entities = [ScratchPathData::class, UserCourseIsExpireBean::class], version = 2, exportSchema = false)
@TypeConverters(ScratchPathConverters::class)
abstract class AppDataBase:RoomDatabase() {

    abstract val scratchPathDao: ScratchPathDao

    abstract val userCourseExpireDao: UserCourseExpireDao

    companion object {

        @Volatile
        private var INSTANCE: AppDataBase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database exists, and
         * the second check inside synchronized stops two threads from both building it.
         * Destructive migration drops existing data when the schema version does not match,
         * instead of failing.
         */
        fun getInstance(context: Context): AppDataBase {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "app_db"
                ).fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }

    }

}
