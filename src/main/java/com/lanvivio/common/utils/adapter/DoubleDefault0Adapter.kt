/*
 * Gson adapter for Double that gives 0.0 for a JSON null or an empty string.
 */
package com.lanvivio.common.utils.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a null or empty value as 0.0 instead of failing.
 */
class DoubleDefault0Adapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Double = when (reader.peek()) {
        // The null must be consumed so that the reader moves on to the next token.
        JsonToken.NULL -> 0.0.also { reader.nextNull() }
        JsonToken.STRING -> reader.nextString().let { if (it.isEmpty()) 0.0 else it.toDouble() }
        else -> reader.nextDouble()
    }
}
