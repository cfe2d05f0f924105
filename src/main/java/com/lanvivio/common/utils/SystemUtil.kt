package com.lanvivio.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.PermissionChecker
import com.lanvivio.common.base.BaseApplication
import java.util.Locale

//获取系统语言
fun getSystemLanguage(): String {
    // Only the language code, without the region, e.g. "en" or "zh".
    val locale = Locale.getDefault()
    return locale.language
}

//获取系统语言列表
fun getSystemLanguageList(): Array<Locale> {
    return Locale.getAvailableLocales()
}

//获取系统版本
fun getSystemVersion(): String {
    return Build.VERSION.RELEASE
}

//获取手机型号
fun getSystemModel(): String {
    return Build.MODEL
}

//获取手机厂商
fun getDeviceBrand(): String {
    return Build.BRAND
}

// 获取IMEI码
//需要动态权限：android.Manifest.permission.READ_PHONE_STATE
//Android 6.0（API 23）之前，只需在AndroidManifest.xml中加入：<uses-permission android:name="android.permission.READ_PHONE_STATE" />
@SuppressLint("MissingPermission")
fun Context.getIMEI(ctx: Context): String? {
    var ret: String? = null
    // From API 23 the runtime grant is checked on the Context; older versions go through
    // PermissionChecker.
    // From Android 10 an ordinary app may not read the device id at all; that gives null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            ret = try { telephonyManager.deviceId } catch (e: SecurityException) { null }
        }
    }else{
        if (PermissionChecker.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            ret = telephonyManager.deviceId
        }
    }
    return ret
}

fun getAppVersionName(): String {
    return try {
        // Reads from the application instance, so it needs no Context argument. Any failure is
        // logged and returns "".
        val ctx = BaseApplication.INSTANCE
        val pI = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        pI.versionName
    } catch (ex: Exception) {
        Log.e("VersionInfo", "Exception", ex)
        ""
    }
}
