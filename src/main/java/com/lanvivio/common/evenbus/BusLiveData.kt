/*
 * MutableLiveData that counts every set or post in a version number and can hold a sticky value,
 * so the observers it wraps can skip values set before they subscribed.
 */
package com.lanvivio.common.evenbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lanvivio.common.utils.logi

class BusLiveData<T> : MutableLiveData<T>() {

    companion object {
        const val START_VERSION = -1
    }

    /**
     * Starts at -1 and rises by one on each setValue or postValue at call time, so two posts make
     * it 1 even before delivery.
     */
    var mVersion = START_VERSION

    /**
     * Replayed to sticky observers until removeSticky clears it.
     */
    var mStickyEvent: T? = null

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, CustomObserverWrapper(observer, this, false))
    }

    fun observe(owner: LifecycleOwner, observer: Observer<T>, sticky: Boolean) {
        super.observe(owner, CustomObserverWrapper(observer, this, sticky))
    }

    override fun setValue(value: T) {
        logi("setValue:" + value)
        mVersion++
        super.setValue(value)
    }

    override fun postValue(value: T) {
        mVersion++
        super.postValue(value)
    }

    fun setValueSticky(value: T) {
        mStickyEvent = value
        setValue(value)
    }

    fun postValueSticky(value: T) {
        mStickyEvent = value
        postValue(value)
    }

    fun removeSticky() {
        mStickyEvent = null
    }

}
