/*
 * Wraps an observer so it only gets values set after it subscribed, and replays the sticky value
 * on stale dispatches when asked.
 */
package com.lanvivio.common.evenbus

import androidx.lifecycle.Observer

internal class CustomObserverWrapper<T>(
    val observer: Observer<in T>,
    val liveData: BusLiveData<T>,
    val sticky: Boolean
) : Observer<T> {
    private var mLastVersion = liveData.mVersion

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T?) {
        // Equal versions mean nothing new, as on the replay when an observer first becomes active.
        if (mLastVersion >= liveData.mVersion) {
            if (sticky && liveData.mStickyEvent != null) {
                observer.onChanged(liveData.mStickyEvent as T)
            }

            return
        }
        mLastVersion = liveData.mVersion
        observer.onChanged(t)
    }
}
