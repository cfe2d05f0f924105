/*
 * Shows a toast with the screen density and 172800 divided by it, e.g. 480 dpi gives 360.
 */
package com.lanvivio.common.utils

import com.lanvivio.common.base.BaseApplication

fun showDeviceDpi() {
    BaseApplication.INSTANCE.run {
        val densityDpi = resources.displayMetrics.densityDpi
        val smallestScreenWidthDp = 172800 / densityDpi
        showToast("device,dpi:$densityDpi,sw:$smallestScreenWidthDp")
    }
}
