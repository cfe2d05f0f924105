package com.lanvivio.common.network.adapter

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.utils.post
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Lets ServerApi return Deferred, and reports a call that failed on the bus: NetworkError when
 * the connection failed, NetReqFail on an HTTP error. The Deferred still fails with the cause.
 * These events are posted from the main thread, so they come after the loading event that the
 * repository posts there as soon as adapt returns, and that event cannot overwrite them.
 */
class WrapCoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create() = WrapCoroutineCallAdapterFactory()
    }

    private val delegate = CoroutineCallAdapterFactory()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Deferred<Any>>? ?: return null
        return object : CallAdapter<Any, Deferred<Any>> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Deferred<Any> = adapter.adapt(call).also { deferred ->
                deferred.invokeOnCompletion {
                    mainHandler.post {
                        when (it) {
                            is IOException -> SysEvent.NetworkError().post()
                            is HttpException -> SysEvent.NetReqFail().post()
                        }
                    }
                }
            }
        }
    }
}
