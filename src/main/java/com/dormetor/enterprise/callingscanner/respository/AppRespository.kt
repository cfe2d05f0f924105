/*
 * Queries the server's check endpoint with the app name and version, and hands back a deferred
 * that a background coroutine later completes with the parsed reply. Loading and success events
 * reach the shared LiveDataBus map through postBusEvent.
 */
package com.dormetor.enterprise.callingscanner.respository

import com.dormetor.enterprise.callingscanner.data.AppResp
import com.lanvivio.common.base.BaseRepository
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.network.ApiServicePath
import com.lanvivio.common.network.http.BaseDataContainer
import com.lanvivio.common.network.http.ResultContainer
import com.lanvivio.common.utils.getAppVersionName
import com.lanvivio.common.utils.toPojo
import com.lanvivio.common.widget.WaitingDialog
import com.google.gson.reflect.TypeToken
import kotlin.reflect.full.superclasses
import kotlin.jvm.javaObjectType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AppRespository: BaseRepository() {


    /**
     * Returns before the network call finishes; callers await the deferred, which ends up holding
     * the typed result or cancelled if the coroutine fails.
     */
    fun check(
    ):Deferred<ResultContainer<AppResp>>{
        // verNo keeps only the text before the first underscore, so "1.4.2_debug" becomes "1.4.2";
        // a version name without an underscore is sent whole.
        val params= hashMapOf(
            "appName" to "CallingScanner"
            ,"verNo" to getAppVersionName().split("_")[0])
        val job=request.api.get(ApiServicePath.getApiApp()+"check",params)
        val deferred=CompletableDeferred<ResultContainer<AppResp>>()
        postBusEvent(SysEvent.NetReqLoading())
        // Exceptions go to request.errHandler, and the completion handler cancels the deferred so
        // callers awaiting it are not left waiting forever.
        GlobalScope.launch(request.errHandler) {
            val body: ResponseBody = withContext(Dispatchers.IO) { job.await() }
            val s = body.string()
            // The body is parsed twice: once loosely to read the status, then again with the full
            // generic type for the caller.
            val container = s.toPojo(BaseDataContainer::class.java)
            postBusEvent(SysEvent.NetReqSuccess())
            val type = object : TypeToken<ResultContainer<AppResp>>() {}.type
            deferred.complete(s.toPojo(type))
            WaitingDialog.dismissLoading()
            if (!container.status.isSuc()) {
                container.status.code
            }
        }.invokeOnCompletion { if (it != null) deferred.cancel(CancellationException("check failed", it)) }
        return deferred
    }

    // Posts the event to the live data of each superclass (except BusEvent) and of the event class itself
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified E : BusEvent> postBusEvent(event: E) {
        for (kc in E::class.superclasses) {
            // BusEvent itself is skipped, and only the direct supertypes listed by superclasses
            // are fed, not deeper ancestors.
            if (kc != BusEvent::class) {
                (LiveDataBus.liveDatas.getOrPut(kc.javaObjectType) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>)
                    .postValue(event)
            }
        }
        (LiveDataBus.liveDatas.getOrPut(E::class.java) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>)
            .postValue(event)
    }
}
