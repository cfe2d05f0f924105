/*
 * Awaits a network call on the IO dispatcher, reads its body once as a string, and parses that
 * string twice: into BaseDataContainer for the status and into T for the caller. It then posts a
 * NetReqSuccess event to LiveDataBus, completes the caller's deferred and dismisses the loading
 * dialog, in that order.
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

suspend inline fun <reified T> uploadRequest(
    job: Deferred<ResponseBody>, deferred: CompletableDeferred<T>
) {
    withContext(Dispatchers.IO) { job.await() }.let {
        // string() consumes the body, so it is read once here and str is reused for both parses.
        val str = it.string()
        val dataContainer = str.toPojo(BaseDataContainer::class.java)
        // 向事件父类（BusEvent 除外）及事件自身的 LiveData 发送请求成功事件
        val event: BusEvent = SysEvent.NetReqSuccess()
        // Kotlin's superclasses lists interfaces as well as the superclass, and getOrPut creates a
        // BusLiveData for any class key not yet registered.
        SysEvent.NetReqSuccess::class.superclasses.forEach { superClass ->
            if (superClass != BusEvent::class) {
                LiveDataBus.liveDatas.getOrPut(superClass.javaObjectType) { BusLiveData<BusEvent>() }
                    .let { it as BusLiveData<BusEvent> }.postValue(event)
            }
        }
        LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqSuccess::class.java) { BusLiveData<BusEvent>() }
            .let { it as BusLiveData<BusEvent> }.postValue(event)
        deferred.complete(str.toPojo(object : TypeToken<T>() {}.type))
        //关闭Loading层及异常
        WaitingDialog.dismissLoading()
        if (!dataContainer.status.isSuc()) {
            when (dataContainer.status.code) {

            }
        }
    }
}
