/*
 * Serializable error payload; when a field is missing on decoding, its default applies: code 500
 * or "http fail".
 */
package com.c.data

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBody(
    val code: Int = 500,
    val message: String = "http fail",
)
