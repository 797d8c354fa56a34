/*
 * Renders section header rows in a RecyclerView. createViewHolder builds a SectionHeaderViewHolder
 * carrying the optional listener, and bindView copies a Data's SectionHeaderData into that
 * holder's views. The row for the icon, tag and rating is inflated lazily, on the first bind that
 * needs it. Holders are reused, so bindView sets or clears visibility, title layout params and the
 * button click listener each time, and a new item does not keep an earlier item's state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.appsflyer.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovalHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeItem
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder

/**
 * The listener is handed to every holder that createViewHolder makes; it may be null, and then
 * bottom button clicks reach no one.
 */
class SectionHeaderVR(private val holderFactory: SectionHeaderViewHolder.SectionHeaderListener? = null) :
    ScalableViewRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(SectionHeaderVR.Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder {
        return SectionHeaderViewHolder(parent, holderFactory)
    }

    /**
     * The base class binds first, and then a null holder skips all header-specific binding.
     */
    override fun bindView(item: Data, holder: SectionHeaderViewHolder?) {
        super.bindView(item, holder)
        if (holder != null) {
            // This is stored before anything else because later steps (the title alignment check
            // and the pancake data) read holder.data instead of item.
            holder.data = item
            // The subtitle markdown is parsed once here and passed as the ready text to
            // bindTextData further down.
            val subtitleRes = item.data.subtitle
            val subtitleText =
                parseMarkdownTextWithDefaults(holder.itemView.context, subtitleRes?.text)
            val baseData = item.data

            // The row is shown if at least one of icon, tag or rating is present; with all three
            // null it is hidden.
            val showIconsIfAny =
                baseData.icon != null || baseData.tagData != null || baseData.ratingData != null
            if (!showIconsIfAny) {
                holder.flowLayout?.visibility = View.GONE
            } else {
                // A null flowLayout means the container has not been inflated yet. The first bind
                // that needs it inflates it and looks up its views, and later binds reuse those
                // references.
                if (holder.flowLayout == null) {
                    holder.apply {
                        val layoutView = topContainerStub.inflate()
                        flowLayout = layoutView as? FlowLayout
                        iconText = (flowLayout as? ViewGroup)?.findViewById(R.id.icon)
                        ratingItem =
                            (flowLayout as? ViewGroup)?.findViewById(com.application.zomato.R.id.ratingSnippet)
                        tag = (flowLayout as? ViewGroup)?.findViewById(com.application.zomato.R.id.tag)
                        com.application.zomato.R.dimen.sushi_spacing_macro.let { flowLayout?.setMarginsFromDimensWithDefaults(it, it, it, it) }

                        flowLayout?.visibility = View.VISIBLE

                        if (flowLayout is FlowLayout) {
                            val params = ratingItem?.layoutParams
                            (params as? FlowLayout.LayoutParams)?.gravity = 16
                            ratingItem?.layoutParams = params
                        }
                    }

                }

                // This is needed on every bind, because a previous item bound to this holder may
                // have hidden the row in the branch above.
                holder.flowLayout?.visibility = View.VISIBLE

                // The tag is rebuilt from the item's tag data with a white background colour
                // resource.
                val tagDataNew = ZTagData.build(
                    baseData.tagData,
                    bgColorRes = com.application.zomato.R.color.sushi_white
                )
                holder.apply {
                    iconText?.setIconDataWithFallback(baseData.icon)
                    tag?.setZTagDataWithVisibility(tagDataNew)
                    // The rating is shown only when ratingData exists, and is hidden otherwise so
                    // a reused holder does not show the previous item's rating.
                    baseData.ratingData?.let {
                        ratingItem?.setRatingSnippetItem(it)
                        ratingItem?.visibility = View.VISIBLE
                    } ?: run {
                        ratingItem?.visibility = View.GONE
                    }
                }

            }

            holder.title.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    36,
                    baseData.title,
                    colorRes = com.application.zomato.R.color.sushi_black
                )
            )
            // A centered title with no pancake data wraps its content. Otherwise a wrap-width
            // title goes back to width 0 with weight 1, so it fills the free space in the row
            // again after an earlier centered bind.
            if (item.data.pancakeViewData == null && holder.data?.data?.title?.alignment == TextData.ALIGNMENT.center.name) {
                holder.title.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                val lp = holder.title.layoutParams
                if (lp.width == LinearLayout.LayoutParams.WRAP_CONTENT) {
                    holder.title.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }
            }

            // Title gravity follows the title's own alignment string, separate from the container
            // alignment set at the end.
            holder.title.gravity = getGravityFromString(baseData.title?.alignment)

            // Besides the parsed markdown from above, the subtitle is bound with the subtitle data
            // under a grey colour resource.
            holder.subTitle.bindTextData(
                ZTextData.create(
                    13,
                    baseData.subtitle,
                    colorRes = com.application.zomato.R.color.sushi_grey_600
                ), 8, subtitleText
            )
            holder.subTitle.gravity = getGravityFromString(subtitleRes?.alignment)
            holder.subTitle.compoundDrawablePadding =
                holder.itemView.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_micro)

            holder.subTitle2.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    baseData.subtitle2,
                    colorRes = com.application.zomato.R.color.sushi_grey_700
                )
            )

            holder.rightImage.loadImageAndToggleVisibilityDefault(baseData.rightImage, 1f)


            holder.bottomButton.setButtonData(baseData.bottomButton)

            // Without pancakeViewData this passes null. Otherwise each pancake item becomes a
            // ZPancakeItem that keeps only its background colour.
            holder.pancakeView.setData(holder.data?.data?.pancakeViewData?.let { pVData ->
                ZPancakeData(
                    ZTextData.create(
                        21,
                        pVData.titleData,
                        colorRes = com.application.zomato.R.color.sushi_grey_500
                    ),
                    pVData.maxLimit,
                    pVData.items?.mapTo(ArrayList()) { ZPancakeItem(ZColorData.create(colorData = it.bgColor)) }
                )
            })


            // The listener is set only when the button has a clickAction and is cleared otherwise.
            // The lambda captures this item, so a reused holder must not keep the earlier one.
            baseData.bottomButton?.clickAction?.let {
                holder.bottomButton.setOnClickListener { holder.listener?.onBottomButtonClicked(item) }
            } ?: run {
                holder.bottomButton.setOnClickListener(null)
            }

            // Only the exact string "center" centers the title block; any other value, null
            // included, aligns it to the start.
            holder.titleSubtitleContainer.gravity =
                if (baseData.alignment == "center") Gravity.CENTER_HORIZONTAL else Gravity.START
        }
    }

    /**
     * position defaults to Int.MIN_VALUE when it is not given. The spacing, background colour and
     * offset-removal fields are mutable, so they can be changed after the item is built.
     */
    data class Data(
        val data: SectionHeaderData,
        val letterSpacing: Float? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var position: Int = Int.MIN_VALUE,
        override var bgColor: ColorData? = null,
        override var shouldRemoveOffset: Boolean? = null
    ) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, PositionAware,
        BgColorAware, OffsetRemovalHolder {
        /** [itemPosition] is the header's index in its list, kept as [position]. */
        constructor(
            data: SectionHeaderData,
            itemPosition: Int,
            bgColor: ColorData? = null,
            shouldRemoveOffset: Boolean? = null
        ) : this(data = data, position = itemPosition, bgColor = bgColor, shouldRemoveOffset = shouldRemoveOffset)
    }

}
