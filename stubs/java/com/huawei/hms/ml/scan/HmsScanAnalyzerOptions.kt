// Stand-in for Huawei ScanKit's scanner options (not served here); the scanner stand-in takes
// every format, so the options hold nothing.
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor() {
    class Creator {
        fun create() = HmsScanAnalyzerOptions()
    }
}
