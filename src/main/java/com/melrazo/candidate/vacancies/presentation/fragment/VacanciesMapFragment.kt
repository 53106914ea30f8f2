/*
 * Shows vacancies on a MapKit map: every camera move turns the circle overlay's start and centre
 * screen points into world points, and VacanciesMapViewModel turns them, with the current filter
 * params, into new params for the activity-scoped VacanciesAndFavoriteViewModel. The vacancy
 * results from that shared model come back through LiveData, which retitles the apply button and
 * redraws clustered placemarks. The screen's own view model sends back camera positions, bounding
 * boxes and an address string, which the fragment applies to the map and the address field. The
 * permission launcher is registered in onCreate, before onStart can ask for the user's location,
 * and the map view and MapKit start and stop with the fragment.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import com.melrazo.candidate.vacancies.databinding.FragmentVacanciesMapBinding
import com.melrazo.candidate.vacancies.presentation.extension.compatCameraPosition
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesMapViewModel
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.LocationModel
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.core.presentation.util.map.ClusterImageProvider
import com.melrazo.core.presentation.util.map.PlacemarkImageProvider
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Listens to both camera and cluster events itself, so it passes itself to addCameraListener and
 * addClusterizedPlacemarkCollection.
 */
class VacanciesMapFragment : BaseBindingFragment<FragmentVacanciesMapBinding>(),
    CameraListener,
    ClusterListener {

    companion object {
        fun getInstance(): VacanciesMapFragment = VacanciesMapFragment()
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentVacanciesMapBinding = FragmentVacanciesMapBinding::inflate

    /**
     * Set in onCreate and unregistered in onDestroy; onStart may use it through
     * onUserGeoButtonClick, and onStart always comes after onCreate.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * activityViewModel scopes this model to the host activity, so filter params and vacancy
     * results outlive this fragment, while viewModel below lives only as long as the fragment.
     */
    private val vacanciesAndFavoriteViewModel by activityViewModel<VacanciesAndFavoriteViewModel>()
    private val viewModel by viewModel<VacanciesMapViewModel>()

    /**
     * The same instance goes to setText in setTotalVacancies, so the search field is refilled
     * together with the watcher that reports typing.
     */
    private val mapTextSearchWatcher = TextWatcherWrapper(::onTextSearch)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, which is
        // why this happens in onCreate and not on button click.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                viewModel.handleUserPermissionResult(isGranted)
            }

        // Paired with onDestroyVacanciesMapFragment in onDestroy, so the shared model sees this
        // screen's whole lifetime, including state restored from savedInstanceState.
        vacanciesAndFavoriteViewModel.onCreateVacanciesMapFragment(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
        subscribeOnViewModelEvents()
    }

    override fun onStart() {
        super.onStart()
        binding.fragmentVacanciesMapView.onStart()
        MapKitFactory.getInstance().onStart()

        // Runs on every start, returning from background included; when no start location can be
        // set from the filter params, it falls back to the same path as the user-geo button.
        val isStartLocationSet = viewModel.setupStartLocation(vacanciesAndFavoriteViewModel.currentFilterParams)
        if (!isStartLocationSet) {
            onUserGeoButtonClick()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.fragmentVacanciesMapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onDestroyView() {
        // Paired with addCameraListener in configureContent, which runs again for every new view,
        // so each view registers this fragment exactly once.
        binding.fragmentVacanciesMapView.mapWindow.map.removeCameraListener(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        vacanciesAndFavoriteViewModel.onDestroyVacanciesMapFragment()
        requestPermissionLauncher.unregister()
    }

    override fun onBackPressed() {
        // The shared filter params are restored before leaving, so map-only edits do not carry
        // over to the previous screen.
        vacanciesAndFavoriteViewModel.restoreFilterParams()
        super.onBackPressed()
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        updateReason: CameraUpdateReason,
        isChangingPositionEnd: Boolean,
    ) {
        val mapWindow = binding.fragmentVacanciesMapView.mapWindow

        // screenToWorld yields null when the screen point does not fall on the map; either null
        // ends the handler, and that camera change sends no update.
        val mapScreenStartPoint = mapWindow.screenToWorld(
            ScreenPoint(
                binding.fragmentVacanciesMapCircleOverlay.circleStartX,
                binding.fragmentVacanciesMapCircleOverlay.circleStartY,
            )
        ) ?: return

        val mapScreenCenterPoint = mapWindow.screenToWorld(
            ScreenPoint(
                binding.fragmentVacanciesMapCircleOverlay.circleCenterX,
                binding.fragmentVacanciesMapCircleOverlay.circleCenterY,
            )
        ) ?: return

        // Both the circle's start and centre points are sent, letting the view model work from two
        // positions on the circle; any resulting params reach the shared model through
        // updateFilterParams.
        viewModel.handleCameraPositionChanged(
            circleStartPoint = mapScreenStartPoint,
            circleCenterPoint = mapScreenCenterPoint,
            cameraPosition = cameraPosition,
            isChangingPositionEnd = isChangingPositionEnd,
            filterParams = vacanciesAndFavoriteViewModel.currentFilterParams,
            updateFilterParams = vacanciesAndFavoriteViewModel::updateFilterParams,
        )
    }

    override fun onClusterAdded(cluster: Cluster) {
        // Without an attached context the cluster keeps its default appearance.
        context?.apply {
            cluster.setIcon(context = this)
        }
    }

    private fun configureContent() {
        setupToolbar(
            toolbar = binding.fragmentVacanciesMapToolbar.root,
            title = getString(R.string.fragment_map_title)
        )

        binding.fragmentVacanciesMapView.mapWindow.map.apply {
            isRotateGesturesEnabled = false
            addCameraListener(this@VacanciesMapFragment)
        }
    }

    private fun configureButtons() {
        binding.apply {
            fragmentVacanciesMapUserGeoButton.setOnRippleClickListener(::onUserGeoButtonClick)
            fragmentVacanciesMapApplyButton.setOnRippleClickListener(viewModel::clickApplyButton)
            fragmentVacanciesMapFilterButton.setOnRippleClickListener(vacanciesAndFavoriteViewModel::clickFilterButton)
        }
    }

    private fun subscribeOnViewModelEvents() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and
        // re-subscribe in the next onViewCreated.
        vacanciesAndFavoriteViewModel.vacanciesForMap.observe(viewLifecycleOwner, ::handleVacanciesEvent)
        vacanciesAndFavoriteViewModel.filterParams.observe(viewLifecycleOwner, ::onFilterParamsUpdated)
        viewModel.cameraPosition.observe(viewLifecycleOwner, ::onCameraPositionUpdated)
        viewModel.cameraBoundingBox.observe(viewLifecycleOwner, ::onCameraBoundingBoxUpdated)
        viewModel.searchAddress.observe(viewLifecycleOwner, ::onSearchAddressUpdated)
    }

    @VisibleForTesting
    internal fun handleVacanciesEvent(event: ContentEvent<VacanciesLightModel>) {
        // Loading shows progress on the apply button, success redraws the results, and errors go
        // to the base fragment's processThrowable.
        event.setup(
            showProgressAction = binding.fragmentVacanciesMapApplyButton::showProgress,
            successAction = ::setTotalVacancies,
            errorAction = ::processThrowable,
        )
    }

    @VisibleForTesting
    internal fun setTotalVacancies(vacancies: VacanciesLightModel) {
        binding.apply {
            // For example, a total of 12 gives the count title with 12 and an enabled button; a
            // total of 0 gives the not-found title and disables the button.
            if (vacancies.total > 0) {
                fragmentVacanciesMapApplyButton.setTitle(getString(
                    R.string.fragment_map_search_vacancy_count,
                    vacancies.total,
                ))
                fragmentVacanciesMapApplyButton.isEnabled = true

            } else {
                fragmentVacanciesMapApplyButton.setTitle(getString(R.string.fragment_map_search_not_fount))
                fragmentVacanciesMapApplyButton.isEnabled = false
            }

            fragmentVacanciesMapSearchVacancy.setText(
                text = vacanciesAndFavoriteViewModel.filterParams.value?.title,
                textWatcher = mapTextSearchWatcher,
            )

            val mapWindow = fragmentVacanciesMapView.mapWindow
            val mapObjectCollection = mapWindow.map.mapObjects
            // Clearing every map object first means each result replaces the earlier placemarks
            // instead of adding to them.
            mapObjectCollection.clear()

            val clusterizedCollection = mapObjectCollection.addClusterizedPlacemarkCollection(this@VacanciesMapFragment)
            // Vacancies without a location are dropped, so 10 results with 3 unlocated give 7
            // placemarks.
            clusterizedCollection.addPlacemarks(
                vacancies.result.mapNotNull(VacancyLightModel::location).map(LocationModel::toPoint),
                PlacemarkImageProvider(resources),
                IconStyle(),
            )

            // The first argument is MapKit's cluster radius; the second comes from the camera
            // bounds' max zoom, cut to an integer by toInt.
            clusterizedCollection.clusterPlacemarks(
                VacanciesMapViewModel.CLUSTER_RADIUS,
                fragmentVacanciesMapView.mapWindow.map.cameraBounds.maxZoom.toInt(),
            )
        }


    }

    @VisibleForTesting
    internal fun onUserGeoButtonClick() {
        viewModel.requestUserLocation(requestPermissionLauncher)
    }

    @VisibleForTesting
    internal fun onCameraPositionUpdated(cameraPosition: CameraPosition) {
        // Moves smoothly over one second with no completion callback, and both the position and
        // bounding-box updates end up here.
        binding.fragmentVacanciesMapView.mapWindow.map.move(
            /* cameraPosition = */ cameraPosition,
            /* animation = */ Animation(Animation.Type.SMOOTH, 1F),
            /* cameraCallback = */ null,
        )
    }

    @VisibleForTesting
    internal fun onCameraBoundingBoxUpdated(boundingBox: BoundingBox) {
        binding.fragmentVacanciesMapView.mapWindow.map.apply {
            // compatCameraPosition is an extension called on this Map; it turns the box into a
            // position, which then goes through the same animated move.
            onCameraPositionUpdated(compatCameraPosition(boundingBox))
        }
    }

    @VisibleForTesting
    internal fun onTextSearch(text: Editable?) {
        // Kotlin's toString on a null Editable returns the text "null", and that string is what
        // gets passed on.
        vacanciesAndFavoriteViewModel.onSearchTextChanged(text.toString())
    }

    @VisibleForTesting
    internal fun onFilterParamsUpdated(filterParams: VacancyFilterParams) {
        // The icon changes whenever the filter params change, marking whether any filter is set.
        binding.fragmentVacanciesMapFilterButton.setImageResource(
            if (filterParams.isEmpty()) {
                R.drawable.ic_toolbar_filter
            } else {
                R.drawable.ic_toolbar_filter_not_empty
            }
        )
    }

    @VisibleForTesting
    internal fun onSearchAddressUpdated(address: String) {
        binding.fragmentVacanciesMapSearchAddress.setText(address)
    }

    /**
     * The cluster's placemark count becomes the icon label, so a cluster of 14 placemarks shows
     * "14".
     */
    private fun Cluster.setIcon(context: Context) = appearance.setIcon(
        ClusterImageProvider(
            text = size.toString(),
            context = context,
        )
    )

}
