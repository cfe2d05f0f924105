/*
 * Gson calls create for each type it needs. This factory answers for Double, Int and String with
 * the default-value adapters and returns null for every other type.
 */
package com.lanvivio.common.utils.factory

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.lanvivio.common.utils.adapter.DoubleDefault0Adapter
import com.lanvivio.common.utils.adapter.IntegerDefault0Adapter
import com.lanvivio.common.utils.adapter.StringDefaultAdapter

/**
 * Supplies the default-value adapters for the primitive and boxed forms alike, which
 * registerTypeAdapter matches only one of.
 */
class AdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = when (type.rawType) {
        // rawType is the primitive double for a `double` field and java.lang.Double for a boxed
        // one. Both must be listed.
        Double::class.java, Double::class.javaObjectType -> DoubleDefault0Adapter()
        Int::class.java, Int::class.javaObjectType -> IntegerDefault0Adapter()
        // Only the class itself is matched. Long, Float and other types get null here.
        String::class.java -> StringDefaultAdapter()
        else -> null
    } as TypeAdapter<T>?
}
