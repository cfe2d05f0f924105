/*
 * Runs the login screen, which activates a merchant by an 18-character ID. Editing the merchant
 * field enables the activate button only at that length, and pressing it sends the text to
 * UserViewModel.login. The activity observes userResp for the result. On success it opens
 * HomeActivity with a formLogin flag, saves the login state, merchant ID, shop name, tid and an
 * SMS template in AppStore, then finishes; on failure it shows the status message as a toast. A
 * contact link opens a web page in an external viewer.
 */
package com.dormetor.enterprise.callingscanner.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.dormetor.enterprise.callingscanner.R
import com.dormetor.enterprise.callingscanner.view_model.UserViewModel
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.utils.click
import com.lanvivio.common.utils.getAppVersionName
import com.lanvivio.common.utils.showToast
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {
    // Created on first access, so one instance serves both the observer and the click handler.
    private val userViewModel by lazy {
        UserViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolBar()
    }

    override fun setContentLayout(): Int = R.layout.activity_login

    override fun initView() {
        tv_version.text = "V ${getAppVersionName()}"
    }

    override fun initOberve() {
        userViewModel.userResp.observe(this, Observer {
            if (it.status.isSuc) {
                val bundle = Bundle()
                bundle.putBoolean("formLogin", true)
                startA(HomeActivity::class.java, bundle = bundle)
                AppStore.isLogin = true
                if (AppStore.merchantId != edt_merchant.text.toString()) {
                    AppStore.merchantId == ""
                }
                AppStore.merchantId = edt_merchant.text.toString()
                // When result is null, the shop name, tid and template keep whatever AppStore held
                // before.
                it.result?.run {
                    AppStore.shopName = name
                    AppStore.tid = tid
                    // The escaped dollar keeps "${SeqID}" as literal text in the stored template;
                    // only the shop name is filled in here.
                    AppStore.smsTemplate =
                        "[${name}] Your order \${SeqID} is ready to pickup, " +
                                "Please pickup at XXX asap, Thanks!"
                }
                // Finishing removes this screen from the back stack, so Back from HomeActivity
                // does not return to login.
                finish()
            } else {
                this.showToast(it.status.msg)
            }

        })

    }

    override fun initListener() {
        edt_merchant.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
               // Runs after every edit: exactly 18 characters enable the button, so 17 or 19
               // disable it.
               btn_active.isEnabled = s.toString().length == 18
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}
        })
        btn_active.click {
            // The observer later reads the field again to store merchantId, so edits made before
            // the response arrives change what gets saved.
            userViewModel.login(edt_merchant.text.toString())

        }
        tv_contact_us.click {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://www.shop-vendor.example/")
            startActivity(intent)
        }

    }
}
