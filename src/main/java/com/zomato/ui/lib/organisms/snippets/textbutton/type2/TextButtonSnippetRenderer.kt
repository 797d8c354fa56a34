/*
 * Inflates and binds the type-2 text-button snippet. createViewHolder hands the shared listener to
 * each holder. bindView stores the data in holder.boundData, then fills the texts, icon, stepper
 * and background. Because holders are recycled, each optional part is reset when absent: the icon
 * is hidden and the background cleared, so nothing is left over from an earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder

class TextButtonSnippetRenderer(
    val listener: TextButtonViewHolder.ActionListener?,
) : ScalableViewRenderer<TextButtonSnippetDataType2, TextButtonViewHolder>(TextButtonSnippetDataType2::class.java)
{
    override fun createViewHolder(parent: ViewGroup): TextButtonViewHolder =
        TextButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_text_button_type_2, parent, false),
            listener
        )
    override fun bindView(
        data: TextButtonSnippetDataType2,
        holder: TextButtonViewHolder?,
    ) {
        super.bindView(data, holder)
        // With no holder, only the base class's bind runs.
        holder ?: return
        holder.apply {
            // Must come before the reads of holder.boundData below and before any tap, because the
            // holder's callbacks read this field.
            boundData = data
            titleView.bindTextDataWithDefaults(
                ZTextData.create(24, data.titleData, textColorAttr = android.R.attr.textColorPrimary)
            )
            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(23, holder.boundData?.subtitleData, textColorAttr = android.R.attr.textColorSecondary)
            )
            priceView.bindTextDataWithDefaults(
                ZTextData.create(13, holder.boundData?.priceData, textColorAttr = android.R.attr.textColorPrimary)
            )
            // This is a plain let, not ?.let, so the block also runs for null icon data and
            // reaches the else branch that hides the icon.
            holder.boundData?.iconData.let {
                val iconCode = it?.code
                // The icon is shown only when the icon data exists, its code is non-empty and the
                // view exists. For example, code "" hides it.
                if (it != null && iconCode?.isNotEmpty() == true && iconView != null) {
                    iconView.visibility = View.VISIBLE
                    // Titles starting with a capital letter pin the icon to the top
                    iconView.gravity = if (holder.boundData?.titleData?.text.isNullOrEmpty() || holder.boundData?.titleData?.text?.get(0)?.isUpperCase() == false) {
                        Gravity.CENTER
                    }
                   else {
                       Gravity.TOP
                    }
                    // The icon code is set as the view's text.
                    iconView.text = iconCode
                    // If the icon color does not resolve, the theme accent color is used.
                    iconView.setTextColor(
                        itemView.context.resolveColorData(it.color)
                            ?: getAccentColor(itemView.context)
                    )
                } else {
                    iconView?.visibility = View.GONE
                }
            }
            holder.actionStepper?.setZStepperSizeType(2)
            holder.actionStepper?.apply { setColors(ContextCompat.getColor(itemView.context, R.color.sushi_black),
                ThemeUtils.resolveThemeColor(R.attr.themeColor500,itemView.context),
                ThemeUtils.resolveThemeColor(R.attr.themeColor500,itemView.context),
                ThemeUtils.resolveThemeColor(R.attr.themeColor050,itemView.context),
                null
            ) }
            // Missing extra data gives count type 0 and count 0.
            holder.actionStepper?.apply { setCountType(
                holder.boundData?.extraData?.countType ?: 0
            ) }

            holder.actionStepper?.apply { setCount(holder.boundData?.extraData?.count?:0, true) }
            // Resolved first so it can fall back to the background color below.
            val borderColor = itemView.context.resolveColorData(holder.boundData?.borderColor)
            // If the background color resolves, a rounded rect is drawn and the border takes the
            // background color when none is given. For example, with only bg_color set, the border
            // matches the fill. Otherwise the background is set to null, so no border is drawn
            // even if border_color is set.
            holder.itemView.context.resolveColorData(holder.boundData?.snippetBgColor)
                ?.let {
                    holder.itemView.setRectBackgroundWithDefaults(
                        it,
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.corner_radius_micro),
                        borderColor ?: it,
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    )
                }
                ?: run { itemView.background = null }
        }
    }
}
