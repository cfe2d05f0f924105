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

/**
 * Turns one pending response body into a parsed result and hands it to whoever awaits deferred.
 * typeToken gives the result's full type, such as ResultContainer<ShopResp>.
 */
class RequestWrapperPutInlined1<T>(private val job: Deferred<ResponseBody>,
                                             private val deferred: CompletableDeferred<Any>,
                                             private val typeToken: TypeToken<T>) {

   @Suppress("UNCHECKED_CAST")
   suspend fun execute() {
       // Only the await runs on Dispatchers.IO; string() then reads the whole body once, so
       // jsonStr is reused for both parses.
       val jsonStr = withContext(Dispatchers.IO) {
           job.await()
       }.string()
       // The body is parsed a second time as BaseDataContainer just to read its status block.
       val container = jsonStr.toPojo(BaseDataContainer::class.java)
       val event: BusEvent = SysEvent.NetReqSuccess()
       // Post the success event to the live data of every superclass except BusEvent, then to its own class
       SysEvent.NetReqSuccess::class.superclasses.forEach { superClass ->
           if (superClass != BusEvent::class) {
               // getOrPut keeps one channel per event type, so later subscribers find the same
               // instance.
               val liveData = LiveDataBus.liveDatas.getOrPut(superClass.javaObjectType) { BusLiveData<BusEvent>() }
               (liveData as BusLiveData<BusEvent>).postValue(event)
           }
       }
       val liveData = LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqSuccess::class.java) { BusLiveData<BusEvent>() }
       (liveData as BusLiveData<BusEvent>).postValue(event)
       val pojo = jsonStr.toPojo<Any>(typeToken.type)
       // Completed before the dialog closes and before the status check, so the caller gets the
       // pojo even when status is not a success.
       deferred.complete(pojo)
       WaitingDialog.dismissLoading()
       if (!container.status.isSuc) {
       val errorInfo=container.status
       when (errorInfo.code) {
           else -> {}
       }
       }
   }
}
