package com.lanvivio.common.network

import com.lanvivio.common.base.BaseApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What a repository needs for a request: the ServerApi singleton, the handler its coroutines
 * launch with, and the JSON body of a post.
 */
class RequestWrapper {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ServerApiEntryPoint {
        fun serverApi(): ServerApi
    }

    val api: ServerApi by lazy {
        EntryPointAccessors.fromApplication(BaseApplication.INSTANCE, ServerApiEntryPoint::class.java).serverApi()
    }

    val errHandler = RequestExceptionHandler(CoroutineExceptionHandler)

    fun genParams(json: String?): RequestBody =
        (json ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
}
