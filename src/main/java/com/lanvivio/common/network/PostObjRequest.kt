/*
 * Waits for a network response off the main thread, announces a NetReqSuccess event on
 * LiveDataBus, and completes the caller's deferred with the body parsed as
 * BaseDataContainer<Any?>. The body string is parsed twice: once untyped for the status check at
 * the end, and once through PostObjTypeToken for the result. The waiting dialog closes after the
 * deferred completes.
 */
package com.lanvivio.common.network

import com.google.gson.reflect.TypeToken
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.network.http.BaseDataContainer
import com.lanvivio.common.utils.toPojo
import com.lanvivio.common.widget.WaitingDialog
import kotlin.jvm.javaObjectType
import kotlin.reflect.full.superclasses
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

@Suppress("UNCHECKED_CAST")
suspend fun postObjRequest(
    job: Deferred<ResponseBody>,
    deferred: CompletableDeferred<Any?>,
) {
    // If job failed, await rethrows here and no later step runs.
    val res = withContext(Dispatchers.IO) { job.await() }

    // string() consumes and closes the body once; jsonStr feeds both parses below.
    val jsonStr = res.string()
    val data = jsonStr.toPojo(BaseDataContainer::class.java)
    // Post the success event on every superclass channel except BusEvent, then on its own channel
    val event: BusEvent = SysEvent.NetReqSuccess()
    SysEvent.NetReqSuccess::class.superclasses.forEach {
        if (it != BusEvent::class) {
            val liveData = LiveDataBus.liveDatas.getOrPut(it.javaObjectType) { BusLiveData<BusEvent>() }
            (liveData as BusLiveData<BusEvent>).postValue(event)
        }
    }
    val liveData = LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqSuccess::class.java) { BusLiveData<BusEvent>() }
    (liveData as BusLiveData<BusEvent>).postValue(event)

    // A TypeToken subclass keeps the Any? type argument, which a plain class literal would erase.
    val type = PostObjTypeToken().type
    deferred.complete(jsonStr.toPojo<Any?>(type))
    WaitingDialog.dismissLoading()
    if (!data.status.isSuc()) {
        data.status.code
    }
}

private class PostObjTypeToken : TypeToken<BaseDataContainer<Any?>>()
