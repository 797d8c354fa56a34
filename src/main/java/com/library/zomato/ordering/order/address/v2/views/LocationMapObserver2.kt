/*
 * Applies LiveData emissions to the map screen owned by a LocationMapFragment, choosing one of
 * three behaviours from the constructor's kind. Kind 0 takes a MapData and rebuilds the markers,
 * the floating POI label views and the dashed arcs with midpoint labels. Kind 1 moves the camera
 * to a ZLatLng. Any other kind takes a pixel offset that lifts the overlay controls and pads the
 * map. All state lives in fragment fields (map, pendingMarkers, markerQueue, visiblePoiList,
 * binding, viewmodel), which kind 0 clears before refilling so each emission replaces the previous
 * one.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.android.locationkit.CustomMapView
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.map.MapData
import unnamed.CartButtonStyleables

/**
 * One observer class serves several LiveData streams; kind decides how value is cast, so a value
 * of the wrong type for its kind fails at the cast.
 */
class LocationMapObserver2(
    private val fragment: LocationMapFragment,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Every branch reads and writes the fragment's fields directly, so this must run on the main
     * thread where the map and views live.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val observer = fragment
                // The cast is unchecked: a null or non-MapData value with kind 0 throws here
                // before anything is cleared.
                val mapData = value as MapData
                with(observer) {
                    // Clearing the map, the POI lists and the label container first means repeated
                    // emissions never stack duplicate markers, arcs or labels.
                    map.clear()
                    poiList.clear()
                    visiblePoiList.clear()
                    binding.poiTitleContainer.removeAllViews()

                    // The label text is reset here and may be set again below when a marker sits
                    // at the camera target.
                    viewmodel.liveData.value = null

                    // markerList
                    pendingMarkers.clear()
                    // aerialPathList
                    markerQueue.clear()
                    // With a null or empty markerList the map stays blank, and aerialPaths are not
                    // drawn either, since they are handled only inside this block.
                    if (!mapData.markerList.isNullOrEmpty()) {
                        for (i in 0 until mapData.markerList?.size!!) {
                            // Entries without a latitude or a longitude are skipped, so
                            // pendingMarkers can be shorter than markerList.
                            if (getItemAt(i, mapData.markerList)?.latitude == null) {
                                continue
                            }

                            if (getItemAt(i, mapData.markerList)?.longitude == null) {
                                continue
                            }
                            val promptMarkerData =
                                LocationMapFragment.promptMarkerData(
                                    ZLatLng(
                                        getItemAt(i, mapData.markerList)?.latitude!!,
                                        getItemAt(i, mapData.markerList)?.longitude!!
                                    ),
                                    getItemAt(i, mapData.markerList)?.tag
                                )
                            pendingMarkers.add(promptMarkerData)
                        }
                        // Paths are queued here and drawn after all point markers and labels
                        // exist.
                        mapData.aerialPaths?.forEach {
                            this@with.markerQueue.add(it)
                        }
                        // The vector drawable is rasterised once into an ARGB bitmap, because
                        // BitmapDescriptorFactory needs a bitmap, and the one descriptor is shared
                        // by every marker.
                        val vectorDrawable = ResourceHelper.getDrawable(R.drawable.location_correction_poi_marker)
                        val bm = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bm)
                        // Bounds equal to the bitmap size make the drawable fill the whole bitmap.
                        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        vectorDrawable.draw(canvas)
                        val markerIconDescriptor = BitmapDescriptorFactory
                            .fromBitmap(bm)

                        for (data in pendingMarkers) {
                            // Anchor (0.5, 0.5) centres the icon on the coordinate instead of
                            // placing its bottom edge there.
                            val markerOptions = MarkerOptions().position(LatLng(data.latLng.latitude, data.latLng.longitude)).icon(markerIconDescriptor).anchor(0.5f, 0.5f)
                            markerOptions.visible(true)
                            val addMarker = map.addMarker(markerOptions)
                            // create poi
                            val point = map.projection.toScreenLocation(LatLng(data.latLng.latitude, data.latLng.longitude))
                            // The label's left and top margins are the marker's pixel position
                            // under the current projection, so the label starts at the marker's
                            // screen point inside the container.
                            val poiView = LayoutInflater.from(fragment.activity).inflate(R.layout.poi_layout, null, false)
                            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            layoutParams.leftMargin = point.x
                            layoutParams.topMargin = point.y
                            poiView.layoutParams = layoutParams

                            poiView.findViewById<ZTextView>(R.id.poi_title_lt).text = data.markerTag?.tagText?.text
                            poiView.findViewById<ZTextView>(R.id.poi_title_lt).setTextColor(ResourceHelper.getColor(R.color.sushi_color_white))

                            // arrow icon color

                            val arrowDrawable = fragment.context?.let {
                                CartButtonStyleables.getDrawable(it, R.drawable.poi_triangle_white_black)
                            }
                            // Falls back to black when the tag gives no usable colour.
                            val color = ViewUtils.getColorOrDefault(fragment.context, data.markerTag?.tagColorData, ResourceHelper.getColor(R.color.sushi_color_black))

                            // The arrow is tinted only when no borderColor is set; with a border
                            // it keeps the drawable's own colours.
                            if (data.markerTag?.borderColor == null) {
                                arrowDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                            }

                            // One drawable instance goes to all four arrows, so any tint shows on
                            // all of them.
                            poiView.findViewById<ZImageView>(R.id.top_left_arrow)?.setImageDrawable(arrowDrawable)
                            poiView.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(arrowDrawable)
                            poiView.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(arrowDrawable)
                            poiView.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(arrowDrawable)

                            val backgroundColor = ViewUtils.getColorOrDefault(fragment.context, data.markerTag?.tagColorData, ResourceHelper.getColor(R.color.sushi_color_black))
                            val radius = ResourceHelper.getDimension(R.dimen.sushi_corner_radius)
                            // The stroke uses borderColor first, then the tag colour, then black.
                            val strokeColor = ViewUtils.getColorOrDefault(fragment.context, data.markerTag?.borderColor ?: data.markerTag?.tagColorData, ResourceHelper.getColor(R.color.sushi_color_black))
                            val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                            val poiFillViewColor = poiView.findViewById<View>(R.id.poi_title_lt)
                            ViewUtils.setStrokedBackground(poiFillViewColor, backgroundColor, radius, strokeColor, strokeWidth)

                            // This colour replaces the white set a few lines above, so the tag's
                            // text colour wins, or black if it has none.
                            val color2 = ViewUtils.getColorOrDefault(context, data.markerTag?.tagText?.color, ResourceHelper.getColor(R.color.sushi_color_black))
                            poiView.findViewById<ZTextView>(R.id.poi_title_lt).setTextColor(color2)
                            poiView.isClickable = false
                            poiView.setOnTouchListener(fragment)
                            // A marker within 10 metres of the camera target hides its label and
                            // publishes its text through the viewmodel instead; every other label
                            // stays INVISIBLE, keeping its layout, until something else shows it.
                            if (SphericalUtil.computeDistanceBetween(data.latLng.toLatLng(), map.cameraPosition.target) <= 10) {
                                // update text
                                poiView.visibility = View.GONE
                                viewmodel.liveData.value = data.markerTag?.tagText?.text
                            } else {
                                poiView.visibility = View.INVISIBLE
                            }
                            binding.poiTitleContainer.addView(poiView)
                            // A holder is recorded only when addMarker returned a marker; a null
                            // result skips to the next entry.
                            visiblePoiList.add(LocationMapFragment.PoiMarkerHolder(addMarker ?: continue, poiView, LocationMapFragment.POIOrientation.RIGHT, LocationMapFragment.POIOrientation.BOTTOM, data))
                        }
                        // adding animation
                        binding.poiTitleContainer.postDelayed(
                            MapViewRunnable(
                                fragment, 0
                            ), 200
                        )

                        // Click listeners are attached after the loop, so every recorded holder
                        // gets one.
                        for (poiMarkerHolder in visiblePoiList) {
                            poiMarkerHolder.view.setOnClickListener {
                                onPoiViewClicked(poiMarkerHolder)
                            }
                        }

                        for (path in markerQueue) {
                            val polylineOptions = PolylineOptions()
                            var source: LatLng? = null
                            var dest: LatLng? = null
                            // A path is drawn only if both ends are present; otherwise it is
                            // skipped.
                            if (path.source != null && path.destination != null) {
                                source = LatLng(path.source?.latitude!!, path.source?.longitude!!)
                                dest = LatLng(path.destination?.latitude!!, path.destination?.longitude!!)
                            } else {
                                continue
                            }
                            val distance = SphericalUtil.computeDistanceBetween(source, dest)
                            val heading = SphericalUtil.computeHeading(source, dest)
                            // The midpoint is reached by going half the distance along the start
                            // heading, e.g. 1000 m apart gives a point 500 m from the source.
                            val midPoint = SphericalUtil.computeOffset(source, distance * 0.5, heading)

                            val text2 = path.title?.text

                            @SuppressLint("InflateParams")
                            val v = LayoutInflater.from(fragment.context).inflate(R.layout.map_distance_text_view, null, false)

                            // computeHeading returns degrees from north, so adding or subtracting
                            // 90 lines the text up with the path and keeps the rotation between
                            // -90 and 90, so it never reads upside down. For example, heading 90
                            // (east) gives 0, heading -30 gives 60 and heading 120 gives 30.
                            val headingF: Double = if (heading <= 0 && heading >= -180) {
                                heading + 90
                            } else if (heading > 0 && heading <= 180) {
                                heading - 90
                            } else {
                                heading
                            }
                            val view = v?.findViewById<TextView>(R.id.distance)
                            view?.rotation = headingF.toFloat()
                            view?.text = text2

                            // IconGenerator renders the inflated view into a bitmap, and the
                            // transparent background leaves only the text visible.
                            val iconFactory = IconGenerator(context).apply {
                                setBackground(ColorDrawable(ResourceHelper.getColor(R.color.color_transparent)))
                                setContentView(v)
                            }
                            val markerIconDescriptor2 = BitmapDescriptorFactory
                                .fromBitmap(iconFactory.makeIcon())
                            // This label marker is not stored anywhere, so only the map.clear() at
                            // the next emission removes it.
                            map.addMarker(MarkerOptions().icon(markerIconDescriptor2).position(midPoint).anchor(0.5f, 0.5f))

                            // centre and radius of the arc drawn between both ends of the path
                            val curvature = 0.1
                            // With curvature k = 0.1 and half-chord c, the centre sits radiusMin =
                            // (1-k²)c/2k from the midpoint. Then radiusMax = (1+k²)c/2k is exactly
                            // its distance to both ends, since radiusMax² = radiusMin² + c². For
                            // 1000 m, c = 500, radiusMin = 2475 and radiusMax = 2525.
                            val centerRadius = distance * 0.5
                            val radiusMin = (1 - curvature * curvature) * centerRadius / (2 * curvature)
                            val radiusMax = (1 + curvature * curvature) * centerRadius / (2 * curvature)
                            // The centre is set off perpendicular to the path, on the opposite
                            // side to the text rotation offset, so the arc bulges away from it.
                            val headingCenter = if (heading <= 0 && heading >= -180) {
                                heading - 90
                            } else if (heading > 0 && heading <= 180) {
                                heading + 90
                            } else {
                                heading
                            }
                            val center = SphericalUtil.computeOffset(midPoint, radiusMin, headingCenter)

                            // Dash and gap lengths are in pixels, giving a 30-on, 20-off dashed
                            // line.
                            val mPattern = arrayListOf<PatternItem>(Dash(30f), Gap(20f))
                            val headingRed = SphericalUtil.computeHeading(center, source)
                            val headingBlue = SphericalUtil.computeHeading(center, dest)
                            // The sweep between the two end headings is split into 100 equal
                            // steps. Because i starts at 1, the first point is one step past the
                            // source and the hundredth lands on the destination heading.
                            val diff = (headingBlue - headingRed) / 100
                            for (i in 1..100) {
                                val latLng = SphericalUtil.computeOffset(center, radiusMax, headingRed + (diff * i))
                                polylineOptions.add(latLng)
                            }
                            // geodesic(false) joins the 100 sampled points with straight segments;
                            // the curve comes from the sampling.
                            polylineOptions.pattern(mPattern).width(3f).geodesic(false)
                            map.addPolyline(polylineOptions)
                        }
                    }
                }
            }
            1 -> {
                with(fragment) {
                    // A null emission is ignored, leaving the camera and the label as they are.
                    if (value != null) {
                        run {
                            (value as ZLatLng).run {
                                // The POI layout and label are cleared, and the zoom and flags are
                                // set before animateCamera runs with this point.
                                binding.poiLayoutV2.visibility = View.GONE
                                viewmodel.liveData.value = null
                                shouldAnimateCamera = true
                                currentZoom = LocationMapFragment.closeZoom
                                setLocationFetching(false)
                                animateCamera(
                                    this
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    // A null value counts as 0, which takes the hiding branch.
                    val increaseLevel = (value as Int?) ?: 0
                    // A non-zero value is a pixel height: the three overlays move up by it, and
                    // the map gets the same top and bottom padding. For example, 120 gives
                    // translationY -120 and padding 120 on both sides.
                    if (increaseLevel != 0) {
                        // In the address-before-map flow the location button appears only when
                        // bottomButtonData exists; otherwise it always appears.
                        if (isAddressBeforeMapFlow) {
                            if (bottomButtonData == null) {
                                binding.myLocationV2.visibility = View.GONE
                            } else {
                                binding.myLocationV2.visibility = View.VISIBLE
                            }
                        } else {
                            binding.myLocationV2.visibility = View.VISIBLE
                        }
                        val diff = -1 * increaseLevel!!
                        binding.myLocationV2.animate()?.translationY(diff.toFloat())
                        binding.gpsMessageLayoutV2.animate()?.translationY(diff.toFloat())
                        binding.promptLayout.animate().translationY(diff.toFloat())
                        // If the child fragment is not a CustomMapFragment, or its map view is not
                        // found, the overlays still move but the map padding is not changed.
                        val fragment1 = childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment
                        fragment1?.run {
                            view?.findViewById<CustomMapView>(R.id.mapview)?.run {
                                // A delayed transition is started on the map view just before its
                                // padding changes.
                                TransitionManager.beginDelayedTransition(this, null)
                                this@with.map.setPadding(0, increaseLevel, 0, increaseLevel)
                            }
                        }
                    } else {
                        // With zero the button is only made invisible; the translations and the
                        // map padding keep their previous values.
                        binding.myLocationV2.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
