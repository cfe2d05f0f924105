/*
 * Takes a scan result passed in the launching intent, checks it, asks UserViewModel to send an SMS
 * for it and shows a full-screen success or error panel with a sound and an animated path.
 * initView decides whether to send: a missing scan fails at once, while a present one first shows
 * the loading panel, then goes through sendSmsAction, which also rejects codes that are not 18
 * digits. initOberve receives the reply, saves a ScanResp to history through ScanViewModel when a
 * contact phone is present, and picks the panel. Each panel ends in startHome, from its button,
 * its countdown timer or the back key, returning RESULT_OK to the caller.
 */
package com.dormetor.enterprise.callingscanner.activity

import android.content.Intent
import android.graphics.Color
import android.media.AsyncPlayer
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.dormetor.enterprise.callingscanner.MyApplication
import com.dormetor.enterprise.callingscanner.R
import com.dormetor.enterprise.callingscanner.database.ScanResp
import com.dormetor.enterprise.callingscanner.database.ScanViewModel
import com.dormetor.enterprise.callingscanner.database.ScanViewModelFactory
import com.dormetor.enterprise.callingscanner.view_model.UserViewModel
import com.eftimoff.androipathview.PathView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.utils.click
import com.lanvivio.common.utils.gone
import com.lanvivio.common.utils.isFastClick
import com.lanvivio.common.utils.toTimeFormatLong
import com.lanvivio.common.utils.visible

class ScanResultActivity : BaseActivity() {
    /**
     * Set only by showLoading; showSuccess reads it without a check, which holds because initView
     * always calls showLoading before sendSmsAction, so a reply cannot arrive first.
     */
    lateinit var loadingParentContainer: View
    /**
     * Built through the factory so it gets the application's repository; savaScanHistory stores
     * each successful send.
     */
    private val scanViewModel: ScanViewModel by viewModels {
        ScanViewModelFactory((application as MyApplication).repository)
    }

    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    /**
     * Compared with requestCode in onActivityResult to pick out replies from the scan screen.
     */
    private val requestCodeScan = 1

