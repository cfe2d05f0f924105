/*
 * Holds a user's profile data as Gson reads it from JSON, matching each field by its
 * SerializedName key, which equals the property name. Nothing here parses or checks the values.
 */
package com.lanvivio.common.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor, and Gson keeps
 * these defaults for keys missing from the JSON. headPhoto, userCode, realName and datefm then
 * read as empty strings, and the other fields read as null. The score bounds stay strings, and so
 * does isAccess, although isAssessment is a Boolean.
 */
data class UserInfoResp(
    @SerializedName("assessTime")
    var assessTime: String? = null,
    @SerializedName("claimStatus")
    var claimStatus: String? = null,
    @SerializedName("headPhoto")
    var headPhoto: String = "",
    @SerializedName("idcard")
    var idcard: String? = null,
    @SerializedName("inviteCode")
    var inviteCode: String? = null,
    @SerializedName("isAccess")
    var isAccess: String? = null,
    @SerializedName("isAssessment")
    var isAssessment: Boolean? = null,
    @SerializedName("isRealNameAuth")
    var isRealNameAuth: Boolean? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("nxScoreLower")
    var nxScoreLower: String? = null,
    @SerializedName("nxScoreUpper")
    var nxScoreUpper: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("orderStatus")
    var orderStatus: Int? = null,
    @SerializedName("orderStatusName")
    var orderStatusName: String? = null,
    @SerializedName("personClassifyName")
    var personClassifyName: String? = null,
    @SerializedName("sjScore")
    var sjScore: String? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("xyScoreLower")
    var xyScoreLower: String? = null,
    @SerializedName("xyScoreUpper")
    var xyScoreUpper: String? = null,
    @SerializedName("identityFlag")
    var identityFlag: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userCode")
    var userCode: String = "",
    @SerializedName("realName")
    var realName: String = "",

    @SerializedName("datefm")
    var datefm: String = ""
)
