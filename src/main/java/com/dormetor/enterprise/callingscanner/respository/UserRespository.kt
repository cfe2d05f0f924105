/*
 * Loads a shop by merchant id and sends an SMS, and turns each raw response body into a typed
 * result. Both calls pass their Deferred<ResponseBody> to responseToResultType. It posts a loading
 * event, awaits the body on IO, posts a success event, parses the body, completes the returned
 * deferred and dismisses the loading dialog. Bus events go into LiveDataBus's shared map, keyed by
 * event class.
 */
package com.dormetor.enterprise.callingscanner.respository

import com.dormetor.enterprise.callingscanner.data.OrderResp
import com.dormetor.enterprise.callingscanner.data.ShopResp
import com.google.gson.reflect.TypeToken
import com.lanvivio.common.base.BaseRepository
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.network.ApiServicePath
import com.lanvivio.common.network.RequestWrapper
import com.lanvivio.common.network.http.BaseDataContainer
import com.lanvivio.common.network.http.ResultContainer
import com.lanvivio.common.utils.toJson
import com.lanvivio.common.utils.toPojo
import com.lanvivio.common.widget.WaitingDialog
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import kotlin.jvm.javaObjectType
import kotlin.reflect.full.superclasses

class UserRespository: BaseRepository() {

    fun login(merchantId: String): Deferred<ResultContainer<ShopResp>>{
        val params = HashMap<String, String>()
        params["id"] = merchantId
        // The merchant id goes out as the "id" parameter of a GET on the shop path plus "login".
        return request.api.get(ApiServicePath.getShop()+"login" , params)
            .responseToResultType(request)
    }

    fun sendSMS(params: HashMap<String, String>): Deferred<ResultContainer<OrderResp>>{
        // The map is serialized to JSON and passed through genParams before it is posted.
        return request.api.post(ApiServicePath.getSms()+"send",request.genParams(params.toJson()))
            .responseToResultType(request)
    }

    // Awaits the raw response on IO, then parses it into the requested result type
    private inline fun <reified T> Deferred<ResponseBody>.responseToResultType(request: RequestWrapper): Deferred<T> {
        val job = this
        val deferred = CompletableDeferred<T>()
        postBusEvent(SysEvent.NetReqLoading())
        // Failures from the request or from parsing go to request.errHandler, and cancel deferred
        // so that whoever awaits it is let go.
        GlobalScope.launch(request.errHandler) {
            val body = withContext(Dispatchers.IO) { job.await() }
            // The body is read once into s, and s is reused for both parses.
            val s = body.string()
            // This untyped parse only supplies the status check further down.
            val container = s.toPojo(BaseDataContainer::class.java)
            postBusEvent(SysEvent.NetReqSuccess())
            // Because T is reified, the token keeps the full generic type, such as
            // ResultContainer<ShopResp>, so the nested data is parsed as ShopResp.
            val type: Type = object : TypeToken<T>() {}.type
            deferred.complete(s.toPojo(type))
            WaitingDialog.dismissLoading()
            if (!container.status.isSuc()) {
                container.status.code
            }
        }.invokeOnCompletion { if (it != null) deferred.cancel(CancellationException("request failed", it)) }
        return deferred
    }

    // Posts the event under its own class and under every superclass except BusEvent
    private inline fun <reified T : BusEvent> postBusEvent(event: T) {
        @Suppress("UNCHECKED_CAST")
        val liveDatas = LiveDataBus.liveDatas as MutableMap<Class<*>, BusLiveData<BusEvent>>
        // superclasses yields only the direct supertypes of T, interfaces included.
        for (kc in T::class.superclasses) {
            if (kc != BusEvent::class) {
                // The channel for a type is created on its first post.
                liveDatas.getOrPut(kc.javaObjectType) { BusLiveData() }.postValue(event)
            }
        }
        liveDatas.getOrPut(T::class.java) { BusLiveData() }.postValue(event)
    }
}
