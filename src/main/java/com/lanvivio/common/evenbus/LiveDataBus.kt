package com.lanvivio.common.evenbus

import java.util.concurrent.ConcurrentHashMap

object LiveDataBus {

    /**
     * Keyed by event class; each class maps to one shared live data. Posted to from any thread,
     * so the map is a concurrent one.
     */
    val liveDatas by lazy {
        ConcurrentHashMap<Class<*>, BusLiveData<*>>()
    }

    /**
     * Returns one shared instance per class, so posters and observers meet on it.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> bus(clz: Class<T>): BusLiveData<T> {
        // Registers a live data for every sealed subclass of T up front
        T::class.sealedSubclasses.forEach {
            if (!liveDatas.containsKey(it.java)) {
                liveDatas.putIfAbsent(it.java, BusLiveData<NormalEvent>())
            }
        }
        return liveDatas.getOrPut(clz) { BusLiveData<T>() } as BusLiveData<T>
    }

    //ui thread background thread can be called
    @Suppress("UNCHECKED_CAST")
    fun <T> postValue(clz: Class<T>, value: T) {
        (liveDatas.getOrPut(clz) { BusLiveData<T>() } as BusLiveData<T>).postValue(value)
    }

    /**
     * Posting before any observer registers still creates the entry; later only sticky observers
     * receive the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> postStickyValue(clz: Class<T>, value: T) {
        (liveDatas.getOrPut(clz) { BusLiveData<T>() } as BusLiveData<T>).postValueSticky(value)
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> with(clz: Class<T>): BusLiveData<T> {
        T::class.sealedSubclasses.forEach {
            if (!liveDatas.containsKey(it.java)) {
                liveDatas.putIfAbsent(it.java, BusLiveData<NormalEvent>())
            }
        }
        return liveDatas.getOrPut(clz) { BusLiveData<T>() } as BusLiveData<T>
    }
}
