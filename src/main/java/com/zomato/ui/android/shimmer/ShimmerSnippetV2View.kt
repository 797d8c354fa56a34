/*
 * Placeholder card for the V2 restaurant snippet. It inflates
 * layout_shimmer_snippet_res_card_v2_type_11 into itself and applies all its size, outline,
 * shadow, elevation and background once, in init. Binding changes nothing, so every instance looks
 * the same whatever row data it gets.
 */
package com.zomato.ui.android.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setShadowColors

class ShimmerSnippetV2View(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<ShimmerSnippetV2ResCardType11> {

    init {
        inflate(context, R.layout.layout_shimmer_snippet_res_card_v2_type_11, this)
        // Width fills the parent. Height is the size_250 dimension, truncated to whole pixels by
        // getDimensionPixelOffset.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.size_250))

        setOutlineWithRadius(resources.getDimension(R.dimen.size_20), 0, this)
        setShadowColors(ContextCompat.getColor(context, R.color.sushi_grey_100), ContextCompat.getColor(context, R.color.sushi_grey_400))
        // Elevation is converted from the sushi_spacing_mini dimension into pixels.
        elevation = resources.getDimension(R.dimen.sushi_spacing_mini)

        // An opaque white background is set here, so the card's own layout content draws over
        // white.
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
    }

    override fun setData(data: ShimmerSnippetV2ResCardType11?) {

    }
}
