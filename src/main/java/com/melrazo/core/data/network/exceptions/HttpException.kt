/*
 * Builds an exception message from the response's toString, adding a newline and the cloneBody
 * result when a body exists.
 */
package com.melrazo.core.data.network.exceptions

import com.melrazo.core.presentation.extension.cloneBody
import okhttp3.Response

class HttpException(response: Response) : Exception(
    response.toString() + (response.body?.cloneBody()?.let { "\n$it" }.orEmpty())
)
