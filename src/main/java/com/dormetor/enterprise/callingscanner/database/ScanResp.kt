/*
 * A Room row for one scan record; leaving id at 0 lets Room generate the key on insert.
 */
package com.dormetor.enterprise.callingscanner.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_msg")
data class ScanResp(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "",
    var time: String = "",
    var phoneNumber: String = "",
    var number: String = "",
    var merchantId: String = ""
)
