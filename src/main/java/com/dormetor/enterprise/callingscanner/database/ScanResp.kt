package com.dormetor.enterprise.callingscanner.database

/**
 * Every field has a default, so a no-argument constructor also exists.
 */
data class ScanResp(
    var id: Int = 0,
    var name: String = "",
    var time: String = "",
    var phoneNumber: String = "",
    var number: String = "",
    var merchantId: String = ""
)
