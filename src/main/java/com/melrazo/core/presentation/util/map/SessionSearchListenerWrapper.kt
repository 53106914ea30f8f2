/*
 * Adapts MapKit's search listener interface to two lambdas, forwarding each response or error
 * unchanged to the matching action, so callers can pass functions instead of an object.
 */
package com.melrazo.core.presentation.util.map

import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.Session
import com.yandex.runtime.Error

class SessionSearchListenerWrapper(
    private val searchResponseAction: ((Response) -> Unit),
    private val searchErrorAction: ((Error) -> Unit)
) : Session.SearchListener {

    override fun onSearchResponse(response: Response) {
        searchResponseAction(response)
    }

    override fun onSearchError(error: Error) {
        searchErrorAction(error)
    }
}
