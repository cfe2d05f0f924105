/*
 * Backs an app check: check() gets a result from the lazily built repository and passes it to the
 * base class's bind together with appRespLV, which observers read.
 */
package com.dormetor.enterprise.callingscanner.view_model

import androidx.lifecycle.MutableLiveData

import com.dormetor.enterprise.callingscanner.data.AppResp
import com.dormetor.enterprise.callingscanner.respository.AppRespository
import com.lanvivio.common.base.BaseViewModel
import com.lanvivio.common.network.http.ResultContainer

class AppViewModel : BaseViewModel() {

    private val appRespository by lazy { AppRespository() }
    val appRespLV = MutableLiveData<ResultContainer<AppResp>>()

    fun check() {
        bind(appRespLV, appRespository.check())
    }
}
