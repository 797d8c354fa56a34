/*
 * Builds a single-choice customisation group as a radio group holding one ImageCheckableStrip row
 * per menu item, and rebuilds every row on each full bind. bindView detaches the radio listener
 * and clears old rows. It finds the cheapest price for delta pricing and fills each row with
 * title, subtitle, dietary tag, price footer and an image that is grayscale when the item is out
 * of stock, optionally putting a food tag view above the row. The ChooseOneRadioListener is
 * attached only after all rows exist. rebindView changes only the visibility of collapsed rows,
 * and an option-click callback fires once per data object through isTracked.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneRadioListener
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneViewHolder
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.ImageCheckableStrip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

/**
 * Selection changes reach chooseOneListener through ChooseOneRadioListener, while itemListener is
 * handed to every view holder this renderer creates.
 */
class ChooseOneCustomisationRenderer(
    var chooseOneListener: ItemSelectionListener<CustomisationSelection>,
    config: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig? = null,
    val itemListener: ChooseOneViewHolder.ChooseOneListener? = null
    ) : ScalableViewRenderer<ChooseOneCustomisationV2Data, ChooseOneViewHolder>(
    ChooseOneCustomisationV2Data::class.java) {


    /**
     * Inflated with attachToRoot false so the RecyclerView can attach the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): ChooseOneViewHolder {
        return ChooseOneViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.menu_custom_choose_one_v2,
                parent,
                false
        ),
            itemListener
        )
    }

    override fun bindView(
        data: ChooseOneCustomisationV2Data,
        holder: ChooseOneViewHolder?,
    ) {
        super.bindView(data, holder)
        holder?.apply {
            // Captured here because inside holder.apply the plain name listener would resolve to
            // the holder's own listener, not the renderer's selection listener.
            val listener: ItemSelectionListener<CustomisationSelection> = this@ChooseOneCustomisationRenderer.chooseOneListener
            with(holder) {
                customisationData = data
                // With the listener removed, setting isChecked on the new rows below cannot reach
                // the selection listener during the rebuild.
                radioGroup.setOnCheckedChangeListener(null)
                val items = data.zMenuGroup.items
                // Holders are recycled, so rows from a previously bound group must be removed
                // before this group's rows are added.
                radioGroup.removeAllViews()
                // Stays Double.MAX_VALUE for an empty item list, but then no row reads it.
                var minVal = Double.MAX_VALUE
                items.forEach {
                    minVal = Math.min(minVal, it.price)
                }
                items.forEachIndexed { index, item ->
                    val isLast = index == items.lastIndex
                    val iv = ImageCheckableStrip(itemView.context)
                    // Every row except the last gets base end padding; the last one gets only
                    // femto.
                    iv.setPaddingFromDimensWithDefaults(
                        end = if (isLast) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base)
                    val oos = item.itemState == "out_of_stock"
                    val title = TextData(item.name)
                    val subTitle = TextData(item.subText)
                    val footer = if (!oos) {
                        // With delta pricing, each option shows its price relative to the cheapest option
                        var price = if (data.enableDeltaPriceCustomisation && data.zMenuGroup.min > 0) {
                            // Example: prices 100, 120 and 150 give minVal 100, so the footers are
                            // formatted from 0, 20 and 50; this applies only when the group's min
                            // is above 0.
                            ChooseOneViewHolder.getFormattedPrice(item.price - minVal, data)
                        } else {
                            val text =  item.displayPriceEntities?.prefixText?.text
                            // A non-empty prefix text is parsed as markdown and joined with the
                            // formatted full price.
                            if (text?.isNotEmpty() == true) {
                                val discountPrice = ChooseOneViewHolder.getFormattedPrice(item.price, data)
                                ZUtilKT.concatPriceStrings(
                                    parseMarkdownTextWithDefaults(
                                        iv.context,
                                        item.displayPriceEntities?.prefixText?.text ?: "").toString(),
                                    discountPrice
                                )
                            } else {
                                ChooseOneViewHolder.getFormattedPrice(item.price, data)
                            }
                        }
                        // A null formatted price becomes an empty footer text rather than no
                        // footer.
                        TextData(price ?: "")
                    } else {
                        // Out-of-stock rows show no price footer at all.
                        null
                    }
                    val imageData = if (!item.imageUrl.isNullOrBlank()) {
                        // takeIf yields null when the item is in stock, so the grayscale filter
                        // applies only to out-of-stock items.
                        ImageData(item.imageUrl, imageFilter = ImageFilter("grayscale", null).takeIf { oos })
                    } else {
                        null
                    }
                    val tag = if (item.resultantDietaryTagUrl != null) {
                        ImageData(item.resultantDietaryTagUrl)
                    } else
                        null
                    iv.setImageData(imageData)

                    val checkableStripData = ZCheckableStripV2.ZCheckableStripV2Data(
                        title,
                        subTitle,
                        tag,
                        footer,
                        data.outOfStockConfig.takeIf { oos }
                    )
                    iv.setData(checkableStripData)
                    iv.isChecked = item.isSelected
                    // The checkable id is the row's position in items, the same list that is
                    // handed to ChooseOneRadioListener.
                    iv.checkableId = index
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The tag view is added as its own child just before the row, so the radio
                    // group's child count can exceed the item count. The negative top margin pulls
                    // the row up against its tag.
                    item.customisationTag?.let {
                        val tagView = MenuCartUIHelper.inflateFoodTagView(
                            customisationTagData = it,
                            viewDataBinder = LayoutInflater.from(itemView.context),
                            radioGroup = radioGroup,
                            reverseLayout = data.reverseLayout,
                            itemVisibility = item.isVisible
                        )
                        params.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini_negative)
                        radioGroup.addView(tagView)
                    }
                    radioGroup.addView(
                        iv,
                        params
                    )
                }
                // Rows beyond the collapse point are hidden only for collapsible groups that are
                // not expanded.
                if (data.zMenuGroup.collapseData != null && !data.zMenuGroup.isExpanded) {
                    hideCollapsedOptions(data)
                }
                radioGroup.setOnCheckedChangeListener(
                    ChooseOneRadioListener(
                        items,
                        data,
                        listener
                    )
                )
            }
        }
        // isTracked lives on the data object, so recycling or rebinding the same data does not
        // repeat the callback.
        if (!data.isTracked) {
            holder?.let { holder ->
                holder.customisationData?.let {
                    holder.listener?.onOptionClicked(it.zMenuGroup, it.index)
                }
            }
            data.isTracked = true
        }
    }

    override fun rebindView(
        data: ChooseOneCustomisationV2Data,
        holder: ChooseOneViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(data, holder, payloads)
        holder?.apply {
            if (data.zMenuGroup.isExpanded) {
                // A missing collapse count counts as 0.
                val collapseCount = data.zMenuGroup.collapseData.collapseCount ?: 0
                if (radioGroup.childCount - collapseCount >= 1) {
                    // Example: with collapseCount 3 and 6 children, indices 2 to 5 become visible.
                    // With collapseCount 0 the loop starts at -1, where ViewGroup.getChildAt
                    // returns null and the safe call skips it. Children include any tag views.
                    for (i in (collapseCount - 1) until radioGroup.childCount) {
                        radioGroup.getChildAt(i)?.visibility = View.VISIBLE
                    }
                }
            } else {
                hideCollapsedOptions(data)
            }
        }
    }
}
