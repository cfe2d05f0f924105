/*
 * Routes each launch: after hiding the toolbar and setting system UI flags, it opens HomeActivity
 * when AppStore.isLogin is true and LoginActivity otherwise.
 */
package com.dormetor.enterprise.callingscanner.activity

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.store.AppStore
import com.dormetor.enterprise.callingscanner.R

class LauncherActivity : BaseActivity() {
    override fun initView() {
        hideToolBar()

        // raw system UI visibility flags
        val decorView = window.decorView
        val uiOptions = 8
        decorView.systemUiVisibility = uiOptions


        mLlCotainer?.setPadding(0, QMUIDisplayHelper.dp2px(this, 0), 0, 0)

        if (AppStore.isLogin) {
            startA(HomeActivity::class.java)
        } else {
            startA(LoginActivity::class.java)
        }
        // Finishing here keeps back navigation from returning to this screen.
        finish()
    }

    override fun initListener() {

    }

    override fun initOberve() {

    }

    override fun setContentLayout(): Int {
        return R.layout.activity_launcher
    }
}
