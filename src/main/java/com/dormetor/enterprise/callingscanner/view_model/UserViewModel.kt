/*
 * Exposes login and SMS sending to the UI: each call gets a result from the lazily created
 * repository and hands it to bind with its LiveData, userResp for login and orderResp for SMS.
 */
package com.dormetor.enterprise.callingscanner.view_model

import androidx.lifecycle.MutableLiveData

import com.dormetor.enterprise.callingscanner.data.OrderResp
import com.dormetor.enterprise.callingscanner.data.ShopResp
import com.dormetor.enterprise.callingscanner.respository.UserRespository
import com.lanvivio.common.base.BaseViewModel
import com.lanvivio.common.network.http.ResultContainer
import com.lanvivio.common.store.AppStore

import java.util.HashMap

class UserViewModel : BaseViewModel() {

    val userRespository by lazy { UserRespository() }
    val userResp = MutableLiveData<ResultContainer<ShopResp>>()
    val orderResp = MutableLiveData<ResultContainer<OrderResp>>()

    fun login(merchantId: String) {
        bind(userResp, userRespository.login(merchantId))
    }

    fun sendSMS(orderId: String) {
        // tid and the template content are read from AppStore at call time, so the request carries
        // whatever AppStore holds then.
        val map = HashMap<String, String>()
        map["tid"] = AppStore.tid
        map["orderId"] = orderId
        map["content"] = AppStore.smsTemplate
        bind(orderResp, userRespository.sendSMS(map))
    }
}
