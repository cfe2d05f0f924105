/*
 * Holds the fields of a user's score and identity record so that Gson can fill them from a JSON
 * response. Each property maps to the JSON key named in its SerializedName annotation, so renaming
 * a Kotlin property leaves the JSON key the same. Every property is nullable and defaults to null,
 * so a key that is missing from the JSON leaves its property null. Properties are var, so a caller
 * can change them after parsing.
 */
package com.lanvivio.common.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also makes a no-argument constructor, which Gson
 * calls before it sets the fields it finds in the JSON. Properties typed Any? or List<Any?> take
 * Gson's generic shapes: a JSON number becomes a Double (7 becomes 7.0), a string becomes a
 * String, and an object becomes a map. Int? properties need whole numbers, so a value like 3.5
 * makes Gson throw a JsonSyntaxException.
 */
data class ScoreInfoResp(
    @SerializedName("acceptStatus")
    var acceptStatus: String? = null,
    @SerializedName("assessType")
    var assessType: String? = null,
    @SerializedName("assessValid")
    var assessValid: Int? = null,
    @SerializedName("auditStatus")
    var auditStatus: Int? = null,
    @SerializedName("caiFour")
    var caiFour: Any? = null,
    @SerializedName("caiOne")
    var caiOne: Any? = null,
    @SerializedName("caiThree")
    var caiThree: Any? = null,
    @SerializedName("caiTwo")
    var caiTwo: Any? = null,
    @SerializedName("certificateCode")
    var certificateCode: Any? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("creativeScore")
    var creativeScore: Any? = null,
    @SerializedName("delStatus")
    var delStatus: Any? = null,
    @SerializedName("fastAssessValid")
    var fastAssessValid: Int? = null,
    @SerializedName("financialScoreInfos")
    var financialScoreInfos: List<Any?>? = null,
    @SerializedName("financialScoreLower")
    var financialScoreLower: Int? = null,
    @SerializedName("financialScoreUpper")
    var financialScoreUpper: Int? = null,
    @SerializedName("headPhoto")
    var headPhoto: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("idCardStatus")
    var idCardStatus: Any? = null,
    @SerializedName("idCardType")
    var idCardType: Any? = null,
    @SerializedName("idcard")
    var idcard: String? = null,
    @SerializedName("identityFlag")
    var identityFlag: Int? = null,
    @SerializedName("identityId")
    var identityId: String? = null,
    @SerializedName("identityName")
    var identityName: String? = null,
    @SerializedName("industryName")
    var industryName: String? = null,
    @SerializedName("initScore")
    var initScore: Any? = null,
    @SerializedName("integrityRecord")
    var integrityRecord: Any? = null,
    @SerializedName("largeIcon")
    var largeIcon: String? = null,
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("levelIcon")
    var levelIcon: String? = null,
    @SerializedName("levelId")
    var levelId: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("postScoreInfos")
    var postScoreInfos: List<Any?>? = null,
    @SerializedName("postScoreLower")
    var postScoreLower: Int? = null,
    @SerializedName("postScoreUpper")
    var postScoreUpper: Int? = null,
    @SerializedName("questionStatus")
    var questionStatus: Int? = null,
    @SerializedName("rank")
    var rank: Any? = null,
    @SerializedName("realName")
    var realName: String? = null,
    @SerializedName("resultId")
    var resultId: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("socialScore")
    var socialScore: Int? = null,
    @SerializedName("subLevel")
    var subLevel: String? = null,
    @SerializedName("updateTime")
    var updateTime: Any? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("userIdcard")
    var userIdcard: String? = null,
    @SerializedName("userMobile")
    var userMobile: String? = null,
    @SerializedName("userName")
    var userName: String? = null
)
