/*
 * Runs the home screen. It shows the shop name and app version, starts an update check through the
 * view model and wires up the log-out, template, history and scan controls. A scan tap first asks
 * for permissions, and the permission reply starts the HMS scanner. Its HmsScan result goes to
 * ScanResultActivity, and a RESULT_OK return from there restarts the scanner, so scanning repeats.
 * Update-check replies arrive through appRespLV and can raise a dialog that opens a download link.
 */
package com.dormetor.enterprise.callingscanner.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.dormetor.enterprise.callingscanner.R
import com.dormetor.enterprise.callingscanner.view_model.AppViewModel
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.lanvivio.common.base.BaseActivity
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.utils.getAppVersionName
import com.lanvivio.common.utils.click
import kotlinx.android.synthetic.main.activity_main.*

class HomeActivity : BaseActivity() {
    // onActivityResult uses these two codes to tell the scanner's reply from the result screen's
    // reply, so they must differ.
    private val requestCodeScan = 0X01
    private val requestCodeScanResult = 0X02
    private val result = "SCAN_RESULT"

    // decode and generate pick which permission set requestPermission asks for. cameraReqCode is
    // the code that onRequestPermissionsResult matches.
    private val decode = 0X01

    private val cameraReqCode = 0X6F
    private val generate = 0X02
    // One lazily created instance serves both the check() call and the appRespLV observer, so the
    // reply arrives on the LiveData being observed.
    private val appViewModel by lazy {
        AppViewModel()
    }

    override fun initView() {
        // Only a launch whose "data" bundle holds formLogin = true shows the template prompt. A
        // missing bundle gives null, which fails the == true test.
        val bundle = intent.getBundleExtra("data")
        val afterLogin = bundle?.getBoolean("formLogin")
        if (afterLogin == true) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("Please custom the message template.")
                .addAction("OK") { dialog, _ ->
                    dialog.dismiss()
                    startA(SmsTemplateActivity::class.java)
                }
                .show()
        }

        hideToolBar()

        tv_shop.text = AppStore.shopName
        tv_version.text = "V ${getAppVersionName()}"
        // Nothing is shown here. The reply is handled by the appRespLV observer.
        appViewModel.check()

    }

    override fun initOberve() {
        appViewModel.appRespLV.observe(this, Observer {
            // A failed status, a null result or hasNewVersion = false shows no dialog.
            if(it.status.isSuc()){
                val result = it.result
                if(result != null && result.hasNewVersion){
                    val builder = QMUIDialog.MessageDialogBuilder(this)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setMessage("We update the App regularly to make it more reliable and enjoyable for you. Please update the App to the latest version. Thank you!")
                        .setTitle("New Version Available")
                    // When forceUpdate is set there is no Skip button, and Update does not dismiss
                    // the non-cancelable dialog, so it stays on screen.
                    if(!result.forceUpdate) {
                        builder.addAction("Skip") { dialog, index ->
                            dialog.dismiss()
                        }
                    }
                    builder.addAction("Update") { dialog, index ->
                        if(!result.forceUpdate) {
                            dialog.dismiss()
                        }
                        toUpdateApp(result.downloadUrl)
                    }
                    builder.show()
                }
            }
        })
    }

    // Opens downloadUrl in any app that handles it. If no app does, the ActivityNotFoundException
    // branch opens this app's Play Store page, built from packageName.
    fun toUpdateApp(downloadUrl: String){
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun initListener() {
        tv_log_out.click {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("Log out?")
                .setMessage("Would you like to log out?")
                .addAction("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .addAction("Yes") { dialog, _ ->
                    AppStore.isLogin = false
                    // Clearing isLogin means LauncherActivity sends the next launch to
                    // LoginActivity.
                    finish()
                    startA(LoginActivity::class.java)
                    dialog.dismiss()
                }
                .show()
        }
        tv_set.click {
            startA(SmsTemplateActivity::class.java)
        }
        ll_scan.click {
            // The scanner is not opened here. It starts only after onRequestPermissionsResult sees
            // the camera granted.
            requestPermission(cameraReqCode, decode)
        }
        tv_history.click {
            startA(HistoryActivity::class.java)
        }
    }

    // A mode that is neither decode nor generate requests nothing.
    private fun requestPermission(requestCode: Int, mode: Int) {
        if (mode == decode) {
            decodePermission(requestCode)
        } else if (mode == generate) {
            generatePermission(requestCode)
        }
    }

    private fun decodePermission(requestCode: Int) {
        // request camera and storage permissions before scanning
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }

    // A reply to cameraReqCode that grants the camera opens the HMS scanner, and other request
    // codes are ignored.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            cameraReqCode -> {
                // The CAMERA grant is found by its position in permissions. If CAMERA is absent,
                // indexOf gives -1, getOrNull returns null and the scanner stays closed. The
                // storage grant does not affect the outcome.
                if (grantResults.getOrNull(permissions.indexOf(Manifest.permission.CAMERA)) == PackageManager.PERMISSION_GRANTED)
                    ScanUtil.startScan(this, requestCodeScan, HmsScanAnalyzerOptions.Creator().create())
                return
            }
            else -> { }
        }
    }

    private fun generatePermission(requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled replies from either activity are dropped, which also ends the repeating scan.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            if (requestCode == requestCodeScan) {
                // The parcel is read under the scanner's ScanUtil.RESULT key and passed on under
                // the same key, held in result.
                val obj = data.getParcelableExtra<HmsScan>(ScanUtil.RESULT)
                // A reply without an HmsScan parcel does not open the result screen.
                if (obj != null) {
                    val intent = Intent(this, ScanResultActivity::class.java)
                    intent.putExtra(result, obj)
                    startActivityForResult(intent, requestCodeScanResult)
                }
            }

            if (requestCode == requestCodeScanResult) {
                // An OK return from the result screen reopens the scanner for the next code.
                ScanUtil.startScan(this, requestCodeScan, HmsScanAnalyzerOptions.Creator().create())
            }
        }
    }

    override fun setContentLayout(): Int {
        return R.layout.activity_main
    }

}
