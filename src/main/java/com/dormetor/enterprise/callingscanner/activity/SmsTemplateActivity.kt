/*
 * Lets the user edit the SMS template held in AppStore, with a live preview and a character
 * counter, and writes the text back only when save is tapped. initView fills the editor, preview
 * and counter from the value read when the activity is built. The TextWatcher set up in
 * initListener then keeps the preview, counter, empty and non-empty panels and the save button in
 * step with each edit. Back and cancel both close the screen without storing anything.
 */
package com.dormetor.enterprise.callingscanner.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormetor.enterprise.callingscanner.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.utils.click
import com.lanvivio.common.utils.showToast
import com.lanvivio.common.utils.visOrGone
import kotlinx.android.synthetic.main.activity_sms_template.*

class SmsTemplateActivity : BaseActivity() {

    // Read once when the activity is created, so a later save does not change this field.
    private val smsTemplate = AppStore.smsTemplate

    override fun initView() {
        title_2.text = "Scan"
        findViewById<EditText>(R.id.edt_template_content).setText(smsTemplate)
        initSmsContent(smsTemplate)
        // A 35-character stored template shows "35/200".
        findViewById<TextView>(R.id.tv_count).text = "${smsTemplate.length}/200"
    }

    override fun initOberve() {

    }

    override fun initListener() {
        backBtn.click {
            finish()
        }
        findViewById<EditText>(R.id.edt_template_content).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tv_count).text = "${s.toString().length}/200"
                initSmsContent(s.toString())

                // When the text is empty, the preview panel is hidden, the empty panel is shown
                // and save is disabled, so this button never stores an empty template.
                findViewById<RelativeLayout>(R.id.rl_no_empty).visOrGone(s.toString().isNotEmpty())
                findViewById<LinearLayout>(R.id.ll_empty).visOrGone(s.toString().isEmpty())
                findViewById<Button>(R.id.btn_save).isEnabled = s.toString().isNotEmpty()
            }

        })

        findViewById<QMUIRoundButton>(R.id.btn_cancel).click {
            finish()
        }

        findViewById<Button>(R.id.btn_save).click {
            // Stores the editor's current text, not the smsTemplate field; the screen stays open
            // afterwards.
            AppStore.smsTemplate = findViewById<EditText>(R.id.edt_template_content).text.toString()
            showToast("Success")
            hideKeyBoard()
        }
    }
    private fun initSmsContent(text:String) {
        findViewById<TextView>(R.id.tv_sms_content).text = text;
    }


    override fun setContentLayout(): Int {
        return R.layout.activity_sms_template
    }
}
