/*
 * Keeps app-wide settings in MMKV through sp delegates, each stored under its property name, so
 * values persist across restarts.
 */
package com.lanvivio.common.store

object AppStore : Store() {

    var isLogin: Boolean by sp(false)

    var merchantId: String by sp("");

    var shopName:String by sp("")

    var tid:String by sp("")

    var orgId:String by sp("")

    var smsTemplate:String by sp("")

    var qrcodeStringTemp:String by sp("")

    // 上次点击的时间
    var lastClickTime: Long by sp(0L)

}
