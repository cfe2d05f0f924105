package com.lanvivio.common.utils

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities; the last one added is the current one.
 */
class ActivityManagerUtil private constructor() {

    private val activities = Stack<Activity>()

    companion object {
        private val manager by lazy { ActivityManagerUtil() }

        fun getInstance() = manager
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        // BaseActivity calls this from onDestroy, when the activity is already going.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    fun currentActivity(): Activity = activities.lastElement()
}
