/*
 * Room DAO for the scratch_path table. It reads every row or one row by paper and question id,
 * inserts one row or a batch, and deletes either one row or all rows of a paper. Every method
 * suspends, so callers must run it inside a coroutine.
 */
package com.baijiayun.sihaigongkao.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Inserts with REPLACE overwrite a row whose key already exists. getPath matches with LIKE, which
 * in SQLite ignores ASCII case by default, and treats % or _ inside an id as a wildcard.
 */
@Dao
interface ScratchPathDao{

    // 获取所有刮刮乐的路径
    @Query("SELECT * FROM scratch_path")
    suspend fun getAllData()
            :List<ScratchPathData>

    // 根据试卷id和题目id获取路径
    @Query("SELECT * FROM scratch_path WHERE paperId Like((:paperId)) AND quesId Like((:quesId))")
    suspend fun getPath(paperId:String,quesId:String): ScratchPathData

    // 插入刮刮乐一次操作
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPath(path: ScratchPathData)

    // 批量插入刮刮乐记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllPath(path: List<ScratchPathData>)

    // 删除刮刮乐的一个操作
    @Delete
    suspend fun deletePath(path: ScratchPathData)

    // 删除某个刮刮乐的所有操作记录
    @Query("DELETE FROM scratch_path WHERE paperId = :paperId")
    suspend fun deletePath(paperId: String)

}
