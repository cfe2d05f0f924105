/*
 * Gson adapter for Int that gives 0 for a JSON null or an empty string.
 */
package com.lanvivio.common.utils.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a null or empty value as 0 instead of failing.
 */
class IntegerDefault0Adapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int = when (reader.peek()) {
        // The null must be consumed, or the reader stays on it.
        JsonToken.NULL -> 0.also { reader.nextNull() }
        // For example, "" reads as 0 and "7" reads as 7. A string such as "7.5" makes toInt throw
        // NumberFormatException.
        JsonToken.STRING -> reader.nextString().let { if (it.isEmpty()) 0 else it.toInt() }
        else -> reader.nextInt()
    }
}
