/*
 * Room DAO for table_msg rows mapped to ScanResp: a live flow of one merchant's rows with the
 * newest id first, and an insert that replaces a row on key conflict.
 */
package com.dormetor.enterprise.callingscanner.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormetor.enterprise.callingscanner.database.ScanResp
import kotlinx.coroutines.flow.Flow

@Dao
interface ScanDao {
    @Query("select * from table_msg  where merchantId=:merchantId order by id desc")
    fun getList(merchantId:String): Flow<List<ScanResp>>

    @Insert(entity = ScanResp::class,onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scanResp:ScanResp )
}
