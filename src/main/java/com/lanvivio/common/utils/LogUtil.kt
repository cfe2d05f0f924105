/*
 * The public log functions drop null input and pass everything else to one private writer. The
 * writer tags each line "blog", prefixes the caller's file, line and capitalized method name, and
 * sends the line to the matching android.util.Log level.
 */
package com.lanvivio.common.utils

import android.util.Log

import java.util.Locale

private const val LOG_E = 1
private const val LOG_KEY = "blog"
private const val LOG_V = 3
private const val LOG_I = 4
private const val LOG_W = 5
private const val LOG_WTF = 6
private const val LOG_D = 2

/**
 * 打印DEBUG日志
 */
fun logd(obj: Any?) {
    obj?.run {
        log(this, LOG_D)
    }
}

/**
 * 打印ERROR日志
 */
fun loge(obj: Any?) {
    obj?.run {
        log(this, LOG_E)
    }
}

/**
 * 打印WARN日志
 */
fun logw(obj: Any?) {
    obj?.run {
        log(this, LOG_W)
    }
}

/**
 * 打印WTF日志
 */
fun logwtf(obj: Any?) {
    obj?.run {
        log(this, LOG_WTF)
    }
}

/**
 * 打印VERBOSE日志
 */
fun logv(obj: Any?) {
    obj?.run {
        log(this, LOG_V)
    }
}

/**
 * 打印INFO日志
 */
fun logi(obj: Any?) {
    obj?.run {
        log(this, LOG_I)
    }
}

private fun log(obj: Any, type: Int) {
    val stackTrace = Thread.currentThread().stackTrace
    //MainActivity.java:28 方法所在文件名:所在行数
    val targetElement = stackTrace[4]
    val filename = targetElement.fileName
    val methodName = targetElement.methodName
    val methodLine = targetElement.lineNumber
    val methodNameShort =
        methodName.substring(0, 1).uppercase(Locale.getDefault()) + methodName.substring(1)
    val logString = String.format("[ (%s:%d)#%s ] : ", filename, methodLine, methodNameShort)

    // A type that matches none of these constants logs nothing.
    when (type) {
        LOG_D -> {
            Log.d(LOG_KEY, logString + obj.toString())
        }
        LOG_E -> {
            Log.e(LOG_KEY, logString + obj.toString())
        }
        LOG_WTF -> {
            Log.wtf(LOG_KEY, logString + obj.toString())
        }
        LOG_I -> {
            Log.i(LOG_KEY, logString + obj.toString())
        }
        LOG_V -> {
            Log.v(LOG_KEY, logString + obj.toString())
        }
        LOG_W -> {
            Log.w(LOG_KEY, logString + obj.toString())
        }
    }

}
