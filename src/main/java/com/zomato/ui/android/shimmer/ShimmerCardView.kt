/*
 * Card that shows a NitroOverlay shimmer and turns taps on the overlay into retry calls.
 * Construction inflates layout_shimmer_card into the view and keeps its nitroOverlay, then adds a
 * press scale animator. setInteraction keeps the handler only if it is a RetryInteraction. Each
 * setData passes the overlay data on and attaches the click handler again.
 */
package com.zomato.ui.android.shimmer

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RetryInteraction

class ShimmerCardView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultSize) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ShimmerCardData> {

    /**
     * Property initializers and init blocks run in declaration order, so the layout is inflated
     * before the animator is loaded. findViewById gives null if the layout lacks nitroOverlay, and
     * every overlay call below is then skipped.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = inflate(context, R.layout.layout_shimmer_card, this).findViewById(R.id.nitroOverlay)
    var interaction: RetryInteraction? = null
    companion object {
        /**
         * 0 means no default style attribute.
         */
        const val defaultSize = 0
    }

    init {
        this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun setInteraction(shimmerInteraction: BaseInteraction) {
        interaction = shimmerInteraction as? RetryInteraction
    }

    override fun setData(data: ShimmerCardData?) {
        // With a null ShimmerCardData, this check passes but the assignment does nothing, and
        // setItem receives null.
        if (data?.data?.sizeType == null) {
            data?.data?.sizeType = 3
        }
        overlay?.setItem(data?.data)
        // The lambda reads interaction when the overlay is tapped, not when it is bound, so a
        // later setInteraction takes effect without another bind.
        overlay?.setOverlayClickInterface { interaction?.onRetryClicked() }
    }
}
