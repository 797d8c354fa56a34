/*
 * Draws a static map preview once the map is ready. It first sets up gestures on the fragment's
 * shared map view, then turns each marker in mapData into a custom pin bitmap and adds it at its
 * coordinates. Every coordinate is also appended to the shared latLngList, and that list then
 * feeds a bounds builder so the camera frames all the pins. The pin icon is stored in the
 * fragment's static markerIcon field, so after the loop it holds the last marker's icon. Gestures
 * and zoom buttons are switched off at the end.
 */
package com.library.zomato.ordering.menucart.views

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.map.MapData
import kotlin.jvm.internal.Ref

class LocationCorrectionMapCallback(
    private val fragment: LocationCorrectionPromptFragment,
    private val mapData: MapData?,
    private val latLngList: Ref.ObjectRef<MutableList<LatLng>?>
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.run {
            mapData.run {
                LocationCorrectionPromptFragment.mapView?.setupGestures(map)
                MapsInitializer.initialize(requireActivity())
                map?.run {
                    // markerCount is 0 when mapData or its list is null, so the loop is skipped
                    // and only the camera step runs.
                    val markerCount = mapData?.markerList?.size ?: 0
                    for (i in 0 until markerCount) {
                        val markerDataObject = getItemAt(i, mapData?.markerList)
                        // A marker missing latitude or longitude is still stored, using 0.0 for
                        // the missing value. If latLngList.element is null, nothing is stored and
                        // no marker is drawn for this index.
                        latLngList.element?.add(
                            LatLng(
                                markerDataObject?.latitude ?: 0.0,
                                markerDataObject?.longitude ?: 0.0
                            )
                        )
                        // Reads back index i of latLngList, which is the point appended in this
                        // iteration when the list started empty.
                        val mLatLng =
                            if (latLngList.element != null) latLngList.element?.let { getItemAt(i, it) } else null
                        val currentMarkerOptions = if (latLngList.element != null && mLatLng != null) {
                            val markerIconData = markerDataObject?.markerIcon
                            val tag = markerDataObject?.tag
                            // The pin layout is inflated with no parent, so IconGenerator below
                            // measures and draws it on its own.
                            val markerView: View? = LayoutInflater.from(
                                fragment.context
                            ).inflate(R.layout.layout_correction_flow_marker_pin, null, false)
                            val pinImageView = markerView?.findViewById<ZImageView>(R.id.pin_image_view)
                            // The pin is tinted with the marker's bgColor, falling back to
                            // sushi_black.
                            ImageViewCompat.setImageTintList(
                                pinImageView!!,
                                ColorStateList.valueOf(
                                    ViewUtils.getColorOrDefault(
                                        fragment.context,
                                        markerIconData?.bgColor,
                                        ResourceHelper.getColor(R.color.sushi_black)
                                    )
                                )
                            )
                            val pinBackgroundView: View? =
                                markerView?.findViewById<ZImageView>(R.id.pin_image_view_background)
                            val params = pinBackgroundView?.layoutParams
                            // The background and the pin are both sized size_40 by
                            // nitro_vertical_padding_44, so they stack at the same size.
                            params?.width = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                            params?.height = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_44)
                            pinBackgroundView?.layoutParams = params
                            val pinView: View? = markerView?.findViewById<ZImageView>(R.id.pin_image_view)
                            val pinParams = pinView?.layoutParams
                            pinParams?.width = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                            pinParams?.height = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_44)
                            pinView?.layoutParams = pinParams
                            val pinIconView: TextView? = markerView?.findViewById<ZIconFontTextView>(R.id.pin_icon)
                            pinIconView?.text = markerIconData?.iconData?.code
                            val titleTag = markerView?.findViewById<ZTag>(R.id.title_ZTag)
                            titleTag?.setText(tag?.tagText?.text)
                            titleTag?.setTagColor(
                                ViewUtils.getColorOrDefault(
                                    fragment.context,
                                    markerIconData?.bgColor,
                                    ResourceHelper.getColor(R.color.sushi_color_black)
                                )
                            )
                            // IconGenerator renders the inflated view into a bitmap on a
                            // transparent background, so only the pin and tag show on the map.
                            val iconGenerator = IconGenerator(fragment.context)
                            iconGenerator.setBackground(ColorDrawable(ResourceHelper.getColor(R.color.color_transparent)))
                            iconGenerator.setContentView(markerView)
                            LocationCorrectionPromptFragment.markerIcon =
                                BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
                            // anchor(.5f, 1f) puts the bottom centre of the bitmap on the
                            // coordinate, so the pin's tip marks the spot.
                            MarkerOptions().position(LatLng(mLatLng.latitude, mLatLng.longitude))
                                .icon(LocationCorrectionPromptFragment.markerIcon)
                                .title(tag?.tagText.toString()).anchor(.5f, 1f)
                        } else null
                        currentMarkerOptions?.let { addMarker(it) }
                    }
                    // The bounds cover every point held in latLngList, including any that were
                    // there before this call.
                    val builder = LatLngBounds.builder()
                    latLngList.element?.let {
                        for (latLngObject in it) {
                            builder.include(latLngObject)
                        }
                    }
                    // Building bounds fails when no point was included; fall back to a fixed zoom.
                    try {
                        // Frames the bounds inside an area as wide as the screen and height282
                        // tall, with map_padding100 of padding.
                        moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                builder.build(), ViewUtils.getScreenWidth(),
                                ResourceHelper.getDimension(R.dimen.height282).toInt(),
                                ResourceHelper.getDimension(R.dimen.map_padding100).toInt()
                            )
                        )
                    } catch (e: Exception) {
                        // The fallback only sets the zoom to the fragment's zoomLevel and leaves
                        // the camera target unchanged.
                        moveCamera(CameraUpdateFactory.zoomTo(
                            LocationCorrectionPromptFragment.zoomLevel
                        ))
                    }
                    // Turns off every gesture and the zoom buttons, so the map is a fixed preview.
                    uiSettings.setAllGesturesEnabled(false)
                    uiSettings.isZoomGesturesEnabled = false
                    uiSettings.isZoomControlsEnabled = false
                }
            }
        }

    }
}
