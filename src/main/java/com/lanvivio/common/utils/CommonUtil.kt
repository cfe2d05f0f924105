/*
 * Formats epoch-millisecond strings as English 12-hour dates and debounces clicks using the last
 * accepted time kept in AppStore.
 */
package com.lanvivio.common.utils

import android.text.TextUtils
import com.lanvivio.common.store.AppStore
import java.text.SimpleDateFormat
import java.util.Locale

class CommonUtil

fun String.toTimeFormatLong(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.ENGLISH);
    return sdf.format(this.toLong())
}

// 是否是快速点击事件
@Synchronized
fun isFastClick(time: Int = 500): Boolean {
    val currentTime = System.currentTimeMillis()
    // Rejected clicks leave lastClickTime unchanged, so the window counts from the last accepted
    // click.
    if (currentTime - AppStore.lastClickTime < time) {
        return true
    } else {
        AppStore.lastClickTime = currentTime
    }
    return false
}
