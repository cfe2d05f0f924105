/*
 * Waits off the main thread for a response body, reads it as JSON text, posts a NetReqSuccess
 * event to the bus, and then completes the caller's deferred with the decoded result before
 * closing the loading dialog. An exception from awaiting, reading or decoding propagates from
 * here, and the deferred then stays uncompleted.
 */
package com.lanvivio.common.network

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

suspend fun requestWrapperGetRequest2(
    job: Deferred<ResponseBody>,
    deferred: CompletableDeferred<Any?>
) {
    val response = withContext(Dispatchers.IO) {
        job.await()
    }
    // The body can be read only once, so the text is kept and reused by both decodes below.
    val jsonStr = response.string()
    val data = jsonStr.toPojo(BaseDataContainer::class.java)

    // Post the event to the live data of each superclass except BusEvent, then to its own class
    val event: BusEvent = SysEvent.NetReqSuccess()
    // Only direct supertypes are visited, and getOrPut creates a bus entry for a class the first
    // time it is seen.
    for (kClass in SysEvent.NetReqSuccess::class.superclasses) {
        if (kClass != BusEvent::class) {
            val liveData = LiveDataBus.liveDatas.getOrPut(kClass.javaObjectType) { BusLiveData<BusEvent>() }
            (liveData as BusLiveData<BusEvent>).postValue(event)
        }
    }
    (LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqSuccess::class.java) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>).postValue(event)

    val pojo: Any = jsonStr.toPojo<Any>(RequestWrapperGetRequest2Token().type)

    // The caller is resumed before the dialog is dismissed, so it gets the result even if
    // dismissal throws.
    deferred.complete(pojo)
    WaitingDialog.dismissLoading()
    if (data.status.isSuc.not()) {
        data.status.code
    }
}
