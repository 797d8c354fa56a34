/*
 * Draws one savings row as a horizontal layout with a title, a subtitle and a shimmer placeholder
 * that can stand in for the subtitle. setData binds the text, picks a bordered or plain rounded
 * background and the padding, then calls updateShimmerState. The view holder also calls
 * updateShimmerState when the row is shown. The shimmer flag is read from the stored data, so
 * setData must run before any shimmer can appear.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.applyNewShapeBackground
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZomatoPayV2CartSavingView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?  = null,
    defStyle: Int  = 0,
    val shimmerData: Shimmer? = null
): LinearLayout(context, attrs, defStyle), DataSetter<ZomatoPayV2CartSavingData> {
    @JvmField
    var data: ZomatoPayV2CartSavingData? = null
    val shimmerContainer: ShimmerFrameLayout
    val titleView: ZTextView
    val subtitleView: ZTextView
    /**
     * These resource values are read once per view at construction and reused by every setData
     * call.
     */
    val cornerRadius =  resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    val borderWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    val transparentColor = resources.getColor(R.color.color_transparent)
    val padding = resources.getDimensionPixelOffset(R.dimen.dimen_0)

    init {
        // Inflates the layout into this view itself, so the child lookups below must come after
        // it.
        inflate(context, R.layout.layout_savings_snippet, this)
        shimmerContainer = findViewById(R.id.rightContainerShimmer)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        orientation = HORIZONTAL
        shimmerContainer.setShimmer(shimmerData)
        // Gives the shimmer container rounded, clipped corners with the same radius as the row
        // background.
        shimmerContainer.outlineProvider = RoundedOutlineProvider(shimmerContainer)
    }

    override fun setData(data: ZomatoPayV2CartSavingData?) {
        this.data = data
        titleView.bindTextDataWithDefaults(data?.title)
        subtitleView.bindTextDataWithDefaults(data?.subtitle)
        // Falls back to transparent when there is no data or no background colour.
        val bgColor = data?.bgColor?.getColor(context, transparentColor) ?: transparentColor
        // With a border colour the background gets a stroke of borderWidth; without one it is a
        // solid rounded fill.
        data?.borderColor?.let {
            applyNewShapeBackground(bgColor, cornerRadius, it.getColor(context), borderWidth)
        } ?: run {
            setSolidBackgroundWithRadius(cornerRadius, bgColor, this)
        }
        data?.layoutConfig?.let {
            setPaddingFromData(it)
        } ?: run {
            setPaddingFromDimens(padding, padding, padding, padding)
        }
        updateShimmerState()
    }

    fun updateShimmerState() {
        if (data?.showShimmer == true) {
            val textHeight = subtitleView.height
            // Size the shimmer like the subtitle, or use a default height before the subtitle is laid out
            LoaderUtils.setLayoutHeight(if (textHeight == 0) { resources.getDimensionPixelOffset(R.dimen.size24) } else { textHeight }, shimmerContainer)
            shimmerContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the row
            // height stays the same and the subtitle's height can still be measured on later
            // calls.
            subtitleView.visibility = View.INVISIBLE
            shimmerContainer.startShimmer()
        } else {
            shimmerContainer.visibility = View.GONE
            subtitleView.visibility = View.VISIBLE
            shimmerContainer.stopShimmer()
        }
    }
}
