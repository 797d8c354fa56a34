/*
 * Renders one multi-select customisation group as a column of checkable strips inside a
 * ZCheckableStripGroup. bindData clears the group, copies the group's min and max limits, then
 * builds one strip per menu item, either a plain strip or a tagged wrapper depending on whether
 * groupItemConfig lists visible tags for that item. Each strip is given the item's index as its
 * view id, and CheckChangeListener relies on that id to find the item again and report a
 * CustomisationSelection to the caller's listener. Hiding collapsed items must happen after all
 * children are added, because it walks the group's children in the order the loop inserted them.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderUtils2
import com.library.zomato.ordering.views.DualImageCheckableStrip
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.CheckableGroup
import com.zomato.sushilib.molecules.inputfields.DualTextHorizontalImageLTRView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripGroup
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline

/**
 * Holds the last bound data, so a recycled holder is rebound from scratch on each bindData call.
 */
class ChooseManySectionVH(
    itemView: View,
    val clickListener: GroupClickListener?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Kept so the first-child margin check after the loop can see whether groupItemConfig was
     * supplied.
     */
    var customisationData: ChooseManyCustomisationData? = null

    val checkboxGroup: ZCheckableStripGroup =
        itemView.findViewById<ZCheckableStripGroup>(R.id.checkbox_group)

    /**
     * Rebuilds every child view on each call, so it can be called repeatedly on a recycled holder.
     */
    fun bindData(
        chooseManyCustomisationData: ChooseManyCustomisationData,
        listener: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>?,
        itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?
    ) {
        this.customisationData = chooseManyCustomisationData
        val itemList = chooseManyCustomisationData.zMenuGroup.items
        // Clears the strips left from a previous bind; without this a recycled holder would stack
        // the old group's strips above the new ones.
        checkboxGroup.removeAllViews()
        checkboxGroup.maxChecked = chooseManyCustomisationData.zMenuGroup.max
        // The group enforces these limits itself and reports reaching max through the listener
        // registered at the end.
        checkboxGroup.minChecked = chooseManyCustomisationData.zMenuGroup.min

        for (i in chooseManyCustomisationData.zMenuGroup.items.indices) {
            val item = chooseManyCustomisationData.zMenuGroup.items[i]
            // Items without visible tags use a plain strip, the rest are wrapped with their tags
            val itemConfig: LinearLayout =
                if (ListUtils.isCollectionEmpty(chooseManyCustomisationData.groupItemConfig?.get(item.id)?.visibleTags)) {
                    DualImageCheckableStrip(
                        itemView.context,
                        type = 1,
                        reverseLayout = chooseManyCustomisationData.reverseLayout
                    )
                } else {
                    ZCheckableStripWithTags(
                        itemView.context,
                        type = 1,
                        reverseLayout = chooseManyCustomisationData.reverseLayout
                    )
                }
            // The tagged wrapper is a LinearLayout that contains its own checkableStrip, so
            // binding below targets that inner strip rather than the wrapper.
            if (itemConfig is ZCheckableStripWithTags) {
                    itemConfig.setConfigData(
                        ZCheckableStripWithTags.CheckableConfigData(
                            chooseManyCustomisationData.groupItemConfig?.get(item.id)?.gradientColorData,
                            chooseManyCustomisationData.groupItemConfig?.get(item.id)?.visibleTags,
                            LayoutConfigData(
                                marginBottom = R.dimen.sushi_spacing_base,
                                paddingBottom = R.dimen.sushi_spacing_base,
                                marginTop = R.dimen.sushi_spacing_mini,
                                paddingTop = R.dimen.sushi_spacing_mini
                            )
                        )
                    )
                // Only the last item with a gradient gets rounded corners. Example: with 5 items
                // and collapseCount 3, flag is true and collapsed groups skip rounding. With 3
                // items and collapseCount 3, flag is false and the strip is rounded. It is also
                // rounded when collapseData is null.
                if (i == chooseManyCustomisationData.zMenuGroup.items.size - 1 &&
                    chooseManyCustomisationData.groupItemConfig?.get(item.id)?.gradientColorData != null
                ) {
                    val totalItemSize = chooseManyCustomisationData.zMenuGroup.items?.size ?: 0
                    val collapseCount = chooseManyCustomisationData.zMenuGroup.collapseData?.collapseCount ?: 0
                    val flag = totalItemSize - collapseCount > 0
                    if (!(chooseManyCustomisationData.zMenuGroup.collapseData != null && flag)) {
                            setRoundOutline(itemConfig, MenuCartUIHelper.extraSpacing.toFloat(), SideConfig.BOTH)
                    }
                }
                // If the wrapper has no inner strip, nothing below is bound for this item, but the
                // wrapper is still added to the group.
                itemConfig.checkableStrip?.apply {
                    styleItemView(item, this)
                    OrderUtils2.setItemImages(item, this)
                    bindPriceText(this, chooseManyCustomisationData, item)
                    val subtitleAdded = bindSubtitle(item, this)
                    setChecked(item.getIsSelected())
                    // The id is the item's index in zMenuGroup.items, which CheckChangeListener
                    // uses to index the same list. Reordering the items or the strips without
                    // updating ids would report the wrong item.
                    id = i
                    // Horizontal padding is mirrored for reverseLayout. Bottom padding is added
                    // only to the last strip, and only when it shows a subtitle.
                    setPadding(
                        if (chooseManyCustomisationData.reverseLayout) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        },
                        0,
                        if (chooseManyCustomisationData.reverseLayout) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                        } else {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                        },
                        if (subtitleAdded &&
                            i == chooseManyCustomisationData.zMenuGroup.items.size - 1
                        ) {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        } else 0
                    )
                    applyTextColors(this, item, itemColorConfig)
                }
            } else {
                    // This branch mirrors the tagged branch for a plain strip, without tag config
                    // or corner rounding.
                    itemConfig as DualImageCheckableStrip
                styleItemView(item, itemConfig)
                OrderUtils2.setItemImages(item, itemConfig)
                bindPriceText(itemConfig, chooseManyCustomisationData, item)
                val subtitleAdded = bindSubtitle(item, itemConfig)
                itemConfig.setChecked(item.getIsSelected())
                itemConfig.id = i
                itemConfig.setPadding(
                    if (chooseManyCustomisationData.reverseLayout) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    },
                    0,
                    if (chooseManyCustomisationData.reverseLayout) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    },
                    if (subtitleAdded &&
                        i == chooseManyCustomisationData.zMenuGroup.items.size - 1
                    ) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    } else 0
                )
                applyTextColors(itemConfig, item, itemColorConfig)
            }

            val itemParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The food tag view goes directly before its strip, and the strip gets a negative top
            // margin so it sits closer to the tag. hideCollapsedItems depends on this pairing
            // order.
            item.customisationTag?.let {
                val foodTagView  = MenuCartUIHelper.inflateFoodTagView(
                    it,
                    LayoutInflater.from(itemView.context),
                    checkboxGroup,
                    chooseManyCustomisationData.reverseLayout,
                    item.isVisible,
                )
                itemParams.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini_negative)
                checkboxGroup.addView(foodTagView)
            }
            checkboxGroup.addView(itemConfig, itemParams)
        }
        // Expanded groups keep every strip visible. Collapsed ones hide the items past
        // collapseCount only after all children exist.
        if (chooseManyCustomisationData.zMenuGroup.collapseData != null && !chooseManyCustomisationData.zMenuGroup.isExpanded) {
            hideCollapsedItems(chooseManyCustomisationData)
        }

        // The start margin is applied only when the first child is a
        // DualTextHorizontalImageLTRView, the first item has an image URL, and no groupItemConfig
        // was given. An empty group yields a null child and is skipped.
        val parentLayout = if (checkboxGroup.childCount > 0) checkboxGroup else null
        val child = parentLayout?.getChildAt(0)
        val firstItem = getItemAt(0, itemList)

        if (!firstItem?.imageUrl.isNullOrBlank()) {
            if (child is DualTextHorizontalImageLTRView && this.customisationData?.groupItemConfig == null) {
                    child.setMarginsFromDimensWithDefaults(
                        start = R.dimen.sushi_spacing_nano
                    )
                }
            }

        // A new listener is built per bind, capturing this bind's item list so ids map to the
        // current items.
        checkboxGroup.setOnCheckedChangeListener(
            CheckChangeListener(
                itemList,
                chooseManyCustomisationData,
                listener
            )
        )

        // Fires when the user tries to check beyond max, showing the limit from the menu group.
        checkboxGroup.setOnMaxCheckedReachedListener {
            Toast.makeText(
                itemView.context,
                ResourceHelper.getStringWithInt(
                    R.string.max_n_choices,
                    chooseManyCustomisationData.zMenuGroup.max
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Hides the items from index collapseCount on, each with its food tag view, leaving the first
     * collapseCount items visible. For example, 6 items and collapseCount 3 hide items 3, 4 and 5.
     * The count is over items, not group children, which include food tag views.
     */
    fun hideCollapsedItems(
        customizationData: ChooseManyCustomisationData
    ) {
        val items = customizationData.zMenuGroup.items
        val stripCount = items.size - (customizationData.zMenuGroup.collapseData.collapseCount ?: 0)
        // When there are no more items than collapseCount, nothing is hidden.
        if (stripCount < 1)
            return
        val requiredCount = customizationData.zMenuGroup.collapseData.collapseCount ?: 0
        // Tracks the group child index separately from the item index, since a tagged item takes
        // two children. Example: items A(tag), B, C(tag) with collapseCount 1 give children tagA0,
        // A1, B2, tagC3, C4, so children 2, 3 and 4 are hidden.
        var child = 0
        items.forEachIndexed { index, item ->
            val hide = index >= requiredCount
            if (item.customisationTag != null) {
                if (hide) checkboxGroup.getChildAt(child)?.visibility = View.GONE
                child++
            }
            if (hide) checkboxGroup.getChildAt(child)?.visibility = View.GONE
            child++
        }
    }

    /**
     * When the config resolves to a colour for the current selected state, only the primary and
     * secondary text take that colour and the method returns early. In that case the compound
     * button colour and the typeface are left as they were.
     */
    fun applyTextColors(
        strip: DualImageCheckableStrip,
        item: ZMenuItem,
        itemColorConfig: CustomisationBottomSheetColorConfig.GroupColorConfig.ItemColorConfig?
    ) {
        itemView.context?.let {
            resolveColorData(
                it,
                if (item.getIsSelected()) itemColorConfig?.activeTextColor else itemColorConfig?.inactiveTextColor
            )?.let { color ->
                strip.setPrimaryTextColor(color)
                strip.setSecondaryTextColor(color)
                return
            }
        }

        // Fallback path: every text uses the theme's textColorPrimary.
        strip.setPrimaryTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        strip.setSecondaryTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        strip.setCompoundButtonTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))

        // Bold marks a selected item, but only while the item is visible.
        val typeface = if (item.getIsSelected() && item.isVisible) Typeface.BOLD else Typeface.NORMAL
        strip.setTextViewTypeFace(typeface)
    }

    /**
     * Applies the shared text appearance, checkbox top padding, control colour and item name.
     * Price gap padding goes on the end side normally and on the start side for reverseLayout.
     */
    fun styleItemView(
        item: ZMenuItem,
        itemConfig: DualImageCheckableStrip
    ) {
        itemConfig.setCompoundTextAppearance(R.style.MenuCustomizationCheckStyle)
        itemConfig.setSecondaryTextAppearance(R.style.MenuCustomizationCheckStyle)

        val offset2 = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        (itemConfig.compoundButton as? SushiCheckBox)?.setPaddingRelative(0, offset2, 0, 0)

        if (itemConfig.reverseLayout) {
            itemConfig.setSecondaryPaddingRelative(
                start = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        } else {
            itemConfig.setSecondaryPaddingRelative(
                end = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        }

        itemConfig.setPrimaryText(item.name)
        itemConfig.setControlColor(ResourceHelper.getColor(R.color.sushi_red_400))
        itemConfig.centerLayout()
    }

    /**
     * Picks the subtitle from the offer's display-only title first, then the price entity's
     * subtitle1Data, otherwise empty. Returns true only when a subtitle was shown, which bindData
     * uses to add bottom padding to the last strip.
     */
    fun bindSubtitle(
        item: ZMenuItem,
        itemConfig: DualImageCheckableStrip
    ): Boolean {
        var subtitleAdded = false
        val subtitle =
            item.offerData?.displayOnlyTitle?.text ?: item.displayPriceEntities?.subtitle1Data?.text
            ?: ""
        // Set from subtitle1Data alone, so it can be true even when the offer title is the text
        // actually shown.
        itemConfig.shouldIgnoreCustomFontInSubtitle =
            !item.displayPriceEntities?.subtitle1Data?.text.isNullOrEmpty()

        itemConfig.setPrimaryWithDetails(
            item.disabledText?.text.orEmpty(),
            subtitle,
            item.isVisible
        )
        // Without a subtitle the content is centred; with one it is top-aligned with spacing.
        if (subtitle.isEmpty()) {
            itemConfig.centerLayout()
        } else {
            itemConfig.alignTopWithSpacing(R.dimen.sushi_spacing_micro, R.dimen.size14)
            subtitleAdded = true
        }
        return subtitleAdded
    }

    companion object {

        /**
         * Chooses one of three price displays. If a prefix text exists, it shows the prefix
         * (markdown parsed to plain text) with the formatted original price struck through. A
         * price of exactly 0.0 shows no price text. Any other price is shown formatted with the
         * data's currency placement.
         */
        fun bindPriceText(
            strip: DualImageCheckableStrip,
            data: ChooseManyCustomisationData,
            item: ZMenuItem
        ) {
            if (!item.displayPriceEntities?.prefixText?.text.isNullOrEmpty()) {
                val originalPriceText = OrderUtils.formatPriceText(
                    data.currency,
                    item.price.toDouble(),
                    data.isCurrencySuffix
                )
                strip.setStrikethroughSubtitle(
                    parseMarkdownTextWithDefaults(
                        strip.context,
                        item.displayPriceEntities?.prefixText?.text.orEmpty()
                    ).toString(),
                    originalPriceText
                )
            } else if (item.price == 0.0) {
                strip.secondaryText = ""
            } else {
                strip.secondaryText = OrderUtils.formatPriceText(
                    data.currency,
                    item.price.toDouble(),
                    data.isCurrencySuffix
                )
            }
        }
    }

    /**
     * Maps a check change back to its menu item and forwards it as checked or unchecked. Nothing
     * is reported when the listener is null.
     */
    class CheckChangeListener(
        private val items: ArrayList<ZMenuItem>,
        private val data: ChooseManyCustomisationData,
        private val listener: ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection>?
    ) : CheckableGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: CheckableGroup, checkedId: Int, isChecked: Boolean) {
            // checkedId is the strip id set in bindData, so it must be a valid index into the same
            // items list.
            val item = items[checkedId]
            // The selected flag is read from the item when the callback fires, not from isChecked.
            val selection = CustomisationSelection(
                item, data.zMenuGroup, data.currency, data.isCurrencySuffix, item.getIsSelected()
            )

            if (isChecked) {
                listener?.onItemChecked(selection)
            } else {
                listener?.onItemUnchecked(selection)
            }
        }
    }

    /**
     * Reports a tapped group along with its position.
     */
    interface GroupClickListener {
        fun onGroupClick(tappedGroup: ZMenuGroup, position: Int)
    }
}
