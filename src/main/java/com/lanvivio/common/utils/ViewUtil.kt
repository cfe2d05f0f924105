/*
 * Extension helpers for view clicks and visibility, plus an inflate wrapper. Each helper takes a
 * nullable receiver and does nothing when it is null.
 */
package com.lanvivio.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View?.click(block: (View) -> Unit) {
    this?.setOnClickListener(block)
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * The false branch uses GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View?.visOrGone(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

/**
 * JvmName keeps this function's JVM signature apart from the extension `visible`, which compiles
 * to the same static signature.
 */
@JvmName("visibleView")
fun visible(view: View?) = view.visible()

@JvmName("invisibleView")
fun invisible(view: View?) = view.invisible()

fun view(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): View =
    inflater.inflate(layoutId, parent, attach)
