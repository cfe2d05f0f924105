/*
 * Awaits a network call's response, reads its body as text, and notifies bus listeners with a
 * NetReqSuccess event. It then resolves deferred with the whole body parsed into an untyped object
 * and dismisses the loading dialog. The typed BaseDataContainer parse is used only to read the
 * response status. execute is a suspend function and reads the body exactly once.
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

class GetRequest1 constructor (
    private val job: Deferred<Any>,

    private val deferred: CompletableDeferred<Any?>
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        // The wait happens on Dispatchers.IO. A job result that is not a ResponseBody makes the
        // cast throw.
        val json = withContext(Dispatchers.IO) {
            job.await()
        } as ResponseBody
        val jsonStr: String = json.string()
        // Only status is read from this typed view; the caller never receives it.
        val jsonReal = jsonStr.toPojo(BaseDataContainer::class.java)
        // Post the success event to every superclass channel except BusEvent, then to its own channel
        val event: BusEvent = SysEvent.NetReqSuccess()
        SysEvent.NetReqSuccess::class.superclasses.forEach { kClass ->
            if (kClass != BusEvent::class) {
                val liveData = LiveDataBus.liveDatas.getOrPut(kClass.javaObjectType) { BusLiveData<BusEvent>() }
                (liveData as BusLiveData<BusEvent>).postValue(event)
            }
        }
        val liveData = LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqSuccess::class.java) { BusLiveData<BusEvent>() }
        (liveData as BusLiveData<BusEvent>).postValue(event)
              // This second parse uses an untyped target, so the caller gets the whole body rather
              // than just its status.
              val jsonbodyRes =
            jsonStr.toPojo<Any>(object : TypeToken<Any?>() {}.type)
        deferred.complete(jsonbodyRes)
        /**关闭框*/
        WaitingDialog.dismissLoading()
        if(!jsonReal.status.isSuc){
            jsonReal.status.code
        }
    }
}
