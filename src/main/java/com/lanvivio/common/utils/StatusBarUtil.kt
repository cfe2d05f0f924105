/*
 * Extensions over QMUIStatusBarHelper that make an activity's status bar translucent or switch it
 * between light and dark mode.
 */
package com.lanvivio.common.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

fun Activity.setStatusBarTransparent() {
    QMUIStatusBarHelper.translucent(this)
}

fun Activity.setStatusBarLightMode(isLightMode: Boolean) {
    when {
        isLightMode -> QMUIStatusBarHelper.setStatusBarLightMode(this)
        else -> QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }
}

fun Fragment.setStatusBarLightMode(isLightMode: Boolean) {
    // requireActivity throws if the fragment is not attached, so call this only while it is
    // attached.
    requireActivity().run {
        when {
            isLightMode -> QMUIStatusBarHelper.setStatusBarLightMode(this)
            else -> QMUIStatusBarHelper.setStatusBarDarkMode(this)
        }
    }
}
