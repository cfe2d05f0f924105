/*
 * Builds and shows centered dialogs that take 80% of the screen width. One is a message dialog
 * with a title, cancel and confirm buttons. The other is a progress dialog that cannot be
 * cancelled and is driven through a returned Handler. Both inflate a layout with no parent, set it
 * as the content, call show(), and only then rewrite the window's gravity and width. The caller
 * updates or closes the progress dialog only by sending messages to that Handler.
 */
package com.lanvivio.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentActivity
import com.lanvivio.common.R
import com.lanvivio.common.utils.click

object DialogUtil {
    fun commonDialog(
        context: Context?,
        msg: String?,
        titleStr: String = "提示",
        cancelStr: String? = null,
        confirmStr: String? = null,
        block: (Dialog) -> Unit
    ) {
        // A null context makes the call a silent no-op: no dialog is built and block is never
        // called.
        context ?: return
        val dialog = Dialog(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.common_layout_common_dialog, null)
        dialogView.findViewById<TextView>(R.id.tv_custom_dialog_message).text = msg

        if (cancelStr != null) {
            dialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel).text = cancelStr
        }

        if (confirmStr != null) {
            dialogView.findViewById<TextView>(R.id.tv_custom_dialog_confirm).text = confirmStr
        }

        dialogView.findViewById<TextView>(R.id.tv_custom_dialog_title).text = titleStr
        // Cancel always dismisses, but confirm only hands the dialog to block, so block must
        // dismiss it if it should close.
        dialogView.findViewById<TextView>(R.id.tv_custom_dialog_cancel).click {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tv_custom_dialog_confirm).click {
            block.invoke(dialog)
        }

        dialog.apply {
            setContentView(dialogView)
            show()
            //宽度设置为屏幕80%
            window?.apply {
                // 获取屏幕宽高
                val dm: DisplayMetrics = context.resources.displayMetrics
                val params = attributes
                params.gravity = Gravity.CENTER
                // 宽度设置为屏幕的百分比
                params.width = (dm.widthPixels * 0.8).toInt()
                attributes = params
            }
        }
    }

    /**
     * Returns false for null and for an activity that is finishing or destroyed. For a live
     * activity the result is whether its decor view is VISIBLE, and any context that is not an
     * activity passes.
     */
    private fun checkContext(context: Context?): Boolean {
        context ?: return false
        return when (context) {
            is FragmentActivity -> {
                if (!context.isDestroyed && !context.isFinishing) {
                    if (context.isDestroyed) {
                        true
                    } else {
                        val decorView = context.window.decorView
                        decorView.visibility == View.VISIBLE
                    }
                } else {
                    false
                }
            }
            is Activity -> {
                if (!context.isDestroyed && !context.isFinishing) {
                    if (context.isDestroyed) {
                        true
                    } else {
                        val decorView = context.window.decorView
                        decorView.visibility == View.VISIBLE
                    }
                } else {
                    false
                }
            }
            else -> {
                true
            }
        }
    }


    fun showProgressBar(context: Context): Handler {
        val dialog = Dialog(context)
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.common_layout_common_progressbar_dialog, null)
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, and handleMessage runs there.
        val handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // A what of 1 closes the dialog. Any other message must carry an obj whose string
                // is an integer: 45 sets the bar to 45 and the label to "45%", while a non-integer
                // string throws NumberFormatException.
                if (msg.what == 1) {
                    dialog.dismiss()
                } else {
                    dialogView.findViewById<ContentLoadingProgressBar>(R.id.progress_bar).progress =
                        Integer.parseInt(msg.obj.toString())
                    dialogView.findViewById<TextView>(R.id.tv_progress).text = msg.obj.toString() + "%"
                }
            }
        }
        dialog.apply {
            setContentView(dialogView)
            show()
            // Back presses and outside taps cannot close it, so the caller must send a message
            // whose what is 1.
            setCancelable(false)
            //宽度设置为屏幕80%
            window?.apply {
                // 获取屏幕宽高
                val dm: DisplayMetrics = context.resources.displayMetrics
                val params = attributes
                params.gravity = Gravity.CENTER
                // 宽度设置为屏幕的百分比
                params.width = (dm.widthPixels * 0.8).toInt()
                attributes = params
            }
        }
        return handler
    }

}
