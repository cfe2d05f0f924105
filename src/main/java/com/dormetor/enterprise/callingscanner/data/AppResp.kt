/*
 * Gson model of an app update check: download link, version, and whether an update exists or is
 * forced.
 */
package com.dormetor.enterprise.callingscanner.data

import com.google.gson.annotations.SerializedName

data class AppResp(
    @SerializedName("downloadUrl")
    var downloadUrl: String = "",
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false,
    @SerializedName("hasNewVersion")
    var hasNewVersion: Boolean = false,
    @SerializedName("version")
    var version: String = ""
)
