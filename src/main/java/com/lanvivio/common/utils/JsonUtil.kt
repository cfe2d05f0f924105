/*
 * Holds one shared Gson configuration and extension functions that convert objects to JSON and
 * back through it. A separate pair of functions builds a fresh Gson on each call and handles only
 * fields marked with Expose.
 */
package com.lanvivio.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanvivio.common.utils.adapter.DoubleDefault0Adapter
import com.lanvivio.common.utils.adapter.IntegerDefault0Adapter
import com.lanvivio.common.utils.adapter.StringDefaultAdapter
import com.lanvivio.common.utils.factory.AdapterFactory

import java.lang.reflect.Type

/**
 * Declared var, so reassigning it changes what every extension below uses. Double::class.java is
 * primitive double, while Int::class.javaObjectType is boxed Integer. Null fields are written out
 * as JSON null.
 */
var json =  GsonBuilder()
    .enableComplexMapKeySerialization()
    .registerTypeAdapter(Double::class.java,DoubleDefault0Adapter())
    .registerTypeAdapter(String::class.java,StringDefaultAdapter())
    .registerTypeAdapter(Int::class.javaObjectType,IntegerDefault0Adapter())
    .registerTypeAdapterFactory(AdapterFactory())
    .serializeNulls()
    .setDateFormat("yyyy-MM-dd HH:mm:ss")
    .disableHtmlEscaping()
    .create()


/**
 * 对象到JSON
 */
fun Any.toJson(): String? {
    return json.toJson(this)
}

/**
 * JSON到对象
 */
fun <T> String.toPojo(clazz : Class<T>): T {
    return json.fromJson<T>(  this, clazz)
}

/**
 * JSON到对象
 */
fun <T> String.toPojo(token: TypeToken<T>): T {
    return json.fromJson<T>(this, token.type)
}

/**
 * JSON到对象
 */
fun <T> String.toPojo(token: Type): T {
    return json.fromJson<T>(this, token)
}

/**
 * 根据Expose注解导出
 */
fun Any.toExportJson(): String {
    // This fresh Gson carries none of the shared adapters, the date format or the null
    // serialization.
    return GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .disableHtmlEscaping()
        .create()
        .toJson(this)
}

/**
 * 根据Expose注解解析JSON
 */
fun <T> String.toExportPojo(clazz : Class<T>): T{
    return GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .disableHtmlEscaping()
        .create()
        .fromJson<T>(this, clazz)
}
