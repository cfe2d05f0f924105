/*
 * Holds one shop record read from JSON with Gson, with each property bound to its JSON key by the
 * SerializedName annotation. The nested organization is parsed through OrganizationResp. All
 * properties are var, so they can be changed after parsing.
 */
package com.dormetor.enterprise.callingscanner.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, and Gson
 * fills in only the keys it finds. For example, parsing {"name":"A"} leaves latitude and longitude
 * at 0.0, settlementTime at 0 and imageUrlList empty. A zero coordinate therefore cannot be told
 * apart from one that was missing from the JSON.
 */
data class ShopResp(
    @SerializedName("addressDescription")
    var addressDescription: String = "",
    @SerializedName("areaCodes")
    var areaCodes: String = "",
    @SerializedName("cityId")
    var cityId: String = "",
    @SerializedName("cityName")
    var cityName: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("imageUrlList")
    var imageUrlList: List<String> = emptyList(),
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("logoUrl")
    var logoUrl: String = "",
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("organization")
    var organization: OrganizationResp = OrganizationResp(),
    @SerializedName("owner")
    var owner: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("settlementTime")
    var settlementTime: Int = 0,
    @SerializedName("shareUrl")
    var shareUrl: String = "",
    @SerializedName("stateId")
    var stateId: String = "",
    @SerializedName("stateName")
    var stateName: String = "",
    @SerializedName("street")
    var street: String = "",
    @SerializedName("tid")
    var tid: String = "",
    @SerializedName("timeZone")
    var timeZone: String = "",
    @SerializedName("zipCode")
    var zipCode: String = ""
)
