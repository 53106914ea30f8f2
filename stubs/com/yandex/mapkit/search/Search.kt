/*
 * Stand-in for MapKit's geosearch (see com.yandex.mapkit.MapKitFactory), whose geocoder lives on its maker's
 * servers: a search manager whose sessions answer every query with an error, as the search does offline. The
 * response types carry what the app reads of a result.
 */
package com.yandex.mapkit.search

import android.os.Handler
import android.os.Looper
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

enum class SearchType { NONE, GEO, BIZ }

class SearchOptions {
    var searchTypes = 0
        private set

    fun setSearchTypes(searchTypes: Int): SearchOptions = apply { this.searchTypes = searchTypes }
}

class Address(val components: List<Component>) {
    class Component(val name: String, val kinds: List<Kind>) {
        enum class Kind { UNKNOWN, COUNTRY, REGION, PROVINCE, AREA, LOCALITY, DISTRICT, STREET, HOUSE }
    }
}

class ToponymObjectMetadata(val address: Address)

class MetadataContainer(private val items: List<Any>) {
    fun <T> getItem(type: Class<T>): T? = items.firstOrNull(type::isInstance)?.let(type::cast)
}

class GeoObject(val boundingBox: BoundingBox?, val metadataContainer: MetadataContainer)

class GeoObjectCollection(val children: List<Item>) {
    class Item(val obj: GeoObject?)
}

class Response(val collection: GeoObjectCollection)

class Session internal constructor(private val listener: SearchListener) {
    interface SearchListener {
        fun onSearchResponse(response: Response)
        fun onSearchError(error: com.yandex.runtime.Error)
    }

    private var cancelled = false

    /**
     * Every session answers with onSearchError on the main looper and never calls
     * onSearchResponse, whatever the query; real MapKit sessions ask its geosearch service and can
     * return results. A cancel() made before the post runs drops the error.
     */
    internal fun start() {
        Handler(Looper.getMainLooper()).post {
            if (!cancelled) listener.onSearchError(com.yandex.runtime.Error("The geosearch service is not available"))
        }
    }

    fun cancel() {
        cancelled = true
    }
}

class SearchManager internal constructor(val type: SearchManagerType) {
    fun submit(point: Point, zoom: Int?, searchOptions: SearchOptions, listener: Session.SearchListener): Session =
        Session(listener).also { it.start() }

    fun submit(text: String, geometry: Geometry, searchOptions: SearchOptions, listener: Session.SearchListener): Session =
        Session(listener).also { it.start() }
}

class SearchFactory private constructor() {
    fun createSearchManager(type: SearchManagerType) = SearchManager(type)

    companion object {
        private val instance = SearchFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
