/*
 * String helpers for display: size, colour and background spans, masking of phone numbers and
 * names, phone checks, digit grouping, score labels, URL encoding and decoding, and query-value
 * extraction; no function shares state with another.
 */
package com.lanvivio.common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.TextAppearanceSpan
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern
import org.xmlpull.v1.XmlPullParserException

/***
 * xx.xx style Price format
 */
fun String.priceFormat(prefixSize:Int = 10,suffixSize:Int = 10): SpannableString {
    val spanString = SpannableString(this)
    // The string needs at least one character, or the span range is out of bounds; a prefixSize of
    // 0 leaves the first character at its normal size, and sizes are in dip because the second
    // argument is true.
    if(prefixSize!=0){
        spanString.setSpan(
            AbsoluteSizeSpan(prefixSize, true),
            0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Only the last character gets suffixSize, so in "¥12.50" the sizes land on "¥" and the final
    // "0".
    spanString.setSpan(
        AbsoluteSizeSpan(
            suffixSize,
            true
        ), spanString.length - 1, spanString.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spanString
}

/**
 * hide phone number
 */
fun String.handPhoneNum(): String {
    // Replaces indices 3 to 6 with four asterisks: "12345678901" gives "123****8901"; strings
    // shorter than 7 characters throw.
    return this.replaceRange(3, 7, "****")
}

/**
 * check phone num is legal
 */
fun String.isPhoneNumLegal(): Boolean {
    // Accepts exactly 11 digits that start with 1, with any digit in second place.
    val NEW_REGEX_PHONE = "^((1[0-9]))\\d{9}$"
    val pattern = Pattern.compile(NEW_REGEX_PHONE)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isPhoneNumLegal2(): Boolean {
    // The other characters are not checked, so any 11-character string starting with "1" passes.
    return this.startsWith("1") && this.length == 11
}

/**
 * xxx,xxx three spilt
 */
fun String.toSplitString(st: String): String {
    val list = arrayListOf<String>()
    val len = this.length / 3
    // Full three-character groups are cut from the right. For "1234567": len is 2, i=1 takes (4,7)
    // "567", i=2 takes (1,4) "234", the head is "1", and the result is "1,234,567". For "123456"
    // the loop stops at 1 so "123" is left for the head.
    for (i in 1..if (this.length % 3 == 0) len - 1 else len) {
        val s =
            this.substring(this.lastIndex - 3 * i + 1, this.lastIndex - 3 * i + 4)
        println("${this.lastIndex - 3 * i + 1}--${this.lastIndex - 3 * i + 4} -- $s")
        list.add(s)
    }
    // the leading group holds a full three digits when the length divides by 3
    val s = this.substring(0, if (this.isNotEmpty() && this.length % 3 == 0) 3 else this.length % 3)
    list.add(s)
    list.reverse()
    // The groups were collected right to left; reversing them restores reading order. An empty
    // string gives "".
    return list.joinToString(separator = st)
}

/**
 * format num
 */
fun String.formatNum(): String {
    // Non-numeric input throws NumberFormatException; the default locale decides the decimal mark,
    // and "3.14159" gives "3.14".
    return String.format("%.2f", this.toDouble())
}

/**
 * create a function, if String's length is more than 4,then subString(0,4) and join "..."
 */
fun String.split(): String {
    // "abcdef" gives "abcd..."; four characters or fewer come back unchanged.
    return if (this.length > 4) {
        "${this.substring(0, 4)}..."
    } else this
}

/**
 * 电话号码脱敏
 */
fun String?.valueFormat(): String {
    // Only the first character is masked: "abc" gives "*bc"; null or empty gives "".
    return if (!this.isNullOrEmpty()) {
        "*${this.subSequence(1, this.length)}"
    } else ""
}

fun String?.nameFormat(): String? {
    if (!this.isNullOrEmpty() && this.length >= 2) {
        // Only the second character is masked: "abc" gives "a*c"; shorter strings and null are
        // returned unchanged.
        return this.replaceRange(1..1, "*")
    }
    return this
}

fun String.BackgroundcolorSpan(
    color: Int,
    start: Int,
    end: Int
): SpannableString {
    val backgroundSpan = BackgroundColorSpan(color)
    val ss = SpannableString(this)
    ss.setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

fun String.textcolorSpan(
    context: Context,
    color: Int,
    size: Int,
    start: Int,
    end: Int
): SpannableString {
    val colorSpan = SpannableString(this)
    var colors: ColorStateList? = null
    // color is a resource id. Below API 23 it is parsed as colour XML, and on a parse failure
    // colors stays null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        colors = context.getColorStateList(color)
    } else {
        try {
            colors = ColorStateList.createFromXml(
                context.resources,
                context.resources.getXml(color)
            )
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // The span uses the serif family, normal style, and size in pixels; inclusive edges let text
    // inserted at either end take the span.
    colorSpan.setSpan(
        TextAppearanceSpan("serif", 0, size, colors, colors),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return colorSpan
}

/** 胜场分转字符串 */
fun String?.toScore(): String {
    return if (this.isNullOrEmpty()) {
        "--"
    } else {
        this + "万"
    }
}

fun Int?.toScore(): String {
    // Zero also gives "--", whereas the String version turns "0" into "0万".
    return if (this == null || this == 0)
        "--"
    else
        this.toString() + "万"
}

//******************************urlEncode_decode*****************/
fun String?.toUrlEncode(): String {
    if (this != null) {
        try {
            // Form encoding is used, so a space becomes "+"; null or a failure gives "".
            return toByteArray(Charsets.UTF_8).let { bytes ->
                URLEncoder.encode(
                    String(bytes, Charsets.UTF_8),
                    "UTF-8"
                )
            }
        } catch (e: Exception) {

        }
    }
    return ""
}

fun String?.toUrldecode(): String {
    if (this != null) {
        try {
            // Decodes with the platform default charset and turns "+" into a space; a malformed
            // "%" sequence throws, which ends in "".
            return URLDecoder.decode(this)
        } catch (e: Exception) {

        }
    }
    return ""
}

fun String.getTeamId(): String? {
    // The value runs to the next "&" or the end: "a?teamId=42&b=1" gives "42".
    val regex = "teamId=([^&]*)"
    return Regex(pattern = regex).find(this)?.groups?.get(1)?.value
}

fun String.getInviteCode(): String? {
    // The value runs to the next "&" or the end, so a last parameter is found too.
    val regex = "inviteCode=([^&]*)"
    return Regex(pattern = regex).find(this)?.groups?.get(1)?.value
}
