// Stand-in for Huawei ScanKit's ScanUtil (a device's camera scanner, not served here).
// It starts the scanner for a result; whoever plays the scanner answers that request with an
// HmsScan under "SCAN_RESULT".
package com.huawei.hms.hmsscankit

import android.app.Activity
import android.content.Intent
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

object ScanUtil {
    const val ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN"
    const val RESULT = "SCAN_RESULT"

    @JvmStatic
    fun startScan(activity: Activity, requestCode: Int, options: HmsScanAnalyzerOptions?): Int {
        activity.startActivityForResult(Intent(ACTION_SCAN), requestCode)
        return 0
    }
}
