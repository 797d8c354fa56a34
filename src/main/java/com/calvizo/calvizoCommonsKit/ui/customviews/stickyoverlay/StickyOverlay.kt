/*
 * Stacks a header overlay and a footer overlay in one FrameLayout and returns whichever matches a
 * StickyType through the shared StickyOverlayContract. Both children get the same constructor
 * arguments as this view. The header is added first, so the footer draws above it where the two
 * overlap.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyOverlayContract
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderOverlay

class StickyOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val headerOverlay : StickyHeaderOverlay = StickyHeaderOverlay(context, attrs, defStyleAttr, defStyleRes)
    val footerOverlay : StickyFooterOverlay = StickyFooterOverlay(context, attrs, defStyleAttr, defStyleRes)

    init {
        addView(headerOverlay);
        addView(footerOverlay);
    }

    /**
     * The when has no else branch, so a new StickyType value must be handled here before this
     * compiles.
     */
    fun getOverlay(type: StickyType): StickyOverlayContract {

        return when(type) {
            StickyType.HEADER -> headerOverlay
            StickyType.FOOTER -> footerOverlay
        }
    }
}
