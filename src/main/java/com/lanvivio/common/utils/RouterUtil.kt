/*
 * Wraps ARouter navigation by path. Each helper builds a Postcard for the path and lets the
 * optional block configure it. It then navigates in one of four ways: plainly, with a request
 * code, with a NavigationCallbackImpl callback, or by returning the navigation result.
 */
package com.lanvivio.common.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.router.NavigationCallbackImpl
import com.lanvivio.common.router.Router

fun navi(path: String, block: (Postcard.() -> Unit)? = null) {
    ARouter.getInstance().build(path).apply {
        block?.invoke(this)
    }.navigation()
}

fun naviToEmpty() {
    navi(Router.MODULE_MAIN_ACTIVITY_EMPTY)
}

fun naviForResult(
    context: BaseActivity?, path: String, requestcode: Int, params: Bundle = Bundle(),
    block: (Postcard.() -> Unit)? = null, result: ((Int, Int, Intent?) -> Unit)? = null
) {
    context?.run {
        // The block runs first, then params is attached with with(), and only then does navigation
        // start with the activity and request code.
        ARouter.getInstance().build(path).apply {
            block?.invoke(this)
        }.run {
            with(params)
            navigation(context, requestcode)
        }
    }
    // Both steps are skipped when context is null; the result listener is registered on the same
    // activity after navigation has been started.
    context?.run {
        observerActivityResult { requestCode: Int, resultCode: Int, data: Intent? ->
            result?.invoke(requestCode, resultCode, data)
        }
    }
}

fun naviWithCheck(context: Context?, path: String, block: (Postcard.() -> Unit)? = null) {
    context?.run {
        ARouter.getInstance().build(path).apply {
            block?.invoke(this)
        }.navigation(this, NavigationCallbackImpl())
    }
}

/**
 * The caller gets whatever navigation() yields for the path and must cast it itself.
 */
fun naviFragment(path: String): Any? {
    return ARouter.getInstance().build(path)?.navigation()
}
