/*
 * Drives a map screen where the user picks the place to search vacancies around. Filter
 * parameters, the device location or a default region become camera moves, and camera moves become
 * new filter parameters and a readable address. The view observes the three LiveData fields and
 * reports camera movement through handleCameraPositionChanged. That method writes a location and
 * radius into the filters and starts a reverse geocoding search with the MapKit search manager.
 * Starting from a region runs a text query instead, whose first result's bounding box is posted
 * for the view to fit. Each search kind keeps at most one live session, which is cancelled when it
 * is replaced and in onCleared.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.Manifest
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.LocationModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.permissions.PermissionsManager
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.util.location.LocationManager
import com.melrazo.core.presentation.util.map.SessionSearchListenerWrapper
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata
import kotlin.math.roundToInt
import kotlin.reflect.KFunction1
import timber.log.Timber

class VacanciesMapViewModel(
    private val regionsRepo: RegionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val permissionsManager: PermissionsManager,
    private val navigationManager: NavigationManager,
    app: Application,
) : BaseViewModel(app) {

    companion object {
        private const val DEFAULT_COUNTRY = "Россия"
        /**
         * Limits the region text query to this area, passed as the search geometry in
         * searchAreaByRegion.
         */
        private val DEFAULT_COUNTRY_AREA = BoundingBox(Point(35.0, -12.0), Point(85.0, -167.0))
        private val DEFAULT_POINT = Point(55.752220, 37.615560)
        private const val DEFAULT_ZOOM = 8f
        /**
         * These templates assemble the address, so locality "A", street "B" and house "5" give "A,
         * B 5".
         */
        private const val STRING_TEMPLATE_STREET = ", %s"
        private const val STRING_TEMPLATE_HOUSE = " %s"

        const val CLUSTER_RADIUS = 25.0
        /**
         * This is written into the filters together with a reset to the first page whenever the
         * user finishes moving the circle.
         */
        private const val ITEMS_PAGE_SIZE = 2000
        private const val FIRST_PAGE_INDEX = 0
    }

    private val locationManager by lazyUnsynchronized { LocationManager(app) }

    /**
     * Both search kinds share these options, which ask for geographic results only.
     */
    private val searchOptions = SearchOptions().apply { setSearchTypes(SearchType.GEO.ordinal) }
    private val searchManager: SearchManager by lazyUnsynchronized {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)
    }
    /**
     * Each field holds the session still in flight, so that starting a new search of the same kind
     * cancels the old one and only the latest result is posted.
     */
    private var searchAddressByPointSession: Session? = null
    private var searchAreaByRegionSession: Session? = null
    private var addressSearchZoom = DEFAULT_ZOOM

    private val _cameraPosition = MutableLiveData<CameraPosition>()
    val cameraPosition: LiveData<CameraPosition> = _cameraPosition

    private val _cameraBoundingBox = MutableLiveData<BoundingBox>()
    val cameraBoundingBox: LiveData<BoundingBox> = _cameraBoundingBox

    private val _searchAddress = MutableLiveData<String>()
    val searchAddress: LiveData<String> = _searchAddress

    /**
     * Cancelling the pending sessions keeps their callbacks from posting values after the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        searchAddressByPointSession?.cancel()
        searchAreaByRegionSession?.cancel()
    }

    fun clickApplyButton() {
        navigationManager.navigateBack()
    }

    /**
     * Returns false only when the filters hold neither a location nor a region, which leaves the
     * caller to pick another start. A stored location is used with the cached zoom, or 8 if none
     * was cached. A region instead starts an asynchronous search whose bounding box arrives later.
     */
    fun setupStartLocation(filterParams: VacancyFilterParams): Boolean {
        val location = filterParams.location
        return when {
            location != null -> {
                val point = location.toPoint()
                updateCameraPosition(point, filterParams.cachedMapZoom ?: DEFAULT_ZOOM)
                true
            }
            else -> {
                val region = filterParams.region ?: return false
                searchAreaByRegion(
                    region,
                    filterParams.subRegion
                ) { _cameraBoundingBox.postValue(it) }
                true
            }
        }
    }

    /**
     * Runs on every camera change. The filters are rewritten only when the movement ends, but the
     * address lookup runs every time. The lookup uses the region names from the filterParams
     * passed in, which are the values from before this update.
     */
    fun handleCameraPositionChanged(
        circleStartPoint: Point,
        circleCenterPoint: Point,
        cameraPosition: CameraPosition,
        isChangingPositionEnd: Boolean,
        filterParams: VacancyFilterParams,
        updateFilterParams: KFunction1<(VacancyFilterParams) -> VacancyFilterParams, Unit>
    ) {
        if (isChangingPositionEnd) {
            // Geo.distance gives metres between a point on the circle's edge and its centre, so
            // 2500 m becomes a radius of 2.5 km.
            val radiusInKm = (Geo.distance(circleStartPoint, circleCenterPoint) / 1000).toFloat()
            // Region and subregion are cleared because the map point now defines the search area.
            updateFilterParams {
                it.copy(
                    currentPage = FIRST_PAGE_INDEX,
                    pageSize = ITEMS_PAGE_SIZE,
                    region = null,
                    subRegion = null,
                    location = LocationModel(cameraPosition.target),
                    maxDistance = radiusInKm,
                    cachedMapZoom = cameraPosition.zoom
                )
            }
        }
        addressSearchZoom = cameraPosition.zoom
        searchAddressByPoint(
            cameraPosition.target,
            filterParams.region,
            filterParams.subRegion
        )
    }

    /**
     * When permission is missing, the request is launched instead, and its result comes back
     * through handleUserPermissionResult.
     */
    fun requestUserLocation(requestPermissionLauncher: ActivityResultLauncher<String>) {
        if (!permissionsManager.areLocationPermissionsGranted()) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        updateCameraPositionFromUserLocation()
    }

    /**
     * The fallback order is: the device location if granted, then the repo's default region, then
     * the default point.
     */
    fun handleUserPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            updateCameraPositionFromUserLocation()
            return
        }
        val regionAndSubRegion = regionsRepo.getDefaultRegionAndSubRegion()
        val region = regionAndSubRegion.region
        if (region != null) {
            searchAreaByRegion(
                region,
                regionAndSubRegion.subRegion
            ) { _cameraBoundingBox.postValue(it) }
            return
        }
        updateCameraPosition()
    }

    private fun setMapSearchResponse(
        response: Response,
        currentRegion: RegionModel?,
        currentSubRegion: RegionModel?
    ) {
        // Only the first result is read, and a missing result or missing toponym metadata yields
        // an empty component list.
        val addressComponents = response.collection.children.firstOrNull()?.obj
            ?.metadataContainer
            ?.getItem(ToponymObjectMetadata::class.java)
            ?.address
            ?.components ?: emptyList()

        val locality = addressComponents.firstOrNull { component ->
            component.kinds.contains(Address.Component.Kind.LOCALITY)
        }?.name ?: ""

        val street = addressComponents.firstOrNull { component ->
            component.kinds.contains(Address.Component.Kind.STREET)
        }?.name?.let {
            STRING_TEMPLATE_STREET.format(it)
        } ?: ""

        val house = addressComponents.firstOrNull { component ->
            component.kinds.contains(Address.Component.Kind.HOUSE)
        }?.name?.let {
            STRING_TEMPLATE_HOUSE.format(it)
        }

        // Trimming drops the leading separator when the locality is empty. If nothing remains, the
        // subregion name is used, then the region name, then the fixed "can't get street" text.
        val address =
            "$locality$street${house ?: ""}".trim().takeIf { it.isNotEmpty() }
                ?: currentSubRegion?.name
                ?: currentRegion?.name
                ?: resourcesRepo.getString(R.string.fragment_map_cant_get_current_street)

        _searchAddress.postValue(address)
    }

    private fun updateCameraPosition(
        point: Point = DEFAULT_POINT,
        zoom: Float = DEFAULT_ZOOM
    ) {
        // Tilt and azimuth are always zero, so the map is shown flat and facing north.
        _cameraPosition.postValue(CameraPosition(point, zoom, 0f, 0f))
    }

    private fun updateCameraPositionFromUserLocation() {
        // An unresolved location falls back to the default point at the default zoom.
        val point = locationManager.resolveLocation()?.toPoint() ?: DEFAULT_POINT
        updateCameraPosition(point)
    }

    private fun searchAddressByPoint(
        point: Point,
        currentRegion: RegionModel?,
        currentSubRegion: RegionModel?
    ) {
        searchAddressByPointSession?.cancel()
        // The rounded zoom of the latest camera position is what the reverse geocoder gets as its
        // zoom level.
        searchAddressByPointSession = searchManager.submit(point, addressSearchZoom.roundToInt(),
            searchOptions, SessionSearchListenerWrapper({
                setMapSearchResponse(it, currentRegion, currentSubRegion)
            }, {
                // A failed lookup shows the same fixed text that setMapSearchResponse uses as its
                // last fallback.
                _searchAddress.postValue(resourcesRepo.getString(R.string.fragment_map_cant_get_current_street))
            }))
    }

    private fun searchAreaByRegion(
        region: RegionModel,
        subRegion: RegionModel?,
        boundingBoxAction: (BoundingBox) -> Unit
    ) {
        // joinToString uses ", " as its separator and null subregions are skipped, so a region
        // alone gives "Region, " followed by the country.
        val searchQuery = (listOfNotNull(subRegion?.name, region.name, DEFAULT_COUNTRY))
            .joinToString()
        val searchArea = Geometry.fromBoundingBox(DEFAULT_COUNTRY_AREA)
        val searchListener = SessionSearchListenerWrapper(
            searchResponseAction = { buildRegionBoundingBox(it, boundingBoxAction) },
            searchErrorAction = {
                Timber.d(it.toString())
            }
        )
        searchAreaByRegionSession?.cancel()
        searchAreaByRegionSession = searchManager.submit(
            searchQuery,
            searchArea,
            searchOptions,
            searchListener
        )
    }

    /**
     * When the response has no result or no bounding box, the action is never called and the
     * camera is left unchanged.
     */
    private fun buildRegionBoundingBox(response: Response, action: (BoundingBox) -> Unit) {
        response
            .collection
            .children
            .firstOrNull()
            ?.obj
            ?.boundingBox
            ?.let { action.invoke(it) }
    }
}
