/*
 * Thin Android Base64 helpers using NO_WRAP, so encoded output never contains line breaks.
 */
package com.lanvivio.common.utils

import android.util.Base64

fun String.decriptBase64(): String? {
    return String(Base64.decode(this, Base64.NO_WRAP))
}

fun ByteArray.encripyBase64(): String? {
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

fun String.encriptBase64(): String? {
    return Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)
}
