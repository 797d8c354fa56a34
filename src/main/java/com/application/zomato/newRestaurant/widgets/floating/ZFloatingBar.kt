/*
 * Builds a floating action bar. It inflates a ZFloatingBarContentLayout, hands it the data holder
 * and the UI callbacks, then adds one item view for each action the data enables. Items go in a
 * fixed order: bookmark, review, add photo, directions, call, share. Each item is stored on the
 * layout so its click handler can tell them apart. The finished view is exposed as contentLayout,
 * and visibilityStatus records whether it is shown, hidden or mid-animation.
 */
package com.application.zomato.newRestaurant.widgets.floating

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * group supplies only the context and layout params, because inflation passes attachToRoot false.
 * contentLayout therefore has to be added to a parent by whoever owns the bar.
 */
class ZFloatingBar(
    group: ViewGroup,
    zFloatingBarData: FloatingWidget?,
    uiListener: FloatingUIListener?
) {
    companion object {
        const val ANIMATION_DURATION = 450L
        @JvmField
        val INTERPOLATOR = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    }

    /**
     * Created on first access, which happens in init, and wraps the data passed to the
     * constructor; the layout reads the data back through this same instance.
     */
    val floatingListenerImpl by lazy { FloatingListener(zFloatingBarData) }

    var contentLayout: ZFloatingBarContentLayout

    /** this status may also be used to infer whether the layout is visible or not */
    var visibilityStatus: VisibilityStatus = VisibilityStatus.NOT_VISIBLE

    init {
        val layout = LayoutInflater.from(group.context)
            .inflate(R.layout.layout_zfloating_bar, group, false) as ZFloatingBarContentLayout
        // This must run before the item checks below, because they read layout.floatingListener, a
        // lateinit property that throws if it is unset. The call also posts a layout pass.
        layout.setZFloatingListener(floatingListenerImpl)
        layout.setZFloatingUIListener(uiListener)
        // Items are added to this container rather than to the layout itself; the layout is also
        // registered as the container's click listener.
        layout.itemContainer = layout.findViewById(R.id.itemRootView)
        layout.itemContainer?.setOnClickListener(layout)
        // Empties the container so it holds only the items added below.
        layout.itemContainer?.removeAllViews()

        // Null data, or a flag that is false or null, skips the item; with null data the container
        // stays empty. Only the bookmark and review items also get a red rounded background on
        // their tip view.
        if (layout.floatingListener.data?.bookmarkEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.bookmark_restaurant_page)
                ZFloatingBarContentLayout.applyRoundedBackground(
                    ResourceHelper.getColor(R.color.sushi_red_400),
                    ZFloatingBarContentLayout.getTipView(this)
                )
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_heart_line_thick)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                // Stored so onClick can match a clicked view against this field and forward the
                // matching callback.
                layout.bookmarkItem = this
            }
        }

        if (layout.floatingListener.data?.reviewEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.add_review_label)
                ZFloatingBarContentLayout.applyRoundedBackground(
                    ResourceHelper.getColor(R.color.sushi_red_400),
                    ZFloatingBarContentLayout.getTipView(this)
                )
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_star_empty)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                layout.reviewItem = this
            }
        }

        if (layout.floatingListener.data?.addPhotoEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.add_photo)
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_camera_add)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                layout.addPhotoItem = this
            }
        }

        if (layout.floatingListener.data?.directionsEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.directions_normal)
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_direction_line)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                layout.directionsItem = this
            }
        }

        if (layout.floatingListener.data?.callEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.dialog_call)
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_call_line)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                layout.callItem = this
            }
        }

        if (layout.floatingListener.data?.shareEnabled == true) {
            layout.createItemView().apply {
                ZFloatingBarContentLayout.getTitleView(this).text = ResourceHelper.getString(R.string.action_share)
                ZFloatingBarContentLayout.getIconView(this).text = ResourceHelper.getString(R.string.icon_font_share)
                setOnClickListener(layout)
                layout.itemContainer?.addView(this)
                layout.shareItem = this
            }
        }

        // contentLayout is set only once all enabled items have been added.
        contentLayout = layout
    }

    /**
     * ZFloatingBarAnimationListener sets ANIMATING when an animation starts and NOT_VISIBLE when
     * it ends; nothing in this class sets VISIBLE.
     */
    enum class VisibilityStatus {
        VISIBLE,
        ANIMATING,
        NOT_VISIBLE
    }
}
