/*
 * Runs one of two jobs on the LocationMapFragment it is bound to, picked by mode. In mode 0 it
 * takes a snapping config and, when the fragment is attached to a live activity and fine location
 * is granted, puts the search view model into a fetching state and starts a device location fetch
 * that reports to LocationUpdateListener; otherwise it records that snapping was skipped. In any
 * other mode it takes a POI list and rebuilds the map overlay from scratch. It clears the map, the
 * fragment's POI lists, the title views and the selected name, then draws the selected POI's
 * polygon and a marker for each other visible POI. At zoom 15 or more, each marker also gets an
 * invisible title view, and the pair is stored in poiList. Title positions are settled afterwards
 * by adjustPositions, posted to the title container.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.gps.LocationConfig
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import unnamed.CartButtonStyleables

/**
 * The mode fixed at construction decides how every value is cast: 0 expects
 * ZomatoLocation.SnappingConfig and anything else expects a List<POIData>, so a value of the wrong
 * kind fails the cast at runtime.
 */
class LocationMapObserver3(
    val fragment: LocationMapFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val mapFragment = fragment
        when (mode) {
            0 -> {
                val config = value as ZomatoLocation.SnappingConfig?
                val activeFragment = if (mapFragment.isAdded) mapFragment else null
                if (activeFragment != null) {
                    val activity = activeFragment.activity
                    // Only fetch while attached to an activity that is still alive
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Without fine location permission no fetch starts and only the skipped
                        // event is tracked.
                        if (LocationController.isFineLocationGranted() && activeFragment.activity != null) {
                            // The fetching text is shown only when the listener reference still
                            // resolves to a listener with a search view model; otherwise the fetch
                            // still starts.
                            mapFragment.listenerRef?.get()?.getSearchViewModel()?.let {
                                it.query.value =
                                    ResourceHelper.getString(R.string.fetching_accurate_location)
                            }
                            // Ended by LocationUpdateListener: setLocationFetching(false) on a fix,
                            // setSearchEnabled(false) and isAnimationRunning = false on both ends.
                            mapFragment.setLocationFetching(true)
                            mapFragment.listenerRef?.get()?.getSearchViewModel()
                                ?.setSearchEnabled(true)
                            mapFragment.isAnimationRunning = true
                            // Taken before the fetcher is created, so LocationUpdateListener
                            // receives the moment the request began.
                            val startTime = System.currentTimeMillis()
                            // A config with no time falls back to a 5000 ms timeout; for example,
                            // time = 3000 gives 3000.
                            val timeout = config!!.time ?: 5000L
                            // Candidate fixes pass through SnappingAccuracyFilter, built from the
                            // same config, and BestLocationSelector chooses among them; the result
                            // goes to LocationUpdateListener.
                            LocationController.getInstance().createDeviceLocationFetcher(
                                activeFragment.requireActivity(),
                                LocationUpdateListener(activeFragment, mapFragment, startTime),
                                LocationConfig(
                                    10,
                                    timeout,
                                    100,
                                    1,
                                    SnappingAccuracyFilter(config),
                                    listOf(BestLocationSelector()),
                                    ""
                                )
                            )
                        } else {
                            // Reached only when fine location is not granted; a detached or
                            // finishing host skips this as well.
                            LocationSnappingTracker.trackSnappingSkipped()
                        }
                    }
                }
            }
            else -> {
                val iterable = value as List<POIData>?

                mapFragment.map.clear()
                mapFragment.poiList.clear()
                mapFragment.visiblePoiList.clear()
                mapFragment.binding.poiTitleContainer.removeAllViews()
                // The selected name is reset here, so it stays null unless a selected POI in this
                // list sets it again.
                mapFragment.viewmodel.liveData.value = null

                // A null list leaves the map cleared and hides the content, while an empty list
                // still shows it.
                if (iterable != null) {
                    // One bitmap is built from the drawable at its intrinsic size and reused as
                    // the icon for every marker in this pass; the drawable must exist because of
                    // the non-null assertion.
                    val drawable = ResourceHelper.getDrawable(R.drawable.poi_marker)!!
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                    for (poi in iterable) {
                        // A POI missing either coordinate is skipped entirely, polygon included,
                        // even when it is selected.
                        if (poi.latitude != null && poi.longitude != null) {
                            if (poi.isHidden == true) {
                                continue
                            }
                            // A selected POI is drawn as a polygon only, with no marker and no
                            // title view; if several are selected, the last one's name is the one
                            // left in liveData.
                            if (poi.isSelected == true) {
                                val polyline = ArrayList<ZLatLng>()
                                // Vertices missing a coordinate are dropped, so the outline can
                                // have fewer points than the data.
                                poi.polygon?.forEach {
                                    if (it.latitude != null && it.longitude != null) {
                                        polyline.add(ZLatLng(it.latitude!!, it.longitude!!))
                                    }
                                }
                                mapFragment.map.addPolygon(
                                    PolygonOptions().apply {
                                        addAll(polyline.map { it.toLatLng() })
                                        strokeWidth(3.5f)
                                        strokeColor(
                                            ResourceHelper.getColor(R.color.sushi_blue_400)
                                        )

                                        fillColor(
                                            ResourceHelper.getColor(R.color.sushi_blue_500_with_2_alpha)
                                        )
                                    })

                                // setValue delivers synchronously and must run on the main thread,
                                // which is where LiveData observers such as this one are called.
                                mapFragment.viewmodel.liveData
                                    .setValue(poi.name)
                            } else {

                                // The anchor of 0.5 and 0.5 centres the icon on the POI's
                                // coordinate instead of placing its bottom edge there.
                                val marker = mapFragment.map.addMarker(
                                    MarkerOptions().position(LatLng(poi.latitude!!, poi.longitude!!))
                                        .icon(icon).anchor(.5f, .5f)
                                        .apply {
                                            // An expanded POI shows its outline instead of the marker
                                            if (poi.isExpanded == true) {
                                                val polyline = ArrayList<ZLatLng>()
                                                poi.polygon?.forEach {
                                                    if (it.latitude != null && it.longitude != null) {
                                                        polyline.add(
                                                            ZLatLng(
                                                                it.latitude!!,
                                                                it.longitude!!
                                                            )
                                                        )
                                                    }
                                                }

                                                // This polygon is added at once, while the options
                                                // are still being built, and uses lighter colours
                                                // than the selected outline.
                                                mapFragment.map.addPolygon(
                                                    PolygonOptions().apply {
                                                        addAll(polyline.map { it.toLatLng() })
                                                        strokeWidth(3.5f)
                                                        strokeColor(
                                                            ResourceHelper.getColor(R.color.sushi_blue_300)
                                                        )
                                                        fillColor(
                                                            ResourceHelper.getColor(R.color.sushi_blue_500_with_1_alpha)
                                                            )
                                                    })
                                                // The hidden marker is still added to the map, and
                                                // at high zoom it still gets a title view and a
                                                // holder.
                                                visible(false)

                                            }

                                        }
                                )

                                // Titles are only added when zoomed in far enough
                                if (mapFragment.map.cameraPosition.zoom >= 15f) {

                                    // The view is inflated without a parent, so its layout params
                                    // are set by hand; activity!! requires the fragment to still
                                    // be attached.
                                    val root =
                                        LayoutInflater.from(mapFragment.activity!!)
                                            .inflate(R.layout.poi_layout, null, false).apply {
                                            this.layoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            )
                                        }
                                    // Both arrow drawables are shared by the top and bottom pairs
                                    // and are null when the fragment has no context, which leaves
                                    // those images unset.
                                    val leftArrow =
                                        mapFragment.context?.let {
                                            CartButtonStyleables.getDrawable(it, R.drawable.poi_triangle_white_black)
                                        }
                                    val rightArrow = mapFragment.context?.let {
                                        CartButtonStyleables.getDrawable(it, R.drawable.poi_triangle)
                                    }


                                    // The arrow views are looked up as nullable, so a layout
                                    // without them is tolerated, whereas poi_title_lt below must
                                    // exist.
                                    root.findViewById<ZImageView?>(R.id.top_left_arrow)
                                        ?.setImageDrawable(leftArrow)
                                    root.findViewById<ZImageView?>(R.id.top_right_arrow)
                                        ?.setImageDrawable(rightArrow)
                                    root.findViewById<ZImageView?>(R.id.bottom_left_arrow)
                                        ?.setImageDrawable(leftArrow)
                                    root.findViewById<ZImageView?>(R.id.bottom_right_arrow)
                                        ?.setImageDrawable(rightArrow)

                                    val textColor = ResourceHelper.getColor(R.color.sushi_black)
                                    root.findViewById<ZTextView>(R.id.poi_title_lt).text = poi.name
                                    root.findViewById<ZTextView>(R.id.poi_title_lt).setTextColor(textColor)
                                    // The title gets a white fill with a black stroke as wide as
                                    // sushi_spacing_pico and rounded corners of
                                    // sushi_corner_radius.
                                    ViewUtils.setStrokedBackground(
                                        root.findViewById<View>(R.id.poi_title_lt),
                                        ResourceHelper.getColor(R.color.sushi_white),
                                        ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                                        textColor,
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                    )
                                    root.tag = poi.id
                                    root.isClickable = false
                                    // The view itself takes no clicks, and its touches go to the
                                    // fragment's touch listener.
                                    root.setOnTouchListener(mapFragment)
                                    // INVISIBLE, unlike GONE, keeps the view measured and laid out
                                    // while hidden, so its size is known when positions are
                                    // adjusted.
                                    root.visibility = View.INVISIBLE
                                    mapFragment.binding.poiTitleContainer.addView(root)
                                    // Each holder starts with RIGHT and BOTTOM orientations; if
                                    // addMarker returns null, continue skips to the next POI
                                    // without a holder, after the title view has already been
                                    // added to the container.
                                    mapFragment.poiList.add(
                                        LocationMapFragment.PoiMarkerHolder(
                                            marker ?: continue,
                                            root,
                                            LocationMapFragment.POIOrientation.RIGHT,
                                            LocationMapFragment.POIOrientation.BOTTOM,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Posting defers adjustPositions until the container has handled the views
                    // added above.
                    mapFragment.binding.poiTitleContainer.post { mapFragment.adjustPositions() }
                    // The content is shown for any non-null list, including one with no drawable
                    // POIs.
                    mapFragment.setContentVisible(true)
                } else {
                    mapFragment.setContentVisible(false)
                }
            }
        }
    }
}
