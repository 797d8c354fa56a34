/*
 * Fills the nutritional info card. bindView rebuilds a row of value/name cells from topContainer,
 * a row of tags from bottomContainer, and the header title. It then restores the expanded state
 * and reports that state to the expand listener. Both rows are cleared and rebuilt on every bind,
 * so a recycled holder shows only the current item's entries. Both loops write into config objects
 * that the item owns and that every iteration shares.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionalDataViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetItemView
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType2Data

class NutritionalInfoRenderer(val nutritionalInteraction: NutritionalDataViewHolder.ExpandListener) : ScalableViewRenderer<NutritionalInfoViewData, NutritionalDataViewHolder>(NutritionalInfoViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup) = NutritionalDataViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.nutritional_info_layout,
            parent,
            false
        ), nutritionalInteraction
    )

    override fun bindView(item: NutritionalInfoViewData, holder: NutritionalDataViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            data = item
            // Cells from the previous bind would otherwise pile up, because the loop below only
            // adds views.
            calorificContainer.removeAllViews()

            // These are captured before the loop because each iteration overwrites the colours on
            // the shared config, and they are written back once the loop ends.
            val titleColor = item.topContainer?.itemConfig?.titleConfig?.color
            val subtitleColor = item.topContainer?.itemConfig?.subtitleConfig?.color

            item.topContainer?.items?.forEachIndexed { index, calorificValue ->
                val tabularItem = TabularSnippetItemView(itemView.context)
                val tabularData = TabularSnippetType2Data(
                    titleData = item.topContainer?.itemConfig?.titleConfig?.apply {
                        text = calorificValue.value
                        color = calorificValue.colorData ?: titleColor
                    },
                    subtitleData = item.topContainer?.itemConfig?.subtitleConfig?.apply {
                        text = calorificValue.name
                        color = calorificValue.colorData ?: subtitleColor
                    },
                    borderColor = calorificValue.borderColorData
                )
                tabularItem.titleView?.bindTextDataWithDefaults(ZTextData.create(44, tabularData.titleData))
                tabularItem.subtitleView?.bindTextDataWithDefaults(ZTextData.create(23, tabularData.subtitleData))
                // The border falls back to grey 300 when the item has none, and falls back again
                // to sushi_grey_300 if the colour data does not resolve.
                val borderColor = tabularData.borderColor ?: ColorData("grey", "300")
                tabularItem.container?.setRectBackgroundWithDefaults(
                    bgColor = ResourceHelper.getColor(R.color.sushi_white),
                    cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10),
                    strokeColor = resolveColorData(tabularItem.context, borderColor)
                        ?: ResourceHelper.getColor(R.color.sushi_grey_300),
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
                tabularItem.setMarginsFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_micro)
                calorificContainer.addView(tabularItem)
                // This overrides the horizontal margins just set from dimens. Only the first cell
                // gets left spacing and every cell gets right spacing, so three cells lay out as
                // spacing, cell, spacing, cell, spacing, cell, spacing, with no doubled gaps.
                tabularItem.setMargins(left = if (index == 0) spacing else 0, right = spacing)
            }
            item.topContainer?.itemConfig?.titleConfig?.color = titleColor
            item.topContainer?.itemConfig?.subtitleConfig?.color = subtitleColor

            // A null bottomContainer, null items or an empty list all hide both the subtitle and
            // the tags.
            if (item.bottomContainer?.items.isNullOrEmpty()) {
                subtitle.visibility = View.GONE
                tagLayout.visibility = View.GONE
            } else {
                // Bottom container setup
                subtitle.visibility = View.VISIBLE
                tagLayout.visibility = View.VISIBLE
                subtitle.setTextData(item.bottomContainer?.title)
                val inflater = LayoutInflater.from(itemView.context)
                tagLayout.removeAllViews()
                item.bottomContainer?.items?.forEach {
                    // The tag text on the shared itemConfig is set for each entry before
                    // createZTag reads it. itemConfig must be non-null whenever items exist, or
                    // the !! throws.
                    item.bottomContainer?.itemConfig?.tagText?.text = it
                    val tag = SnippetTagHelper.createZTag(item.bottomContainer?.itemConfig!!, tagLayout, inflater)
                    item.bottomContainer?.itemConfig?.tagText?.font?.let { data ->
                        val textSizeType = getTextViewType(data)
                        tag?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionPixelOffset(textSizeType, itemView.context.resources).toFloat())
                    }
                    tag?.apply {
                        setTagSize(2)
                        // Falls back to sushi_grey_600 when the tag colour is missing or does not
                        // resolve.
                        setTextColor(resolveColorData(context, item.bottomContainer?.itemConfig?.tagText?.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_600))
                    }
                    tag.setPaddingFromDimens(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_nano)
                    tagLayout.addView(tag)
                }
            }

            headerTitle.bindTextDataWithDefaults(ZTextData.create(24, item.titleData))
            // Padding between the icon and the text applies only when the title has a prefix icon;
            // otherwise the dimen_0 value is used.
            headerTitle.compoundDrawablePadding = if (item.titleData?.prefixIcon != null) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            } else {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            // This runs on every bind, so the expand listener always receives the position and
            // expanded state that the item currently holds.
            setExpandedState(item.currentlyExpanded, false)
            listener?.onItemCollapsed(item.nutritionSnippetPosition, item.currentlyExpanded)

        }
    }

}
