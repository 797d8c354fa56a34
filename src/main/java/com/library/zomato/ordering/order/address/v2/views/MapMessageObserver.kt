/*
 * Runs one of two jobs on the LocationMapFragment it is bound to, picked by mode. In mode 0 it
 * takes LatLngBounds and clears the map. While shouldShowPin is set, it jumps the camera to fit
 * those bounds with the camera listeners detached, then reattaches them and clears the flag, so
 * the fit happens once per arming. In any other mode it takes MessageData and fills the pin
 * message box with title, subtitle, an optional error strip and rounded backgrounds in resolved
 * colours.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

/**
 * The mode decides the cast: 0 expects LatLngBounds and anything else expects MessageData, so a
 * value of the wrong kind fails at runtime.
 */
class MapMessageObserver(
    val fragment: LocationMapFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> fragment.run {
                (value as LatLngBounds?)?.let { bounds ->
                    map.clear()

                    // Whenever bounds arrive, isPoiAnimating ends up true; the check only avoids
                    // rewriting it.
                    if (!isPoiAnimating) {
                        isPoiAnimating = true
                    }

                    if(shouldShowPin) {
                        // Listeners are detached so the programmatic move does not trigger them
                        map.setOnCameraIdleListener(null)
                        map.setOnCameraMoveStartedListener(null)
                        map.setOnCameraMoveListener(null)
                        shouldAnimateCamera = true
                        // The jump is immediate, not animated, with 160 px of padding around the
                        // bounds, and the Maps API throws if the map view has not been laid out
                        // yet.
                        map.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                160
                            )
                        )
                        // A new CameraChangeListener is created on each fit, and the fragment
                        // itself is registered again as the move-started listener.
                        map.setOnCameraIdleListener(cameraIdleListener)
                        map.setOnCameraMoveStartedListener(this)
                        map.setOnCameraMoveListener(CameraChangeListener(this))
                        shouldShowPin = false
                    }
                }
            }
            else -> fragment.run {
                val data = value as MessageData?
                if (data != null) {
                    binding.pinMessageLayout.visibility = View.VISIBLE
                    setTextDataWithDefaults(binding.pinTitle, data.title)
                    setTextDataWithDefaults(binding.pinSubtitle, data.subtitle)
                    val pinErrorText = binding.pinErrorText
                    // The error text is set even when errorData is null, so a stale error string
                    // does not carry over.
                    setTextDataWithDefaults(pinErrorText, data.errorData?.errorText)
                    val radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
                    val errorData = data.errorData
                    if (errorData != null) {
                        binding.pinMessageErrorTextLayout.visibility = View.VISIBLE
                        // Error strip gets the top corners, the message box the bottom ones
                        val applied = context?.let { resolveColorData(it, errorData.errorBgColor) }
                            ?.let { errorColor ->
                                ViewUtils.setBackgroundWithCornerRadii(
                                    errorColor,
                                    binding.pinMessageErrorTextLayout,
                                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                                )
                                context?.let { resolveColorData(it, data.bgColor) }?.let { bgColor ->
                                    binding.triangleView.setColor(bgColor)
                                    ViewUtils.setBackgroundWithCornerRadii(
                                        bgColor,
                                        binding.pinMessageTextLayout,
                                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                                    )
                                    // Unit makes the chain non-null only when both the error
                                    // colour and the background colour resolved.
                                    Unit
                                }
                            }
                        // The method ends here only when both backgrounds were applied; if either
                        // colour fails to resolve, the code falls through, the error strip is
                        // hidden, and the box gets the plain rounded background.
                        if (applied != null) {
                            return
                        }
                    }
                    // Reached when there is no error data or a colour did not resolve, so the
                    // strip is hidden in both cases.
                    binding.pinMessageErrorTextLayout.visibility = View.GONE
                    context?.let { resolveColorData(it, data.bgColor) }?.let { bgColor ->
                        binding.triangleView.setColor(bgColor)
                        val pinMessageTextLayout = binding.pinMessageTextLayout
                        // Here all four corners share the same radius, because no error strip sits
                        // on top of the box.
                        ViewUtils.setCornerBackground(
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                            bgColor,
                            pinMessageTextLayout
                        )
                    }
                }
            }
        }
    }

}
