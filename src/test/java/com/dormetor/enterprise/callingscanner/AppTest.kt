package com.dormetor.enterprise.callingscanner

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvivio.common.network.NetworkConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Each test runs the app as Robolectric hosts it, against the shop server stand-in on a free port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    val smsOut = ByteArrayOutputStream()
    lateinit var server: ShopServer

    @Before
    fun startServer() = serve("stubs/server/shop-data.json")

    @After
    fun stopServer() = server.stop()

    /** Serves another data file; the app asks it from its next request on. */
    fun serve(dataFile: String) {
        if (::server.isInitialized) server.stop()
        server = ShopServer(dataFile, 0, PrintStream(smsOut, true))
        NetworkConfig.httpApiUrl = server.url()
    }

    /** The shipped data with the release changed, as a file of this test. */
    fun serveRelease(version: String, forceUpdate: Boolean) {
        val data = File("stubs/server/shop-data.json").readText()
            .replace(Regex("\"version\": \"[^\"]*\", \"forceUpdate\": \\w+"), "\"version\": \"$version\", \"forceUpdate\": $forceUpdate")
        serve(File.createTempFile("shop-data", ".json").apply { writeText(data); deleteOnExit() }.path)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until the answers from the server's threads have arrived. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(20)
        }
    }

    fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().get()

    /** Starts the activity that the app asked for last, as Android would. */
    fun startNext(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        return start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    fun nextStartedClass(): String? = shadowOf(app).nextStartedActivity?.component?.className

    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The showing dialog with a text that starts with [text] (QMUI ends a title with a zero-width space). */
    fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { dialog -> dialog.isShowing && texts(dialog.window!!.decorView).any { it.startsWith(text) } }

    fun click(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(root) ?: error("no view with text $text")).performClick()
        idle()
    }
}
