/*
 * ARouter navigation callback whose found, lost and arrival hooks do nothing; onInterrupt reads
 * postcard.extra and takes no further action.
 */
package com.lanvivio.common.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class NavigationCallbackImpl : NavigationCallback {
    override fun onFound(postcard: Postcard) {
        // 找到了
    }

    override fun onLost(postcard: Postcard) {
        // 没找到
    }

    override fun onArrival(postcard: Postcard) {
        //找到了并跳转过去了
    }

    override fun onInterrupt(postcard: Postcard) {
        //被拦截了
        postcard.extra
    }
}
