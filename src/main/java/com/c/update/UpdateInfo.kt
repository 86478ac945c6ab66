package com.c.update

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The answer of the update check; the APK at url is checked against hash.
 */
@Serializable
data class UpdateInfo(
    val hasUpdate: Boolean = false,
    val isForce: Boolean = false,
    val isSilent: Boolean = false,
    val isIgnorable: Boolean = true,
    val isIgnored: Boolean = false,
    val isShowNotification: Boolean = false,
    val exit: Boolean = false,
    val url: String = "",
    val hash: String = "",
    val updateContent: String = ""
) {
    companion object {
        private val format = Json { ignoreUnknownKeys = true }

        fun fromJson(json: String): UpdateInfo = format.decodeFromString(serializer(), json)
    }
}
