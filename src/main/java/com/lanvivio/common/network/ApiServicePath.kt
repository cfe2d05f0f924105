/*
 * Holds the relative path prefixes for the backend services. The shop, app and sms paths are each
 * built by appending one segment to the public path, while the api-app path stands on its own, and
 * each getter returns its stored string unchanged.
 */
package com.lanvivio.common.network

/**
 * 后台模块api路径 存储
 */
class ApiServicePath {
    /**
     * Properties initialize in declaration order, so publicPath must stay above the paths that
     * embed it, or they would read it before it is set.
     */
    companion object {
        /**
         * 公用服务地址
         */
        private val publicPath = "api/calling/scanner/"
        fun getPublic(): String {
            return publicPath
        }
        /**
         * 商家服务地址
         */
        private val shopPath = "${publicPath}shop/"

        /**
         * For example, this returns "api/calling/scanner/shop/".
         */
        fun getShop(): String {
            return shopPath
        }

        /**
         * 应用服务地址
         */
        private val appPath = "${publicPath}app/"

        fun getApp(): String {
            return appPath
        }

        /**
         * 短信服务地址
         */
        private val smsPath = "${publicPath}sms/"

        fun getSms(): String {
            return smsPath
        }

        /**
         * app服务地址
         */
        private val apiAppPath = "api/app/"

        fun getApiApp(): String {
            return apiAppPath
        }
    }
}
