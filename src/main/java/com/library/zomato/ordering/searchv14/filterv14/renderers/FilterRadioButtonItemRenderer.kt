/*
 * Renders one radio-button filter option into a FilterRadioButtonViewHolder. Each bind detaches
 * the old checked-change listeners and fills the title, the subtitle, an optional prefix image and
 * a rebuilt row of info texts. It then picks the left or right radio button from the item's
 * alignment. The chosen button gets a fresh CheckedChangeDispatcher before its checked state is
 * set from isApplied, and then the holder and its listener are told the current selection.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.tabbed.home.CheckedChangeDispatcher
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterItemListener2
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterRadioButtonViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FilterRadioButtonItemRenderer(val listener: FilterItemListener2<FilterObject.FilterItem>) :
    ScalableViewRenderer<FilterRadioButtonItemRenderer.Data, FilterRadioButtonViewHolder>(Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) = FilterRadioButtonViewHolder(parent, listener)

    override fun bindView(item: Data, holder: FilterRadioButtonViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            val paramData = item.paramData
            // Both listeners are cleared first, so setting isChecked later in this bind cannot
            // fire a dispatcher that still holds the item a recycled row showed before.
            rightRadioButton.setOnCheckedChangeListener(null)
            leftRadioButton.setOnCheckedChangeListener(null)

            tileTextView.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 24,
                    textData = paramData?.textData,
                    textColorResId = R.color.sushi_grey_800
                )
            )
            subtitleTextView.bindTextDataWithDefaults(
                ZTextData.create(
                    zTextType = 12,
                    textData = paramData?.subtitleData,
                    textColorResId = R.color.sushi_grey_800
                )
            )

            // A null prefixImage hides the view, so a recycled row does not keep an earlier item's
            // image.
            val prefixImageUrl = paramData?.prefixImage
            prefixImageUrl?.let {
                prefixImage.visibility = VISIBLE
                prefixImage.loadImageWithDefaults(it)
            }?: run { prefixImage.visibility = GONE }

            // Only an alignment equal to RIGHT's value uses the right button; any other value,
            // null included, shows the left button and hides the right one.
            val correspondingRadioButton: ZRadioButton = if(FilterObject.FilterActionAlignment.RIGHT.value == paramData?.alignment) {
                rightRadioButton.visibility = VISIBLE
                leftRadioButton.visibility = GONE
                rightRadioButton
            } else {
                rightRadioButton.visibility = GONE
                leftRadioButton.visibility = VISIBLE
                leftRadioButton
            }

            infoTextContainer.run {
                visibility = VISIBLE
                // The views are rebuilt on each bind, because without clearing a recycled row
                // would append to the previous item's info texts.
                removeAllViews()
                gravity = Gravity.CENTER_VERTICAL
                // map is used only for its side effects. A null infoTexts list hides the
                // container, while an empty list leaves it visible with no children.
                paramData?.infoTexts?.map {
                    val textPrefixImage = it.prefixImage
                    // An info text with a prefix image gets a square icon, sized by dimen_12 with
                    // a micro end margin, placed before its text.
                    if (textPrefixImage != null) {
                        addView(ImageView(itemView.context).apply {
                            layoutParams = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12), ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12)).apply {
                                marginEnd = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            }
                            loadZImage(ZImageData.create(textPrefixImage))
                        })
                    }
                    addView(ZTextView(itemView.context).apply {
                        bindTextDataWithDefaults(
                            ZTextData.create(
                                zTextType = 23,
                                textData = it,
                                textColorResId = R.color.sushi_grey_800
                            )
                        )
                        compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        setPadding(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    })
                } ?: run { infoTextContainer.visibility = GONE }
            }
            correspondingRadioButton.run {
                // The new dispatcher is attached before isChecked is assigned, so a checked-state
                // change caused by this bind is dispatched with the current item, 3 and this
                // holder.
                this.setOnCheckedChangeListener(CheckedChangeDispatcher(paramData, 3, this@apply))
                this.isChecked = paramData?.isApplied == true
                // With a null item neither call runs; otherwise the holder and its listener hear
                // the applied state on every bind, not only after a tap.
                paramData?.let {
                    this@apply.bind(it, this.isChecked)
                    this@apply.listener?.onItemSelected(it, this.isChecked)
                }
            }

            // A tap anywhere on the row goes through a RestaurantViewHolderClickListener that gets
            // the same item, 3 and holder as the radio button.
            containerLayout.setOnClickListener(RestaurantViewHolderClickListener(paramData, 3, this@apply))
        }
    }

    data class Data(val paramData: FilterObject.FilterItem?) : UniversalRvData
}
