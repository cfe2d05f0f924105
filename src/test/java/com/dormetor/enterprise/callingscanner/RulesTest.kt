/*
 * Tests of the rules and error paths behind the jobs. They cover the input lengths, the code
 * checks, the 30-second resend guard, the error screen's 10-second close, the update rules, HTTP
 * errors on the bus, the store's typed values, the sticky bus values and the null-tolerant JSON
 * reading. Scan cases run through errorAfterScanning, which starts the result screen and returns
 * the error it shows.
 */
package com.dormetor.enterprise.callingscanner

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dormetor.enterprise.callingscanner.activity.HomeActivity
import com.dormetor.enterprise.callingscanner.activity.LoginActivity
import com.dormetor.enterprise.callingscanner.activity.ScanResultActivity
import com.dormetor.enterprise.callingscanner.data.OrderResp
import com.google.gson.reflect.TypeToken
import com.huawei.hms.ml.scan.HmsScan
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.network.NetworkConfig
import com.lanvivio.common.network.http.ResultContainer
import com.lanvivio.common.store.AppStore
import com.lanvivio.common.store.sp
import com.lanvivio.common.utils.toPojo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The rules and error paths that the jobs rest on. */
class RulesTest : AppTest() {

    @Test
    fun activationNeedsExactly18CharactersAndAnUnknownMerchantToastsTheServersMessage() {
        val login = start(LoginActivity::class.java)
        val merchant = login.findViewById<EditText>(R.id.edt_merchant)
        val active = login.findViewById<Button>(R.id.btn_active)
        // The button stays disabled for 0, 17 and 19 characters, and only exactly 18 enables it.
        for (length in listOf(0, 17, 19)) {
            merchant.setText("9".repeat(length))
            assertFalse("$length characters", active.isEnabled)
        }
        merchant.setText("9".repeat(18))
        assertTrue(active.isEnabled)

        active.performClick()
        // An ID of 18 nines is unknown to the server. Its message is shown as the toast and no
        // login is stored.
        waitUntil("the refusal") { toastText() == "Merchant ID not found" }
        assertFalse(login.isFinishing)
        assertFalse(AppStore.isLogin)
    }

