package com.lanvivio.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.lanvivio.common.store.AppStore

// ARouter 拦截（路由级别）
class UserInterceptorImpl : IInterceptor {

    /**
     * ARouter calls this once when it sets up interceptors.
     */
    override fun init(context: Context) { //初始化
    }

    // 拦截处理
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        //登录拦截
        val isLogin = AppStore.isLogin
        // Any extra other than EXTRAS_LOGIN, including 0 and EXTRAS_REALNAME (2), proceeds
        // unchanged; an EXTRAS_LOGIN route proceeds only when logged in.
        if (postcard.extra != Router.EXTRAS_LOGIN || isLogin) {
            // 交给ARouter继续路由
            callback.onContinue(postcard)
        } else {
            callback.onInterrupt(null)
        }
    }
}
