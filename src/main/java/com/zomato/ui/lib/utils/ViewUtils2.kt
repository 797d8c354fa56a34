package com.zomato.ui.lib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * Static view helpers called from binding classes and views.
 */
object ViewUtils2 {

    /** Clips [view] to a rounded rectangle of [radius] px. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setRoundedCorners(view: View?, radius: Float) = setCornerRadius(view, radius)

    /** Pads [view] by [dimension] px on every side (read from the name). */
    @JvmStatic
    fun applyDimension(view: View?, dimension: Float) {
        view ?: return
        val padding = dimension.toInt()
        view.setPadding(padding, padding, padding, padding)
    }

    @JvmStatic
    fun setBottomPadding(view: View, padding: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    @JvmStatic
    fun setMarginBottom(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = margin
            view.layoutParams = it
        }
    }

    /**
     * Keeps [view]'s height at its width divided by [aspectRatio] (width / height) once laid out.
     * A ratio of 0 or less leaves the view as it is.
     */
    @JvmStatic
    fun setSafeLayoutRatio(view: View, aspectRatio: Float) {
        if (aspectRatio <= 0f) return
        view.post {
            val width = view.width
            if (width > 0) {
                view.layoutParams?.let {
                    it.height = (width / aspectRatio).toInt()
                    view.layoutParams = it
                }
            }
        }
    }
}
