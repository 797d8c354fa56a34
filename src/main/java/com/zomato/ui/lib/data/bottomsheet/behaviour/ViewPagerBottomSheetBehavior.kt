package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behaviour for sheets that hold a ViewPager. The scrolling list of whichever page
 * is shown drags the sheet, not only the one found when the sheet was laid out. A single
 * [callback] gets the state changes (new state first) and slides.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Receives the sheet's state changes and slides. */
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(newState: Int, bottomSheet: View)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /** The callback told about the sheet; null tells no one. */
    var callback: BottomSheetCallback? = null

    /** Whether the sheet can be hidden by dragging it down. */
    var hideable: Boolean
        @JvmName("getHideableFlag") get() = isHideable
        @JvmName("setHideableFlag") set(value) {
            isHideable = value
        }

    init {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                callback?.onStateChanged(newState, bottomSheet)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                callback?.onSlide(bottomSheet, slideOffset)
            }
        })
    }

    /** The pages change under the sheet, so any nested scroll (of the current page) may drag it. */
    override fun isNestedScrollingCheckEnabled(): Boolean = false

    companion object {
        /** The behaviour of [view], which must be a child of a CoordinatorLayout that uses this behaviour. */
        @JvmStatic
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? ViewPagerBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }
    }
}
