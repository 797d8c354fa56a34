/*
 * Builds a single-choice customisation group as a radio group of option rows for a RecyclerView.
 * createViewHolder inflates the row container and gives the holder the optional holder listener.
 * bindView rebuilds every row from the group's items on each bind and fills it with the holder's
 * text, price, offer and color helpers. It attaches a ChooseOneCheckListener only after all rows
 * exist, so later checks go to chooseOneListener. A one-time impression callback is guarded by the
 * data's isTracked flag.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneCheckListener
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneViewHolder2
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.sushilib.molecules.inputfields.ZSectionTagItem
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline

/**
 * chooseOneListener and itemColorConfig are read again on every bind, so a new listener assigned
 * here takes effect at the next bind. viewHolderListener is only handed to holders created after
 * construction.
 */
class ChooseOneCustomisationRenderer2(
    var chooseOneListener: ItemSelectionListener<CustomisationSelection>,
    val itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null,
    val viewHolderListener: ChooseOneViewHolder2.ChooseOneListener? = null
) : ScalableViewRenderer<ChooseOneCustomisationData, ChooseOneViewHolder2>(
    ChooseOneCustomisationData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ChooseOneViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.menu_custom_choose_one, parent,
            false
        )
        // The view is inflated without attaching it to the parent, because the RecyclerView
        // attaches it.
        return ChooseOneViewHolder2(view, viewHolderListener)
    }

    override fun bindView(
        data: ChooseOneCustomisationData,
        holder: ChooseOneViewHolder2?
    ) {
        super.bindView(data, holder)
        val chooseOneExtraData = data
        val chooseOneViewHolder = holder

        // With a null holder no rows are built, but the impression block below still runs and
        // marks the data as tracked.
        if (chooseOneViewHolder != null) {
            val listener = chooseOneListener
            val colorconfig = itemColorConfig

            chooseOneViewHolder.chooseOneData = chooseOneExtraData
            // The old check listener is removed before the rows are rebuilt and set checked, and
            // the new one is attached only at the end, so the rebuild itself is not passed on as a
            // selection.
            chooseOneViewHolder.radioGroup.setOnCheckedChangeListener(null)

            val items = chooseOneExtraData.zMenuGroup.items
            // Holders are recycled across groups, so all old rows and tag banners are dropped and
            // recreated from this data.
            chooseOneViewHolder.radioGroup.removeAllViews()

            // minPrice is the lowest price among all items and is passed to bindPriceText for
            // every row. For example, prices 0, 40 and 60 give 0. With no items it stays
            // Double.MAX_VALUE, but no row reads it.
            var minPrice = Double.MAX_VALUE

            items.forEach {
                minPrice = minOf(minPrice, it.price)
            }

            items.forEachIndexed { position, item ->
                val isImageAvailable = (chooseOneExtraData.groupItemConfig?.get(item.id)?.visibleTags.isNullOrEmpty())
                // The flag is true when the item has no config entry or its visibleTags are null
                // or empty. In that case a DualImageCheckableStrip is built; otherwise a
                // ZCheckableStripWithTags wraps an inner checkable strip.
                val view: LinearLayout = if (isImageAvailable) {
                    val dualImageCheckableStrip = DualImageCheckableStrip(chooseOneViewHolder.itemView.context, reverseLayout = chooseOneExtraData.reverseLayout)
                    chooseOneViewHolder.bindItemText(item, dualImageCheckableStrip)
                    com.library.zomato.ordering.utils.OrderUtils2.setItemImages(item, dualImageCheckableStrip)
                    ChooseOneViewHolder2.bindPriceText(
                        dualImageCheckableStrip,
                        chooseOneExtraData,
                        item,
                        minPrice
                    )
                    val showOffer = chooseOneViewHolder.bindOfferSubtitle(
                        item,
                        dualImageCheckableStrip
                    )
                    dualImageCheckableStrip.setChecked(item.isSelected)
                    // Each row's id is its index in items, so ids run from 0 to size-1 even when
                    // tag banners sit between rows.
                    dualImageCheckableStrip.id = position
                    // Left and right padding swap with reverseLayout. A normal layout gets mini on
                    // the left and page_side on the right, and a reversed layout gets the
                    // opposite. Bottom padding is base only for the last item, and only when
                    // bindOfferSubtitle returned true.
                    dualImageCheckableStrip.setPadding(
                        if (chooseOneExtraData.reverseLayout) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        },
                        0,
                        if (chooseOneExtraData.reverseLayout) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        },
                        if (showOffer && position == chooseOneExtraData.zMenuGroup.items.size - 1) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
                    )
                    chooseOneViewHolder.bindTextColors(dualImageCheckableStrip, item, colorconfig)
                    dualImageCheckableStrip
                } else {
                    val checkableStripWithTags = ZCheckableStripWithTags(chooseOneViewHolder.itemView.context, reverseLayout = chooseOneExtraData.reverseLayout)
                    // The tagged wrapper takes its gradient and tags from the item's config entry,
                    // and its inner padding as dimension resource ids.
                    checkableStripWithTags.setConfigData(ZCheckableStripWithTags.CheckableConfigData(
                        gradientColorData = chooseOneExtraData.groupItemConfig?.get(item.id)?.gradientColorData,
                        tags = chooseOneExtraData.groupItemConfig?.get(item.id)?.visibleTags,
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_base,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingTop = R.dimen.sushi_spacing_mini,
                            paddingBottom = R.dimen.sushi_spacing_mini
                        )
                    ))
                    if (position == chooseOneExtraData.zMenuGroup.items.size - 1 && chooseOneExtraData.groupItemConfig?.get(item.id)?.gradientColorData != null) {
                        val zMenuGroup = chooseOneExtraData.zMenuGroup
                        // With 5 items and a collapseCount of 3 this is 2, so the last row stays
                        // square. With a collapseCount of 5, or with no collapseData, the last row
                        // is rounded.
                        val afterCollapsedCount = (zMenuGroup.items?.size ?: 0) - (zMenuGroup.collapseData?.collapseCount ?: 0)
                        // Round the last item unless the group still has items hidden behind a collapse
                        if (!(zMenuGroup.collapseData != null && afterCollapsedCount > 0)) {
                            checkableStripWithTags.setRoundOutline(MenuCartUIHelper.extraSpacing.toFloat(), SideConfig.BOTH)
                        }
                    }
                    checkableStripWithTags.id = position
                    // The inner strip gets the same binding as the dual-image strip, and both the
                    // wrapper and the inner strip get the position as id. If checkableStrip is
                    // null, the wrapper is added with no text, price or checked state.
                    checkableStripWithTags.checkableStrip?.let {
                        chooseOneViewHolder.bindItemText(item, it)
                        com.library.zomato.ordering.utils.OrderUtils2.setItemImages(item, it)
                        ChooseOneViewHolder2.bindPriceText(
                            it,
                            chooseOneExtraData,
                            item,
                            minPrice
                        )
                        val showOffer = chooseOneViewHolder.bindOfferSubtitle(
                            item,
                            it
                        )
                        it.setChecked(item.isSelected)
                        it.id = position
                        it.setPadding(
                            if (chooseOneExtraData.reverseLayout) {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                            } else {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                            },
                            0,
                            if (chooseOneExtraData.reverseLayout) {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                            } else {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                            },
                            if (showOffer && position == chooseOneExtraData.zMenuGroup.items.size - 1)  ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)  else 0
                        )
                        chooseOneViewHolder.bindTextColors(it, item, colorconfig)
                    }
                    checkableStripWithTags
                }

                // Every row spans the full width and wraps its height.
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                // A tagged item gets its banner added just before its row. The row then takes a
                // negative top margin so it sits tight against the banner, and the banner's
                // visibility follows item.isVisible.
                item.customisationTag?.let {
                    val tagBannerView = MenuCartUIHelper.inflateFoodTagView(it, LayoutInflater.from(chooseOneViewHolder.itemView.context), chooseOneViewHolder.radioGroup, chooseOneExtraData.reverseLayout, item.isVisible)
                    layoutParams.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini_negative)
                    chooseOneViewHolder.radioGroup.addView(tagBannerView)
                }

                chooseOneViewHolder.radioGroup.addView(view, layoutParams)
            }

            // The first child may be a tag banner rather than a row. The start margin is applied
            // only when the first item has a non-blank imageUrl and that child is a
            // ZSectionTagItem. With no children, firstView is null and nothing changes.
            val firstView = chooseOneViewHolder.radioGroup.takeIf { it.childCount > 0 }?.getChildAt(0)
            val camera = getItemAt(0, items)?.imageUrl
            if (!camera.isNullOrBlank() && firstView is ZSectionTagItem) {
                firstView.setMarginsFromDimensWithDefaults(
                    start = R.dimen.sushi_spacing_nano
                )
            }

            // The listener is attached last, with the items, data and listener captured at the top
            // of this bind.
            chooseOneViewHolder.radioGroup.setOnCheckedChangeListener(
                ChooseOneCheckListener(
                    items,
                    chooseOneExtraData,
                    listener
                )
            )
        }

        // Track Impression
        if (!data.isTracked) {
            // The impression goes through the holder's own listener, not chooseOneListener, and is
            // skipped when the holder or its chooseOneData is null.
            chooseOneViewHolder?.let { viewHolder ->
                viewHolder.chooseOneData?.apply {
                    // zMenuGroup and index are read from chooseOneData, the receiver of apply.
                    // The listener's only callback reports the group's add-ons as seen.
                    viewHolder.listener?.onOptionSelected(zMenuGroup, index)
                }
            }
            // The flag is set even when no callback fired, so rebinding the same data object never
            // reports again.
            data.isTracked = true
        }
    }
}
