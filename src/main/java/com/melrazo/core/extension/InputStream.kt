/*
 * Reads a whole stream into a String using the platform default charset and always closes the
 * stream afterwards.
 */
package com.melrazo.core.extension

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun InputStream.getContent(): String {
    val reader = BufferedReader(InputStreamReader(this))
    val sb = StringBuilder()

    try {
        reader.forEachLine { line ->
            sb.append(line)
            // Each line, including the last one, ends with '\n', so original line endings such as
            // CRLF become LF.
            sb.append('\n')
        }
    } catch (e: IOException) {
        // A read error is only printed. The text read so far is still returned.
        e.printStackTrace()
    } finally {
        try {
            close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    return sb.toString()
}
