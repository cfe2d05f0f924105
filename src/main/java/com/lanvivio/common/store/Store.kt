package com.lanvivio.common.store

import android.content.Context
import android.preference.PreferenceManager
import com.lanvivio.common.base.BaseApplication
import com.tencent.mmkv.MMKV

sealed class Store {

    fun clearAll(spName: String = "") {
        // isLogin and the other AppStore values live in MMKV, which the SharedPreferences clear
        // below does not touch, so MMKV is cleared too.
        AppStore.isLogin =false
        MMKV.defaultMMKV()?.clearAll()
        if (spName.isBlank()) {
            PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE).edit().clear().apply()
        } else {
            BaseApplication.INSTANCE.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
