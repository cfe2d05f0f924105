// Stand-in for Firebase's ktx entry point (a reporting service whose ktx package is not served).
package com.google.firebase.ktx

object Firebase
