/*
 * Central table of ARouter path strings, each built as a module group prefix plus a page name,
 * such as "/module_login/" and "login" giving "/module_login/login". The two Int extras at the end
 * are flag values that UserInterceptorImpl compares with a route's Postcard.extra.
 */
package com.lanvivio.common.router

class Router {
    companion object {

        //模块路由分组
        private const val MODULE_LOGIN = "/module_login/"
        /**
         * Prefixes stay private so only full paths are exposed; each starts and ends with a slash,
         * so appending a page name needs no separator.
         */
        private const val MODULE_MAIN = "/module_main/"
        private const val MODULE_USER = "/module_user/"
        private const val MODULE_SETTING = "/module_setting/"
        private const val MODULE_COURSE = "/module_course/"
        private const val MODULE_COMMON = "/common/"

        /**
         * Built from MODULE_COMMON, declared above them, giving "/common/webview".
         */
        const val MODULE_MAIN_WEBVIEW_COMMON_WEBVIEW = MODULE_COMMON + "webview"
        /**
         * Resolves to "/common/scan".
         */
        const val MODULE_MAIN_WEBVIEW_COMMON_SCAN = MODULE_COMMON + "scan"

        //登录模块
        const val MODULE_LOGIN_ACTIVITY_LOGIN = "${MODULE_LOGIN}login"
        const val MODULE_LOGIN_GUIDE_ACTIVITY = "${MODULE_LOGIN}guide"
        const val MODULE_LOGIN_PERSONAL_INFORMATION_ACTIVITY = "${MODULE_LOGIN}personal"

        // 主界面模块
        const val MODULE_MAIN_ACTIVITY_MAIN = "${MODULE_MAIN}main"
        const val MODULE_MAIN_FRAGMENT_MESSAGE = "${MODULE_MAIN}message"

        const val MODULE_MAIN_ACTIVITY_NEW_INVITE = "${MODULE_MAIN}new_invite"
        const val MODULE_MAIN_ACTIVITY_EMPTY = "${MODULE_MAIN}empty"
        const val MODULE_MAIN_ACTIVITY_PV_DETAIL = "${MODULE_MAIN}value_detail"

        // 用户模块
        const val MODULE_USER_ACTIVITY_MY_INTEREST = "${MODULE_USER}my_interest"
        const val MODULE_USER_FRAGMENT_MAIN = "${MODULE_USER}main"
        /**
         * Paths are plain string constants, so mixed case such as "InitialValueActivity" is part
         * of the path and must stay as written.
         */
        const val MODULE_USER_INITIAL_VALUE_ACTIVITY = "${MODULE_USER}InitialValueActivity"
        const val MODULE_USER_PUBLISH_WORKS_ACTIVITY = "${MODULE_USER}PublishWorksActivity"
        const val MODULE_USER_PUBLISH_SUCCESS_ACTIVITY = "${MODULE_USER}PublishSuccessActivity"
        const val MODULE_USER_ACTIVITY_MY_THEME = "${MODULE_USER}my_theme"
        const val MODULE_USER_ACTIVITY_ADD_THEME = "${MODULE_USER}add_theme"
        const val MODULE_USER_ACTIVITY_MY_PRODUCTION = "${MODULE_USER}my_production"

        // 课程模块
        const val MODULE_COURSE_FRAGMENT_JOB_COURSE = "${MODULE_COURSE}jobcourse"
        /**
         * Resolves to "/module_course/course_detail", in the course group despite the MAIN in its
         * name.
         */
        const val MODULE_MAIN_ACTIVITY_COURSE_DETAIL = "${MODULE_COURSE}course_detail"

        //设置模块
        const val MODULE_SETTING_WEBVIEW_ACTIVITY = "${MODULE_SETTING}WebViewActivity"
        const val MODULE_SETTING_CERTIFICATION_ACTIVITY = "${MODULE_SETTING}CertificationActivity"
        const val MODULE_SETTING_SETTING_ACTIVITY = "${MODULE_SETTING}SettingActivity"
        /**
         * Gives "/module_setting/realNameDialog".
         */
        const val MODULE_SETTING_REALNAME_DIALOG_ACTIVITY =
            "${MODULE_SETTING}realNameDialog"
        const val MODULE_SETTING_CHANGE_PHONE_ACTIVITY = "${MODULE_SETTING}ChangePhoneActivity"
        const val MODULE_SETTING_INVITE_LIST_ACTIVITY = "${MODULE_SETTING}InviteListActivity"
        const val MODULE_SETTING_OPINION_ACTIVITY: String = "${MODULE_SETTING}OpinionActivity"
        const val MODULE_SETTING_OPINION_LIST_ACTIVITY: String = "${MODULE_SETTING}OpinionListActivity"
        const val MODULE_SETTING_INVITE_FRIENDS_ACTIVITY: String = "${MODULE_SETTING}InviteFriendsActivity"


        /**
         * UserInterceptorImpl interrupts a route whose extra equals 1 when AppStore.isLogin is
         * false and lets it continue otherwise.
         */
        const val EXTRAS_LOGIN = 1

        /**
         * UserInterceptorImpl treats 2 like any value other than 1 and always lets such a route
         * continue.
         */
        const val EXTRAS_REALNAME = 2
    }
}
