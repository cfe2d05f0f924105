package com.lanvivio.common.widget

import android.app.Dialog
import android.os.Handler
import android.os.Looper

/**
 * The loading dialog (layout loading) that the request parts close when an answer arrives.
 */
object WaitingDialog {

    private var dialog: Dialog? = null

    /**
     * Safe from any thread: the dialog is closed on the main thread.
     */
    fun dismissLoading() {
        Handler(Looper.getMainLooper()).post {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = null
        }
    }
}
