/*
 * Holds an organization record parsed from JSON by Gson, with each property bound to its JSON key
 * and loosely typed fields kept as Any?.
 */
package com.dormetor.enterprise.callingscanner.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, leaving a missing key at its default, such as an empty string or false.
 */
data class OrganizationResp(
    @SerializedName("address")
    var address: Any? = null,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("latitude")
    var latitude: Any? = null,
    @SerializedName("longitude")
    var longitude: Any? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("parentId")
    var parentId: Any? = null,
    @SerializedName("phone")
    var phone: Any? = null,
    @SerializedName("shortName")
    var shortName: String = "",
    @SerializedName("subOrganizations")
    var subOrganizations: Any? = null,
    @SerializedName("tid")
    var tid: String = "",
    @SerializedName("timeZone")
    var timeZone: String = "",
    @SerializedName("topLevel")
    var topLevel: Boolean = false
)
