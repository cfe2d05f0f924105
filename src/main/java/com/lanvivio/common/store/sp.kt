/*
 * Supplies a property delegate that persists a value in the default MMKV instance under the
 * property's name. The default value's runtime type picks the encoding: Boolean, Long and Float
 * are stored natively, a String as Base64 text, and other objects as Base64 of their Gson JSON,
 * read back as the default's class. Without a default MMKV instance, writes are dropped.
 */
package com.lanvivio.common.store

import com.google.gson.Gson
import com.lanvivio.common.utils.decriptBase64
import com.lanvivio.common.utils.encriptBase64
import com.lanvivio.common.utils.encripyBase64
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class sp<T>(private val defaultValue: T) : ReadWriteProperty<Any, T> {
    private val mmkv: MMKV? = MMKV.defaultMMKV()
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val name = property.name
        return mmkv?.run {
            when (val default = defaultValue) {
                is Boolean ->
                    decodeBool(name, default)
                is Long ->
                    decodeLong(name, default)
                is String -> {
                    val encode = default.encriptBase64()
                    // A missing key returns the Base64 of the default, which decodes back to the
                    // default itself.
                    val value = decodeString(name, encode)
                    if (value != null) {
                        value.decriptBase64()?:defaultValue
                    } else {
                        defaultValue
                    }
                }
                is Float ->
                    decodeFloat(name, default)
                is Any ->
                    gson.fromJson(
                        getString(name, "JTdCJTdE")?.decriptBase64()?:"{}",
                        default!!::class.java
                    )
                else ->
                    null
            }
        } as T
    }


    /**
     * Branches on the new value's type, so its encodings must stay aligned with getValue's
     * branches on the default's type.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val name = property.name
        mmkv?.let {
            when (value) {
                // Removing the key makes the next read fall back to the default.
                null -> it.removeValueForKey(name)
                is Boolean ->
                    it.encode(name, value)
                is Long ->
                    it.encode(name, value)
                is String ->
                    it.encode(name, value.toByteArray().encripyBase64())
                is Float ->
                    it.encode(name, value)
                else ->
                    it.encode(name, gson.toJson(value).toByteArray().encripyBase64())
            }
        }
    }
}
