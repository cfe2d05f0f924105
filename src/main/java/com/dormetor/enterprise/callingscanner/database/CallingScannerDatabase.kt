/*
 * Defines the Room database holding the scan record table and hands out one shared instance
 * through a lazily built singleton, from which callers get the DAO.
 */
package com.dormetor.enterprise.callingscanner.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dormetor.enterprise.callingscanner.database.dao.ScanDao

@Database(entities = [ScanResp::class], version = 1, exportSchema = false)
abstract class CallingScannerDatabase : RoomDatabase() {
    abstract fun scanDao(): ScanDao

    companion object {
        /**
         * Volatile, so a database built in one thread is seen by other threads reading the field
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: CallingScannerDatabase? = null

        fun getDatabase(context: Context): CallingScannerDatabase =
            INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    CallingScannerDatabase::class.java,
                    "calling_scanner_database"
                ).build().also { INSTANCE = it }
            }
    }
}
