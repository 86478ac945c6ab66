package com.c.data

import java.net.InetAddress

data class Doh(
    val id: String,
    val name: String,
    val url: String,
    var ips: List<String> = emptyList()
) {
    // Resolves the configured IPs; null when there are none or resolution fails
    fun getDohHosts(): List<InetAddress>? = try {
        buildList {
            // One unresolvable entry throws and discards every address, not only that entry.
            ips.forEach { add(InetAddress.getByName(it)) }
        }.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
