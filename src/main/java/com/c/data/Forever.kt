package com.c.data

/**
 * @property url String
 * @property email String
 */
data class Forever(val url: String, val email: String)
