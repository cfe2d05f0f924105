// Stand-in for MMKV (served, but its native library loads only on a device): the members the app
// calls, kept in the app's SharedPreferences so that values outlive the process.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor() {

    companion object {
        private var context: Context? = null
        private val default = MMKV()

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        /**
         * Null until initialize has run, as the app's delegate expects of a missing store.
         */
        @JvmStatic
        fun defaultMMKV(): MMKV? = if (context == null) null else default
    }

    // Looked up on every call, so the store follows the application that initialized it last.
    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun decodeFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getString(key: String, defaultValue: String?): String? = decodeString(key, defaultValue)

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Float) = prefs.edit().putFloat(key, value).commit()

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }
}
