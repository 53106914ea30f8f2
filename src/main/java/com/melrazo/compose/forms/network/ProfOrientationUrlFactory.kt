/*
 * Builds the links of the professional orientation tests that a PrrReference field shows in
 * read-only mode: the site's base url, the test path with the test's key, and its name as a query
 * parameter.
 */
package com.melrazo.compose.forms.network

import android.net.Uri

class ProfOrientationUrlFactory(
    val baseUrl: String
) {
    fun createTestUrl(testId: String, testName: String): String =
        Uri.parse(baseUrl).buildUpon()
            .appendEncodedPath("proforientation/test")
            .appendPath(testId)
            .appendQueryParameter("name", testName)
            .build()
            .toString()
}
