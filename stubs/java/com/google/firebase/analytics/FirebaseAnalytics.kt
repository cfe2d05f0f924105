// Stand-in for Firebase Analytics (a reporting service, not served here): each event is written
// to the log under the tag FirebaseAnalytics instead of being reported.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

object FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.joinToString { "$it=${params.get(it)}" } ?: ""
        Log.i("FirebaseAnalytics", "$name {$values}")
    }
}
