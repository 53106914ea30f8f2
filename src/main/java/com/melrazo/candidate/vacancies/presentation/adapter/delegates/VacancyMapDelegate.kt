/*
 * Shows a vacancy's address as a non-interactive Yandex map card inside a delegate-based list
 * adapter. The delegate creates view holders and keeps the most recently created one, so the host
 * can forward lifecycle events through onStart and onStop. Each holder starts its MapView and the
 * MapKit instance as soon as it is built. bind draws only while the holder is started: it shows or
 * hides the map, centres the camera on the point and replaces any placemark with one pin. Tapping
 * the pin opens an external maps app.
 */
package com.melrazo.candidate.vacancies.presentation.adapter.delegates

import android.graphics.PointF
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.ItemVacancyMapBinding
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.openMaps
import com.melrazo.core.presentation.extension.showToast
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

class VacancyMapDelegate : DelegateListAdapter.Delegate<VacancyMapDelegate.Model, VacancyMapDelegate.ViewHolder>() {

    /**
     * Only the last holder created is kept, so onStart and onStop reach no other holder, and they
     * do nothing until a holder exists.
     */
    private var viewHolder: ViewHolder? = null

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(
        binding = parent.getBinding(ItemVacancyMapBinding::inflate)
    ).also {
        viewHolder?.onStop()
        viewHolder = it
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    fun onStart() {
        viewHolder?.onStart()
    }

    fun onStop() {
        viewHolder?.onStop()
    }

    data class Model(
        val id: Int = 0,
        val isVisible: Boolean = false,
        val point: Point? = null
    ) {
        companion object {
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem is Model && newItem is Model && oldItem.id == newItem.id)
            }

            /**
             * Builds a model from a vacancy that is visible only when the vacancy has an address
             * location; id stays 0, so any two such models count as the same item in
             * areItemsTheSame.
             */
            operator fun invoke(model: VacancyModel): Model {
                return Model(
                    isVisible = model.addressLocation != null,
                    point = model.addressLocation?.toPoint()
                )
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemVacancyMapBinding
    ): RecyclerView.ViewHolder(binding.root), MapObjectTapListener {

        private val mapPointIconStyle = IconStyle().apply {
            // Anchor (0.5, 1.0) pins the bottom-centre of the icon to the coordinate, so the tip
            // of the pin marks the spot.
            anchor = PointF(0.5f, 1.0f)
        }

        private val mapPointImage = ImageProvider.fromResource(this.itemView.context, R.drawable.ic_map_point)

        private var started = false

        /**
         * All gestures are turned off so the map inside the list stays static and does not react
         * to drags or pinches; the holder then starts at once so bind can draw.
         */
        init {
            binding.map.mapWindow.map.apply {
                isRotateGesturesEnabled = false
                isScrollGesturesEnabled = false
                isTiltGesturesEnabled = false
                isZoomGesturesEnabled = false
                isFastTapEnabled = false
            }

            onStart()
        }

        override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
            this.itemView.context.openMaps(
                latitude = point.latitude,
                longitude = point.longitude,
                zoom = DEFAULT_MAP_ZOOM.toInt()
            ) {
                this.itemView.context.showToast(R.string.activity_not_found_error)
            }

            // Returning true marks the tap as handled.
            return true
        }

        fun onStart() {
            // The started flag turns repeated starts or stops into no-ops, so each MapView and
            // MapKit start is paired with a single stop.
            if (started) return
            binding.map.onStart()
            MapKitFactory.getInstance().onStart()
            started = true
        }

        fun onStop() {
            if (!started) return
            binding.map.onStop()
            MapKitFactory.getInstance().onStop()
            started = false
        }

        fun bind(model: Model) {
            // Before onStart or after onStop the model is ignored, and the map keeps whatever it
            // showed before.
            if (!started) return

            binding.map.apply {
                setup(
                    mapView = binding.map,
                    isVisible = model.isVisible,
                    point = model.point
                )
            }
        }

        private fun setup(mapView: MapView, isVisible: Boolean, point: Point?) {
            mapView.isVisible = isVisible

            // With no point the map is only shown or hidden, and the camera and any old placemark
            // are left untouched.
            if (point == null) return

            val mapWindow = mapView.mapWindow
            val map = mapWindow.map

            map.apply {
                move(
                    /* cameraPosition = */ CameraPosition(
                        /* target = */ point,
                        /* zoom = */ DEFAULT_MAP_ZOOM,
                        /* azimuth = */ 0f,
                        /* tilt = */ 0f
                    )
                )

                // Clearing first leaves exactly one placemark after each bind, even when the
                // holder is rebound.
                mapObjects.clear()
            }

            val placemarkMapObject = map.mapObjects.addPlacemark().apply {
                geometry = point
                isDraggable = false
            }

            placemarkMapObject.apply {
                setIcon(mapPointImage, mapPointIconStyle)
                // Removing before adding keeps the holder from being registered twice on the
                // placemark.
                removeTapListener(this@ViewHolder)
                addTapListener(this@ViewHolder)
            }
        }
    }

    companion object {
        /**
         * Used as the camera zoom in the card and, truncated to the integer 16, as the zoom passed
         * to the external maps app.
         */
        private const val DEFAULT_MAP_ZOOM = 16f
    }
}
