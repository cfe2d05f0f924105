/*
 * Shows short, centered toasts whose custom view pairs a message with an icon drawable, both
 * inflated from one shared layout. The Context extension builds and shows the toast at once on the
 * calling thread. The top-level showToast does the same work inside a coroutine on the main
 * dispatcher, so any thread can call it.
 */
package com.lanvivio.common.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lanvivio.common.R
import com.lanvivio.common.base.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Icon resource ids to pass as resId; TOAST_INFO is the default icon.
 */
val TOAST_INFO = R.drawable.ic_toast_info
val TOAST_SUC = R.drawable.ic_toast_tick
val TOAST_WHITE_SUC = R.drawable.ic_toast_tips_success

fun Context.toast(msg: CharSequence) = showToast(msg.toString())

/**
 * Runs synchronously, so the caller must be on a thread with a Looper, normally the main thread.
 */
fun Context.showToast(text: String, resId: Int = TOAST_INFO) {
    val toast = Toast(applicationContext)
    val inflate =
        (BaseApplication.INSTANCE.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.common_toast_layout,
            null
        )
    inflate.findViewById<TextView>(R.id.tv_message).text = text
    val imageView = inflate.findViewById<ImageView>(R.id.iv_plaint)
    imageView.setImageResource(resId)
    toast.view = inflate
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

fun showToast(text: String, resId: Int = TOAST_INFO) {
    // GlobalScope keeps the toast independent of any caller's lifecycle.
    GlobalScope.launch(Dispatchers.Main) {
        val toast = Toast(BaseApplication.INSTANCE)
        val inflate =
            (BaseApplication.INSTANCE.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.common_toast_layout,
                null
            )
        inflate.findViewById<TextView>(R.id.tv_message).text = text
        val imageView = inflate.findViewById<ImageView>(R.id.iv_plaint)
        imageView.setImageResource(resId)
        toast.view = inflate
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
