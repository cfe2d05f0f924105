/*
 * End-to-end tests, one for each job the app does. They run on AppTest's helpers: a local server
 * started fresh for each test, the main-looper idling in waitUntil, and lookups of views and
 * dialogs by their text. Each test sets the AppStore values it relies on, starts the activity
 * under test with Robolectric, and then checks the next started intent, the dialogs, the toasts,
 * the stored values and the server's printed SMS output.
 */
package com.dormetor.enterprise.callingscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormetor.enterprise.callingscanner.activity.HistoryActivity
import com.dormetor.enterprise.callingscanner.activity.HomeActivity
import com.dormetor.enterprise.callingscanner.activity.LauncherActivity
import com.dormetor.enterprise.callingscanner.activity.LoginActivity
import com.dormetor.enterprise.callingscanner.activity.ScanResultActivity
import com.dormetor.enterprise.callingscanner.activity.SmsTemplateActivity
import com.dormetor.enterprise.callingscanner.adapter.ScanHistoryAdapter
import com.dormetor.enterprise.callingscanner.database.ScanResp
import com.dormetor.enterprise.callingscanner.respository.AppRespository
import com.dormetor.enterprise.callingscanner.respository.UserRespository
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.lanvivio.common.store.AppStore
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** One test for each job the app does, from its start. */
class JobsTest : AppTest() {

    @Test
    fun launcherOpensLoginOrHomeByTheStoredLoginAndFinishes() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The launcher must have queued its redirect and called finish by the end of setup, since
        // both are checked right after.
        val launcher = start(LauncherActivity::class.java, launch)
        // nextStartedActivity removes the intent from Robolectric's queue, so the later check sees
        // only the second launch.
        assertEquals(LoginActivity::class.java.name, nextStartedClass())
        assertTrue(launcher.isFinishing)

