/*
 * Extension functions that route BusEvent objects through LiveDataBus.liveDatas, a map from event
 * class to BusLiveData. Observers subscribe to the channel of their reified type T. Posting sends
 * the event to its own class's channel and to each direct superclass's channel except BusEvent, so
 * an observer of a sealed parent receives its subclasses' events.
 */
package com.lanvivio.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import kotlin.reflect.full.superclasses

inline fun <reified T : BusEvent> FragmentActivity.observe(sticky: Boolean = false, noinline block: (T) -> Unit) {
    // Creates a channel for every sealed subclass of T before any post. getOrPut then fetches or
    // creates the entry for T itself.
    for (item in T::class.sealedSubclasses) {
        if (!LiveDataBus.liveDatas.containsKey(item.java)) {
            LiveDataBus.liveDatas.putIfAbsent(item.java, BusLiveData<BusEvent>())
        }
    }
    (LiveDataBus.liveDatas.getOrPut(T::class.java) { BusLiveData<T>() } as BusLiveData<T>)
        .observe(this, Observer<T> { block.invoke(it) }, sticky)
}

inline fun <reified T : BusEvent> Fragment.observe(sticky: Boolean = false, noinline block: (T) -> Unit) {
    for (item in T::class.sealedSubclasses) {
        if (!LiveDataBus.liveDatas.containsKey(item.java)) {
            LiveDataBus.liveDatas.putIfAbsent(item.java, BusLiveData<BusEvent>())
        }
    }
    (LiveDataBus.liveDatas.getOrPut(T::class.java) { BusLiveData<T>() } as BusLiveData<T>)
        .observe(this, Observer<T> { block.invoke(it) }, sticky)
}

/**
 * T is the static type at the call site, so a value typed as its sealed parent goes to the
 * parent's channel. Only direct superclasses are reached.
 */
inline fun <reified T : BusEvent> T.post() {
    for (item in T::class.superclasses) {
        if (item != BusEvent::class) {
            (LiveDataBus.liveDatas.getOrPut(item.javaObjectType) { BusLiveData<T>() } as BusLiveData<T>)
                .postValue(this)
        }
    }
    (LiveDataBus.liveDatas.getOrPut(T::class.java) { BusLiveData<T>() } as BusLiveData<T>)
        .postValue(this)
}

/**
 * Routes events the same way as post but uses postValueSticky, and it also creates channels for
 * T's sealed subclasses.
 */
inline fun <reified T : BusEvent> T.postSticky() {
    for (item in T::class.superclasses) {
        if (item != BusEvent::class) {
            (LiveDataBus.liveDatas.getOrPut(item.javaObjectType) { BusLiveData<T>() } as BusLiveData<T>)
                .postValueSticky(this)
        }
    }
    for (item in T::class.sealedSubclasses) {
        if (!LiveDataBus.liveDatas.containsKey(item.java)) {
            LiveDataBus.liveDatas.putIfAbsent(item.java, BusLiveData<BusEvent>())
        }
    }
    (LiveDataBus.liveDatas.getOrPut(T::class.java) { BusLiveData<T>() } as BusLiveData<T>)
        .postValueSticky(this)
}
