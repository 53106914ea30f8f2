/*
 * Hashes a string with a named MessageDigest and returns uppercase hex, two characters per digest
 * byte.
 */
package com.melrazo.core.data.network

import java.security.MessageDigest

object HashUtils {

    fun sha512(input: String) = hashString("SHA-512", input)

    fun sha256(input: String) = hashString("SHA-256", input)

    fun sha1(input: String) = hashString("SHA-1", input)

    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest.getInstance(type).digest(input.toByteArray())
        val hexChars = CharArray(bytes.size * 2)
        bytes.forEachIndexed { index, byte ->
            val unsignedInt = byte.toInt().and(0xff)
            hexChars[index * 2] = "0123456789ABCDEF"[unsignedInt shr 4]
            hexChars[index * 2 + 1] = "0123456789ABCDEF"[unsignedInt and 0x0f]
        }
        return String(hexChars)
    }

}
