package com.zomato.crystal.view

import android.view.View
import android.view.ViewGroup

/**
 * Small sizing helpers for loaders, overlays and shimmers: each sets one layout value on a view
 * and asks for a new layout. A view without layout params is left as it is.
 */
object LoaderUtils {

    @JvmStatic
    fun setHeight(height: Int, view: View) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) = setHeight(height, view)

    @JvmStatic
    fun setLoaderHeight(height: Int, view: View) = setHeight(height, view)

    @JvmStatic
    fun setLayoutHeight(height: Int, view: View) = setHeight(height, view)

    @JvmStatic
    fun setOverlayHeight(height: Int, view: View) = setHeight(height, view)

    /** Height of a progress loader that follows an animated offset. */
    @JvmStatic
    fun loadingProgressBar(height: Int, view: View) = setHeight(height, view)

    /** Sizes the overlay to cover the cart down to the given item position (in px). */
    @JvmStatic
    fun attach(position: Int, overlay: View) = setHeight(position, overlay)

    @JvmStatic
    fun setViewWidth(width: Int, imageView: View) {
        val params = imageView.layoutParams ?: return
        params.width = width
        imageView.layoutParams = params
    }

    @JvmStatic
    fun setLoaderMargin(margin: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        view.layoutParams = params
    }

    /** Moves the view with a scroll offset (e.g. a collapsing header image). */
    @JvmStatic
    fun setLoaderOffset(offset: Int, view: View) {
        view.translationY = offset.toFloat()
    }

    @JvmStatic
    fun updateVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }

    @JvmStatic
    fun applyToView(visibility: Int, view: View) = updateVisibility(visibility, view)
}
