package com.lanvivio.common.store

import android.content.Context
import android.preference.PreferenceManager
import com.lanvivio.common.base.BaseApplication

sealed class Store {

    fun clearAll(spName: String = "") {
        // isLogin lives in MMKV, which the SharedPreferences clear below does not touch.
        AppStore.isLogin =false
        if (spName.isBlank()) {
            PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE).edit().clear().apply()
        } else {
            BaseApplication.INSTANCE.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }
}
