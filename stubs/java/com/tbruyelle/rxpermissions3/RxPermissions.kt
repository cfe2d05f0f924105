// Stand-in for RxPermissions 3 (not served here): the app only constructs it.
package com.tbruyelle.rxpermissions3

import androidx.fragment.app.FragmentActivity

class RxPermissions(private val activity: FragmentActivity)