    @Test
    fun onlyAn18DigitCodeIsSent() {
        AppStore.tid = "T1001"
        // Seventeen digits fail on length. Eighteen characters ending in a letter fail on being
        // digits.
        for (code in listOf("20000000000000001", "20000000000000000A")) {
            assertEquals("Invalid code!", errorAfterScanning(HmsScan(code)))
        }
        // Without any scan extra, the message has no exclamation mark.
        assertEquals("Invalid code", errorAfterScanning(null))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "send_failed {msg=invalid}" })
        // An empty smsOut means no text was ever sent.
        assertEquals("", smsOut.toString())
    }

    @Test
    fun theSameCodeIsNotResentWithin30Seconds() {
        AppStore.tid = "T1001"
        val code = HmsScan("200000000000000001")
        assertNull(errorAfterScanning(code))
        // Scanning the same code again right away is refused.
        assertEquals("Repeat code", errorAfterScanning(code))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "send_failed {msg=repeat}" })

        // Moving the stored time back by 30,001 ms puts the last send just past 30 seconds, so the
        // same code is sent again.
        AppStore.lastClickTime -= 30_001
        assertNull(errorAfterScanning(code))
        // Two SMS lines: the first send and the one after the window ran out.
        assertEquals(2, smsOut.toString().lines().count { it.startsWith("SMS to 5551234") })
    }

    @Test
    fun aMissingPhoneOrAFailedStatusShowsTheErrorAndReturnsAfter10Seconds() {
        AppStore.tid = "T1001"
        // The server answers this code with an order that has no phone, so nothing is texted.
        assertEquals("No phone number found, Couldn't send message.", errorAfterScanning(HmsScan("200000000000000002")))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "send_failed {msg=no_phone}" })
        assertEquals("", smsOut.toString())

        assertEquals("Order not found", errorAfterScanning(HmsScan("299999999999999999")))
        // The error screen stays open until the clock moves ahead 10 seconds, then closes with
        // RESULT_OK.
        val screen = lastScreen!!
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aForcedUpdateHasNoSkipAndStaysOpen() {
        // The served release is newer and marked forced.
        serveRelease("1.2.0", forceUpdate = true)
        start(HomeActivity::class.java)
        waitUntil("the update dialog") { dialogWith("New Version Available") != null }
        val dialog = dialogWith("New Version Available")!!
        assertFalse("Skip" in texts(dialog.window!!.decorView))
        // A forced dialog cannot be cancelled, and Update leaves it showing.
        assertFalse(shadowOf(dialog).isCancelable)
        click(dialog.window!!.decorView, "Update")
        assertTrue(dialog.isShowing)
    }

    @Test
    fun noDialogWithoutANewerReleaseAndTheStorePageWhenNothingOpensTheDownload() {
        // The served version matches the one the home screen shows ("V 1.0.0" in JobsTest), so no
        // dialog may appear.
        serveRelease("1.0.0", forceUpdate = false)
        val answers = successes()
        start(HomeActivity::class.java)
        // The success count is compared with its value before the start, so only this check's
        // answer ends the wait.
        waitUntil("the update answer") { successes() > answers }
        idle()
        assertNull(dialogWith("New Version Available"))

        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Only the store page resolves here, so the download address cannot open and the store
        // page is started.
        shadowOf(app).checkActivities(true)
        val home = start(HomeActivity::class.java)
        home.toUpdateApp("https://downloads.example/callingscanner.apk")
        assertEquals(store.data, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun anHttpErrorIsReportedOnTheBusAndToasted() {
        // An unknown path on the live server answers 404.
        NetworkConfig.httpApiUrl = server.url() + "missing/"
        // getOrPut creates the bus entry if it is missing, so its version can be read before the
        // request.
        val failures = LiveDataBus.liveDatas.getOrPut(SysEvent.NetReqFail::class.java) { BusLiveData<SysEvent>() }
        val before = failures.mVersion
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edt_merchant).setText("100000000000000001")
        login.findViewById<Button>(R.id.btn_active).performClick()
        waitUntil("the failure toast") { toastText() == "HTTP 404 Not Found" }
        // A higher version means a NetReqFail was posted.
        assertTrue(failures.mVersion > before)
    }

    @Test
    fun theStoreReadsBackEachTypeItKeeps() {
        // The values differ from the defaults, so reading back a default would fail the check.
        Saved.flag = true
        Saved.count = 42L
        Saved.text = "Café #7"
        Saved.ratio = 0.5f
        Saved.point = Point(3, 4)
        assertEquals(listOf(true, 42L, "Café #7", 0.5f, Point(3, 4)),
            listOf(Again.flag, Again.count, Again.text, Again.ratio, Again.point))
    }

    @Test
    fun theBusDeliversOnlyNewValuesExceptTheStickyOne() {
        val owner = start(LoginActivity::class.java)
        val bus = BusLiveData<String>()
        // The sticky value is set before anyone observes.
        bus.setValueSticky("sticky")
        val plain = mutableListOf<String>()
        val sticky = mutableListOf<String>()
        // The third argument picks whether an observer receives the sticky value when it
        // subscribes.
        bus.observe(owner, Observer<String> { plain += it }, false)
        bus.observe(owner, Observer<String> { sticky += it }, true)
        assertEquals(listOf<String>(), plain)
        assertEquals(listOf("sticky"), sticky)

        bus.setValue("next")
        assertEquals(listOf("next"), plain)
        assertEquals(listOf("sticky", "next"), sticky)

        // After removeSticky, a new sticky observer receives nothing.
        bus.removeSticky()
        val late = mutableListOf<String>()
        bus.observe(owner, Observer<String> { late += it }, true)
        assertEquals(listOf<String>(), late)
    }

    @Test
    fun answersReadNullAndEmptyValuesAsDefaults() {
        // Code and msg are null, contactPhone is null and number is an empty string.
        val answer = """{"status":{"code":null,"msg":null},"result":{"contactPhone":null,"number":"","createTime":5}}"""
            .toPojo<ResultContainer<OrderResp>>(object : TypeToken<ResultContainer<OrderResp>>() {}.type)
        // A null code reads as 0, so isSuc holds, and a null msg reads as "".
        assertTrue(answer.status.isSuc)
        assertEquals("", answer.status.msg)
        assertEquals(OrderResp(contactPhone = "", number = "", createTime = 5), answer.result)
    }

    /**
     * Kept so a test can check the last result screen after the call returns.
     */
    private var lastScreen: ScanResultActivity? = null

    /** Scans [scan] and returns the error shown, or null on success. */
    private fun errorAfterScanning(scan: HmsScan?): String? {
        val intent = Intent(app, ScanResultActivity::class.java)
        // A null scan starts the screen without the extra.
        scan?.let { intent.putExtra("SCAN_RESULT", it) }
        val screen = start(ScanResultActivity::class.java, intent)
        lastScreen = screen
        // The wait ends as soon as either the success view or the error view exists.
        waitUntil("the result") {
            screen.findViewById<View>(R.id.inflated_success) != null || screen.findViewById<View>(R.id.inflated_error) != null
        }
        // The tip text of the error view, or null when there was no error.
        return screen.findViewById<View>(R.id.inflated_error)?.findViewById<TextView>(R.id.tv_tips_text)?.text?.toString()
    }

    /**
     * Returns -1 while no success has been posted yet, so any later count is higher.
     */
    private fun successes() = LiveDataBus.liveDatas[SysEvent.NetReqSuccess::class.java]?.mVersion ?: -1

    /**
     * The defaults let sp(Point()) take a default value, and data-class equality lets assertEquals
     * compare points.
     */
    data class Point(val x: Int = 0, val y: Int = 0)

    private object Saved {
        /**
         * Each property is stored through sp with the default given here.
         */
        var flag: Boolean by sp(false)
        var count: Long by sp(0L)
        var text: String by sp("")
        var ratio: Float by sp(0f)
        var point: Point by sp(Point())
    }

    /** A second holder with the same names, as a restarted app would read them. */
    private object Again {
        /**
         * The same property names and defaults as Saved, read-only.
         */
        val flag: Boolean by sp(false)
        val count: Long by sp(0L)
        val text: String by sp("")
        val ratio: Float by sp(0f)
        val point: Point by sp(Point())
    }
}
