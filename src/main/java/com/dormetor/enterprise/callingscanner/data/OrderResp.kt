/*
 * Gson model of an order: contact name and phone, order number and a numeric creation time.
 */
package com.dormetor.enterprise.callingscanner.data

import com.google.gson.annotations.SerializedName

data class OrderResp(
    @SerializedName("contactPhone")
    var contactPhone: String = "",
    @SerializedName("contactFullName")
    var contactFullName: String = "",
    @SerializedName("createTime")
    var createTime: Long = 0,
    @SerializedName("number")
    var number: String = ""
)