    // One player for every sound: each play releases the one before, and onDestroy stops the last.
    private val player = AsyncPlayer("a")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 30 and above the window draws behind the system bars and hides both through
        // WindowInsetsController, and a swipe shows them again only briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            val decorView = window.decorView
            // Hide both the navigation bar and the status bar.
            val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }

    }

    override fun setContentLayout(): Int {
        return R.layout.activity_scan_result
    }

    override fun initView() {
        val hmsScan: HmsScan? = intent.getParcelableExtra("SCAN_RESULT")
        // Holds the last code sent from an earlier result screen, since it lives in AppStore and
        // not in this activity.
        val qrCodeStringTemp = AppStore.qrcodeStringTemp
        supportActionBar?.hide()
        hideToolBar()
        if (hmsScan == null) {
            showError("Invalid code")

            val bundle = Bundle()
            bundle.putString("msg", "invalid")
            Firebase.analytics.logEvent("send_failed", bundle)
        } else {
            showLoading()
            // A new code is sent whatever isFastClick returns, and is then stored so the next scan
            // is compared with it. The same code again is sent only when isFastClick(30000)
            // returns false; otherwise it is shown as "Repeat code" and logged with msg "repeat".
            if (qrCodeStringTemp != hmsScan.originalValue) {
                isFastClick(30000)
                sendSmsAction(hmsScan.originalValue)
                AppStore.qrcodeStringTemp = hmsScan.originalValue

            } else {
                if (!isFastClick(30000)) {
                    sendSmsAction(hmsScan.originalValue)

                } else {
                    showError("Repeat code")
                    val bundle = Bundle()
                    bundle.putString("msg", "repeat")
                    Firebase.analytics.logEvent("send_failed", bundle)
                }

            }

        }
    }

    override fun initListener() {

    }

    override fun initOberve() {
        // Success needs a successful status, a non-null result and a contactPhone of at least one
        // character; a null phone counts as length 0 and takes the no-phone error. A failed status
        // shows the status message as the error text.
        userViewModel.orderResp.observe(this) {
            if (it.status.isSuc()) {
                it.result?.apply {
                    if ((contactPhone?.length ?: 0) > 0) {
                        val scanResp = ScanResp()
                        scanResp.merchantId = AppStore.merchantId
                        // The order number is stored with a leading "#", so 42 becomes "#42".
                        scanResp.number = "#$number"
                        scanResp.time = System.currentTimeMillis().toString().toTimeFormatLong()
                        scanResp.phoneNumber = contactPhone
                        scanResp.name = contactFullName
                        scanViewModel.savaScanHistory(scanResp)
                        showSuccess()
                        Firebase.analytics.logEvent("send_successful", null)

                    } else {
                        showError("No phone number found, Couldn't send message.")
                        val bundle = Bundle()
                        bundle.putString("msg", "no_phone")
                        Firebase.analytics.logEvent("send_failed", bundle)
                    }


                }
            } else {
                showError(it.status.msg)
            }
        }
    }

    private fun sendSmsAction(result: String) {
        // Accepts exactly 18 ASCII digits; matches needs the whole string to fit the pattern, so
        // "12345678901234567a" or a 17-digit code both show "Invalid code!" and nothing is sent.
        if (result.length == 18 && result.matches("[0-9]+".toRegex())) {
            userViewModel.sendSMS(result)
        } else {
            showError("Invalid code!")

        }

    }

    /**
     * Handles only data from requestCodeScan: a missing HmsScan shows the error panel, and a
     * present one shows only the loading panel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == requestCodeScan) {
                val obj: HmsScan? =
                    data.getParcelableExtra(ScanUtil.RESULT)
                if (obj == null) {
                    showError("Invalid code")

                } else {
                    showLoading()
                }
            }
        }
    }

    private fun startMusic(isSuccess: Boolean) {
        // Builds an android.resource URI from the package name and the raw resource id of the
        // success or error sound.
        val uri = if (isSuccess) Uri.parse(
            "android.resource://" + packageName + "/" + R.raw.success
        ) else Uri.parse(
            "android.resource://" + packageName + "/" + R.raw.error
        )

        // 使用 AudioAttributes 来代替使用过期的 setStreamType
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // The AudioAttributes overload of AsyncPlayer.play exists from API 23; older versions pass
        // the music stream type instead. The false argument means the sound is not looped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.play(
                this, uri, false, audioAttributes
            )
        } else {
            player.play(this, uri, false, AudioManager.STREAM_MUSIC)
        }
    }

    private fun showLoading() {
        // A ViewStub can be inflated only once; afterwards findViewById no longer finds it, so
        // inflate() on the null result throws and the catch looks up the already inflated view by
        // its inflated id. showSuccess and showError use the same pattern, so each panel can be
        // shown again.
        val inflate = try {
            findViewById<ViewStub>(R.id.vs_loadding).inflate()
        } catch (e: Exception) {
            findViewById<View>(R.id.inflated_loadding)
        }
        loadingParentContainer = inflate
        loadingParentContainer.visible()
        mLlCotainer?.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
    }

    private fun showSuccess() {
        startMusic(true)
        // Hides the loading panel that initView showed before sending.
        loadingParentContainer.gone()
        val inflate = try {
            findViewById<ViewStub>(R.id.vs_success).inflate()
        } catch (e: Exception) {
            findViewById<View>(R.id.inflated_success)
        }
        inflate.visible()
        mLlCotainer?.setBackgroundColor(Color.parseColor("#63A92E"))
        val pvSuccess = inflate.findViewById<PathView>(R.id.pv_success)
        startSvg(pvSuccess, 1400)
        val btnBack = inflate.findViewById<QMUIRoundButton>(R.id.btn_back)
        // A three-second countdown on the back button; when it ends, it returns home without a
        // tap.
        val myCountDownTimer = MyCountDownTimer(3000, btnBack)
        myCountDownTimer.start()
        // Cancelling the timer on tap keeps onFinish from calling startHome a second time.
        inflate.findViewById<QMUIRoundButton>(R.id.btn_back).click {
            myCountDownTimer.cancel()
            startHome()
        }
    }

    // The result is set before super finishes the activity, so the caller receives it.
    override fun onBackPressed() {
        startHome()
        super.onBackPressed()
    }

    override fun onDestroy() {
        player.stop()
        super.onDestroy()
    }

    fun startHome() {
        // The result intent carries no extras, so the caller gets only RESULT_OK, whether the send
        // succeeded or failed.
        val intent=Intent()

        setResult(RESULT_OK,intent)
        finish()
    }

    private fun showError(errorText: String) {
        // The loading view may not exist yet when the scan result was missing
        if (::loadingParentContainer.isInitialized) {
            loadingParentContainer.gone()
        }
        startMusic(false)

        val inflate = try {
            findViewById<ViewStub>(R.id.vs_error).inflate()
        } catch (e: Exception) {
            findViewById<View>(R.id.inflated_error)
        }
        inflate.visible()
        mLlCotainer?.setBackgroundColor(Color.parseColor("#D74023"))
        val pvError = inflate.findViewById<PathView>(R.id.pv_error)
        startSvg(pvError, 2400)
        val tvTipsText = inflate.findViewById<TextView>(R.id.tv_tips_text)
        tvTipsText.text = errorText
        val btnBack = inflate.findViewById<QMUIRoundButton>(R.id.btn_ok)
        // Ten seconds here, against three for success, leaving time to read errorText before
        // returning home.
        val myCountDownTimer = MyCountDownTimer(10000, btnBack)
        myCountDownTimer.start()
        inflate.findViewById<QMUIRoundButton>(R.id.btn_ok).click {
            myCountDownTimer.cancel()
            startHome()
        }
    }

    /**
     * setFillAfter keeps the drawn path visible when the animation ends; drawing starts after 100
     * ms and lasts duration ms, which is 1400 for success and 2400 for error.
     */
    private fun startSvg(pv: PathView, duration: Int) {
        pv.setFillAfter(true)
        pv.useNaturalColors()
        pv.pathAnimator.delay(100).duration(duration)
            .interpolator(AccelerateDecelerateInterpolator()).start()
    }
    /**
     * Ticks every 1000 ms, writing the remaining seconds onto the given button, and returns home
     * when time runs out.
     */
    inner class MyCountDownTimer(millisInFuture: Long, var btn: Button) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, so 2500 ms left shows "Back (2s)".
            btn.text="Back (${millisUntilFinished/1000}s)"
        }

        override fun onFinish() {
            startHome()
        }

    }
}
