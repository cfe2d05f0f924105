/*
 * Wraps the DAO for the view model, reading scan history for the stored merchant id as a Flow and
 * forwarding inserts.
 */
package com.dormetor.enterprise.callingscanner.database

import com.dormetor.enterprise.callingscanner.database.dao.ScanDao
import com.lanvivio.common.store.AppStore

import kotlinx.coroutines.flow.Flow

class ScanDBRepository(private val scanDao: ScanDao) {

    // Reads the current merchant id on every access
    val scanHistory: Flow<List<ScanResp>>
        get() = scanDao.getList(AppStore.merchantId)

    suspend fun savaScanHistory(scanResp: ScanResp) {
        scanDao.insert(scanResp)
    }
}
