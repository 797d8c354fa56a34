/*
 * A selectable product card: a compound button that shows a title, a price, a struck-through price
 * and offer and tag labels, and restyles its border when checked. The init block inflates the
 * layout, styles the tag backgrounds and binds text from buyMoreData, then hands off to the base
 * class through onViewsInitialized. refreshState reads baseData?.isChecked to redraw the container
 * and choose which tag view shows. A click runs toggle, which calls refreshState, so the look
 * follows the checked state. binding must be assigned before refreshState first runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutCompoundButtonProductBuyMoreBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButtonBaseView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteraction
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

class ProductBuyMoreCompoundButton @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    private val buyMoreData: CompoundButtonDataTypeProductBuyMore? = null,
    interaction: CompoundButtonInteraction? = null
) : CompoundButtonBaseView(ctx, set, i, buyMoreData, interaction) {

    override val binding: QdLayoutCompoundButtonProductBuyMoreBinding

    init {
        val inflater = LayoutInflater.from(ctx)

        binding =
            QdLayoutCompoundButtonProductBuyMoreBinding.inflate(inflater, this, true)

        // Loads a state-list animator so the card animates on press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // A click goes through the overridden toggle, which redraws the card with refreshState.
        setOnClickListener { toggle() }

        // Runs only after binding is assigned, because refreshState draws on
        // binding.llMainContainer; it sets the initial checked or unchecked border before any text
        // is bound.
        refreshState()

        binding.apply {
            val dimen8 = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

            // All eight cornerRadii entries share one value: an x and a y radius for each of the
            // four corners, so every corner gets the same rounding.
            tvOfferTag.setStrokedRoundedBackground(ResourceHelper.getColor(R.color.sushi_blue_500), cornerRadii = floatArrayOf(dimen8,dimen8,dimen8,dimen8,dimen8,dimen8,dimen8,dimen8), strokeColor = ResourceHelper.getColor(R.color.tag_background_transparency), strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto))

            val dimen88 = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

            tvTag.setStrokedRoundedBackground(
                ThemeUtils.resolveThemeColor(R.attr.themeColor600, context),cornerRadii = floatArrayOf(dimen88,dimen88,dimen88,dimen88,dimen88,dimen88,dimen88,dimen88), strokeColor = ResourceHelper.getColor(R.color.tag_background_transparency), strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto))
            // With no data, the container has no elevation.
            llMainContainer.elevation = buyMoreData?.elevation ?: 0f

            tvTitle.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    buyMoreData?.titleData,
                    textColorRes = R.color.sushi_black,
                )
            )

            tvPrice.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    buyMoreData?.priceData,
                    textColorRes = R.color.sushi_black,
                )
            )
            tvStrikeThroughPrice.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    buyMoreData?.strikeThroughPriceData,
                    textColorRes = R.color.sushi_grey_500,
                )
            )
            // The OR keeps the paint flags already set and adds strike-through on top.
            tvStrikeThroughPrice.paintFlags = tvStrikeThroughPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            tvOfferTag.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    TextData(
                        text = buyMoreData?.offerTagData?.text,
                        color = buyMoreData?.offerTagData?.textColor?.let {
                            // A given text colour is mapped to the nearest palette colour; with
                            // none, the text falls back to ColorData("white", "500").
                            ColorUtils.findNearestPaletteColor(it)
                        } ?: ColorData("white", "500")
                    ),
                    textColorRes = R.color.sushi_white,
                )
            )
            tvTag.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    TextData(
                        text = buyMoreData?.tagData?.text,
                        color = buyMoreData?.tagData?.textColor?.let {
                            ColorUtils.findNearestPaletteColor(it)
                        } ?: ColorData("white", "500")
                    ),
                    textColorRes = R.color.sushi_white,
                )
            )
            // imageTagText is bound from tagData, the same source as tvTag.
            imageTagText.bindTextDataWithDefaults(
                ZTextData.create(
                    11,
                    TextData(
                        text = buyMoreData?.tagData?.text,
                        color = buyMoreData?.tagData?.textColor?.let {
                            ColorUtils.findNearestPaletteColor(it)
                        } ?: ColorData("white", "500")
                    ),
                    textColorRes = R.color.sushi_white,
                )
            )

            // tvTag shows only when unchecked and llTagTop only when checked, both needing
            // non-empty tag text. So at most one shows, and with null baseData neither does.
            tvTag.setVisible(baseData?.isChecked == false && (buyMoreData?.tagData?.text?.length ?: 0) > 0)
            llTagTop.setVisible(baseData?.isChecked == true && (buyMoreData?.tagData?.text?.length ?: 0) > 0)
            // The offer tag depends only on its text being non-empty and is not touched again by
            // refreshState.
            tvOfferTag.setVisible(((buyMoreData?.offerTagData?.text?.length ?: 0) > 0))
        }
        // Called last, after every view has its style and text.
        super.onViewsInitialized()
    }

    fun refreshState() {
        // Checked cards get the themeColor050 fill; unchecked cards are transparent.
        val bgColor = if (baseData?.isChecked == true)
            ThemeUtils.resolveThemeColor(R.attr.themeColor050, context)
        else ResourceHelper.getColor(R.color.color_transparent)
        // Checked cards use the dimen_2 stroke. Unchecked cards use borderWidth from the data, or
        // sushi_spacing_femto when it is null.
        val strokeWidth = if (baseData?.isChecked == true)
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2)
        else buyMoreData?.borderWidth ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        // The corner radius follows the same rule: radius_8dp when checked, else cornerRadius from
        // the data, falling back to sushi_spacing_femto.
        val radius = if (baseData?.isChecked == true)
            ResourceHelper.getDimensionPixelOffset(R.dimen.radius_8dp).toFloat()
        else
            buyMoreData?.cornerRadius?.toFloat()
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    .toFloat()

        // All eight radius entries take one value, giving uniform corners.
        val fl = radius
        val dimen = radius
        val dimen2 = radius
        val dimen3 = radius
        val dimen4 = radius
        val dimen5 = radius
        val dimen6 = radius
        val dimen7 = radius
        binding.llMainContainer.setStrokedRoundedBackground(
            bgColor,
            cornerRadii = floatArrayOf(
                fl,dimen,dimen2,dimen3,dimen4,dimen5,dimen6,dimen7
            ),
            strokeColor = ThemeUtils.resolveThemeColor(R.attr.themeColor600, context),
            strokeWidth = strokeWidth
        )

        // Repeated here so that each toggle swaps between tvTag and llTagTop.
        binding.tvTag.setVisible(baseData?.isChecked == false && (buyMoreData?.tagData?.text?.length ?: 0) > 0)
        binding.llTagTop.setVisible(baseData?.isChecked == true && (buyMoreData?.tagData?.text?.length ?: 0) > 0)
    }

    override fun toggle() {
        // refreshState runs after the base toggle, so it reads the checked state that toggle
        // leaves behind.
        super.toggle()
        refreshState()
    }

    companion object {
        const val NO_OFFSET = 0
    }
}