        // With a stored login, a fresh launcher run has to pick Home instead of Login.
        AppStore.isLogin = true
        start(LauncherActivity::class.java, launch)
        assertEquals(HomeActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun activatingAKnownMerchantStoresTheShopAndOffersTheTemplate() {
        val httpLog = mutableListOf<String>()
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) { httpLog += record.message }
            override fun flush() {}
            override fun close() {}
        })
        val login = start(LoginActivity::class.java)
        // An 18-character ID is the length that enables the activate button; RulesTest checks
        // this.
        login.findViewById<EditText>(R.id.edt_merchant).setText("100000000000000001")
        login.findViewById<Button>(R.id.btn_active).performClick()
        // The login screen finishes only once the server's answer has reached the main thread, and
        // waitUntil keeps idling the main thread until then.
        waitUntil("the login answer") { login.isFinishing }

        assertTrue(AppStore.isLogin)
        assertEquals("100000000000000001", AppStore.merchantId)
        assertEquals("Green Leaf Cafe", AppStore.shopName)
        assertEquals("T1001", AppStore.tid)
        // The backslash stops Kotlin from expanding the placeholder, so the stored template is
        // compared against the literal ${SeqID}.
        assertEquals("[Green Leaf Cafe] Your order \${SeqID} is ready to pickup, Please pickup at XXX asap, Thanks!", AppStore.smsTemplate)
        assertFalse("the release build logs requests", httpLog.any { "100000000000000001" in it })
        // startNext builds whatever activity the login queued, so this line also checks where the
        // login navigated.
        val home = startNext()
        assertTrue(home is HomeActivity)
        // The dialog is found by a prefix of its text. Clicking OK in it has to queue the template
        // screen.
        click(dialogWith("Please custom the message template.")!!.window!!.decorView, "OK")
        assertEquals(SmsTemplateActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun contactUsOpensTheVendorPage() {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_contact_us).performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The contact link has to open as a view intent with the exact vendor address.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.shop-vendor.example/", intent.dataString)
    }

    @Test
    fun homeShowsTheShopAndVersionAndOffersANewerRelease() {
        AppStore.shopName = "Green Leaf Cafe"
        // Only shopName is set beforehand. The version text is whatever the home screen formats.
        val home = start(HomeActivity::class.java)
        assertEquals("Green Leaf Cafe", home.findViewById<TextView>(R.id.tv_shop).text.toString())
        assertEquals("V 1.0.0", home.findViewById<TextView>(R.id.tv_version).text.toString())

        // The release check is a request, so the dialog shows up only after the answer arrives.
        waitUntil("the update dialog") { dialogWith("New Version Available") != null }
        val dialog = dialogWith("New Version Available")!!
        // A release that is not forced keeps the Skip choice.
        assertTrue("Skip" in texts(dialog.window!!.decorView))
        click(dialog.window!!.decorView, "Update")
        // Update has to start a view intent for the download address in the served data.
        assertEquals("https://downloads.example/callingscanner-1.1.0.apk", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun logOutClearsTheLoginAndOpensLogin() {
        AppStore.isLogin = true
        val home = start(HomeActivity::class.java)
        // Logging out asks for confirmation first. Nothing changes until Yes is clicked in that
        // dialog.
        home.findViewById<View>(R.id.tv_log_out).performClick()
        click(dialogWith("Would you like to log out?")!!.window!!.decorView, "Yes")

        assertFalse(AppStore.isLogin)
        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun scanAsksForTheCameraThenOpensTheScannerAndTheResultInTurn() {
        val home = start(HomeActivity::class.java)
        home.findViewById<View>(R.id.ll_scan).performClick()
        // lastRequestedPermission records the permission request that the scan click made.
        val request = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        // The result array matches the requested permissions in length, with every entry denied.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // peek leaves the queue alone, so this check fails only if the denial already queued the
        // scanner.
        assertNotEquals("the scanner opens without the camera", ScanUtil.ACTION_SCAN, shadowOf(home).peekNextStartedActivityForResult()?.intent?.action)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val scanner = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanUtil.ACTION_SCAN, scanner.intent.action)
        // receiveResult delivers the scan to home's result handling, just as the scanner's return
        // would.
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", HmsScan("200000000000000001")))
        val result = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanResultActivity::class.java.name, result.intent.component!!.className)
        // The scanned value is passed on unchanged to the result screen.
        assertEquals("200000000000000001", result.intent.getParcelableExtra<HmsScan>("SCAN_RESULT")!!.originalValue)

        // An OK result from the result screen reopens the scanner, so scanning goes on in a loop.
        shadowOf(home).receiveResult(result.intent, Activity.RESULT_OK, Intent())
        assertEquals(ScanUtil.ACTION_SCAN, shadowOf(home).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun aReadyOrderIsTextedSavedToHistoryAndTheScreenReturnsHome() {
        // The merchant, terminal and template are stored before the screen starts, because the
        // send depends on them.
        AppStore.merchantId = "merchant-send"
        AppStore.tid = "T1001"
        AppStore.smsTemplate = "[Green Leaf Cafe] Your order \${SeqID} is ready"
        val screen = start(ScanResultActivity::class.java, Intent(app, ScanResultActivity::class.java)
            .putExtra("SCAN_RESULT", HmsScan("200000000000000001")))
        // The success view exists only after the send has been answered.
        waitUntil("the send answer") { screen.findViewById<View>(R.id.inflated_success) != null }

        // smsOut holds what the server printed. The order's sequence number 42 replaces ${SeqID}
        // in the stored template.
        assertEquals("SMS to 5551234: [Green Leaf Cafe] Your order 42 is ready", smsOut.toString().trim())
        // History is read back for the same merchant the send was made under.
        val row = runBlocking { historyOf("merchant-send") }.single()
        assertEquals(listOf("#42", "5551234", "Ada Park"), listOf(row.number, row.phoneNumber, row.name))
        // The format has two-digit date fields, a four-digit year and a 12-hour time with AM or
        // PM. row.time is the failure message.
        assertTrue(row.time, row.time.matches(Regex("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M")))
        // ShadowLog holds the log lines written under this tag during the test.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("send_successful") })

        // Moving the main looper's clock forward three seconds runs the screen's delayed close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun historyListsTheMerchantsScansNewestFirstOrTheEmptyView() {
        runBlocking {
            // Three rows for two merchants are saved in order, so merchant-a's rows are #1, then
            // #3.
            for ((merchant, number) in listOf("merchant-a" to "#1", "merchant-b" to "#2", "merchant-a" to "#3")) {
                (app as MyApplication).repository.savaScanHistory(ScanResp(number = number, merchantId = merchant))
            }
        }
        AppStore.merchantId = "merchant-a"
        val history = start(HistoryActivity::class.java)
        assertEquals("Scan History", history.findViewById<TextView>(R.id.title_2).text.toString())
        val adapter = history.findViewById<RecyclerView>(R.id.rv).adapter as ScanHistoryAdapter
        waitUntil("the history rows") { adapter.data.isNotEmpty() }
        // Only merchant-a's rows are listed, newest first, so #3 comes before #1 and #2 is left
        // out.
        assertEquals(listOf("#3", "#1"), adapter.data.map { it.number })

        AppStore.merchantId = "merchant-none"
        val empty = start(HistoryActivity::class.java)
        // The empty view may not exist until the answer arrives, hence the null-safe check.
        waitUntil("the empty view") { empty.findViewById<View>(R.id.tv_empty_content)?.isShown == true }
    }

    @Test
    fun templateEditingCountsPreviewsAndSaves() {
        AppStore.smsTemplate = "Order \${SeqID} ready"
        val screen = start(SmsTemplateActivity::class.java)
        val edit = screen.findViewById<EditText>(R.id.edt_template_content)
        assertEquals("Order \${SeqID} ready", edit.text.toString())
        // The template "Order ${SeqID} ready" has 20 characters, counted out of 200.
        assertEquals("20/200", screen.findViewById<TextView>(R.id.tv_count).text.toString())

        // Clearing the text switches to the empty-state layout and disables saving.
        edit.setText("")
        assertTrue(screen.findViewById<LinearLayout>(R.id.ll_empty).isShown)
        assertFalse(screen.findViewById<RelativeLayout>(R.id.rl_no_empty).isShown)
        assertFalse(screen.findViewById<Button>(R.id.btn_save).isEnabled)

        edit.setText("Ready: \${SeqID}")
        // "Ready: ${SeqID}" has 15 characters. The preview shows the raw template.
        assertEquals("15/200", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("Ready: \${SeqID}", screen.findViewById<TextView>(R.id.tv_sms_content).text.toString())
        screen.findViewById<Button>(R.id.btn_save).performClick()
        // Idling lets the save and its toast finish before they are checked.
        idle()
        assertEquals("Ready: \${SeqID}", AppStore.smsTemplate)
        assertEquals("Success", toastText())

        screen.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aLostConnectionToastsTheFailureAndShowsTheConnectionDialog() {
        // With the server stopped, every request fails while connecting.
        server.stop()
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edt_merchant).setText("100000000000000001")
        login.findViewById<Button>(R.id.btn_active).performClick()

        // A failed connection is an IOException, which the call adapter reports as NetworkError.
        waitUntil("the connection dialog") { dialogWith("Internet connect lost, Please check your WiFi or cellular.") != null }
        waitUntil("the failure toast") { toastText()?.startsWith("Failed to connect") == true }
        // The login screen stays open after the failure.
        assertFalse(login.isFinishing)

        // Whoever awaits a failed request is let go, not left waiting.
        val failed = listOf(UserRespository().login("100000000000000001"), AppRespository().check())
        // These requests are made while the server is still down. A Deferred that failed counts as
        // cancelled, so each one has to end that way.
        waitUntil("the failed requests to end") { failed.all { it.isCancelled } }
    }

    private suspend fun historyOf(merchant: String): List<ScanResp> {
        // Which rows come back depends on the stored merchant, so it is set before the first value
        // is taken.
        AppStore.merchantId = merchant
        return (app as MyApplication).repository.scanHistory.first()
    }
}
