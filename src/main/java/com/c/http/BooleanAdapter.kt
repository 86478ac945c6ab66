/*
 * Moshi adapter that reads loosely typed JSON as Boolean by coercing strings and numbers, and
 * writes values unchanged.
 */
package com.c.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class BooleanAdapter : JsonAdapter<Boolean>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean() // 直接返回布尔值
            // Case-insensitive, so "FALSE" gives false while "yes" or "1" gives true.
            JsonReader.Token.STRING -> reader.nextString().lowercase() !in listOf("", "false", "0") // 字符串规则转换
            // Any nonzero value, such as 0.5, is true.
            JsonReader.Token.NUMBER -> reader.nextDouble() != 0.0
            else -> {
                // Consumes null, arrays or objects so the reader stays aligned, then yields false.
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
