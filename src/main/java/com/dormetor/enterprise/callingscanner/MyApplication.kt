/*
 * Lazily builds the scan database and a repository over its scan DAO for activities to share, and
 * at startup sets the network base URL and initializes MMKV.
 */
package com.dormetor.enterprise.callingscanner

import com.dormetor.enterprise.callingscanner.database.CallingScannerDatabase
import com.dormetor.enterprise.callingscanner.database.ScanDBRepository
import com.lanvivio.common.base.BaseApplication
import com.lanvivio.common.network.NetworkConfig
import com.tencent.mmkv.MMKV

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(BaseApplication::class)
class MyApplication : Hilt_MyApplication() {


    val database by lazy { CallingScannerDatabase.getDatabase(this) }
    /**
     * Reading this first opens the database through the lazy database property.
     */
    val repository by lazy { ScanDBRepository(database.scanDao()) }

    override fun onCreate() {
        super.onCreate()

        NetworkConfig.httpApiUrl = "https://api.scanner.example/"
        // MMKV must be initialized here before any code reads or writes MMKV storage.
        MMKV.initialize(this)
    }

}
