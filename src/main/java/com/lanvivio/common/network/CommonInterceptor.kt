/*
 * Adds identifying headers to each outgoing request: the app version, the tid and merchant id from
 * AppStore, the OS release, and the device brand and model. It then sends the request down the
 * chain. When the response comes back, it buffers the whole body and parses a copy as JSON to read
 * repCode and repMsg, and it returns the original response on every path.
 */
package com.lanvivio.common.network

import android.content.Context
import android.os.Build
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.utils.getAppVersionName
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * 公共请求头Interceptor
 * 为请求添加版本、终端、商户及设备信息，并读取响应中的repCode/repMsg
 */
class CommonInterceptor(private val cx: Context) : Interceptor {

    private val utf8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val httpBuilder = originalRequest.newBuilder()

        httpBuilder
            .addHeader("appVersion", getAppVersionName())
            .addHeader("tid", AppStore.tid)
            .addHeader("shopId", AppStore.merchantId)
            .addHeader("systemVersion", "Android," + Build.VERSION.RELEASE)
            .addHeader("device", Build.BRAND + " " + Build.MODEL)

        val request = httpBuilder.build()
        val response = chain.proceed(request)
        // 读取响应体（不消费原始数据），解析repCode和repMsg
        val body = response.body
        val contentLength = body?.contentLength()
        val source = body?.source()
        // Requesting Long.MAX_VALUE buffers the entire body, so the clone below reads every byte
        // while the original buffer stays unread for later consumers.
        source?.request(Long.MAX_VALUE)

        val buffer = source?.buffer()

        var charset: Charset? = utf8
        val contentType = body?.contentType()

        if (contentType != null) {
            // charset(utf8) falls back to UTF-8 when the Content-Type names no charset.
            charset = contentType.charset(utf8)
        }

        // contentLength() returns -1 when the length is unknown, so only a declared zero-length
        // body skips parsing.
        if (contentLength == null || contentLength != 0L) {
            val jsonObject = try {
                JSONObject(buffer?.clone()?.readString(charset!!))
            } catch (e: JSONException) {
                // A body that is not a JSON object returns the response untouched.
                return response
            }
            try {
                // A missing key throws here, and the empty catch below swallows it.
                val code = jsonObject.getString("repCode")
                val message = jsonObject.getString("repMsg")
            } catch (ignore: Exception) {

            }
        }

        return response
    }

    private fun getParamContent(
        body: RequestBody
    ): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }
}
