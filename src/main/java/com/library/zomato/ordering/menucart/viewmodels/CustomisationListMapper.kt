package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns LiveData emissions into screen data. When type is 0, owner must be a
 * CDNGCustomisationViewModel and input a ZMenuItem. For any other type, owner must be an
 * EDVFragmentViewModel. A mismatch fails the cast with ClassCastException.
 */
class CustomisationListMapper(
        val owner: ViewModel,
        val type: Int // 0 maps a menu item to customisation rows, any other value maps EDV tabs
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        when (type) {
            0 -> { // Customisation rows
                val result = input as ZMenuItem

                val owner4 = owner as CDNGCustomisationViewModel
                // Must run before the adds below. It trims items back to the header and carousel,
                // so rows from an earlier emission are not duplicated.
                owner4.updateCustomisationData(result)
                owner4.getCurator().curateSecondarySlugs(result)?.let {
                    owner4.items.add(it)
                }

                owner4.getCurator().curateInfoTagsTagLayoutDataType4(result)?.let {
                    owner4.items.add(it)
                }

                owner4.addCustomisationData(result)
                owner4.addSeparators()

                owner4.getCurator().curateSeparator()?.let {
                    owner4.items.add(it)
                }

                owner4.getCurator().curateSpecialInstructions(result)?.let {
                    owner4.items.add(it)
                }
                owner4.getCurator().curateFoodLegendsZTextViewItemRendererData(result)?.let {
                    owner4.items.add(it)
                }
                owner4.getCurator().curateFoodLegendsTagLayoutDataType4(result)?.let {
                    owner4.items.add(it)
                }

                owner4.getCurator().curateDisclaimerTagsEmptySnippetData(result)?.let {
                    owner4.items.add(it)
                }

                owner4.getCurator().curateDisclaimerTagsZTextViewItemRendererData(result)?.let {
                    for (i in it) {
                        owner4.items.add(i)
                    }
                }

                // An empty list gets no footers at all, so it stays empty.
                if (owner4.items.isNotEmpty()) {
                    owner4.items.add(FooterData())
                    // The last TextFieldData wins. If there is none, savedPosition keeps whatever
                    // value it already held.
                    owner4.items.forEachIndexed { index, item -> if (item is TextFieldData) owner4.savedPosition = index }
                    // Pad with footers so that enough rows follow the last text field
                    val itemCount = owner4.items.size - 1
                    // Example: 10 items after the first footer gives itemCount 9. With
                    // savedPosition 6 that is 5 - (9 - 6) = 2 more footers. A zero or negative
                    // result adds none.
                    val remainingItemsFromBack = 5 - (itemCount - (owner4.savedPosition ?: 0))
                    for (i in 0 until remainingItemsFromBack) {
                        owner4.items.add(FooterData())
                    }
                }
                return owner4.items
            }
            else -> { // EDV tabs
                val owner4 = owner as EDVFragmentViewModel
                val groups = arrayListOf<EDVTabData>()
                val selectedPosition = owner4.getSelectedTabIndex()
                val entityPayload = owner4.getRepo()
                entityPayload?.item?.groups?.filterNotNull()?.forEachIndexed { index, group ->
                    val isSelected = entityPayload.itemSlots[index] != null
                    val groupData = group.comboSelectionDetails.title

                    groups.add(EDVTabData(
                            id = index,
                            title = when {
                                // For the label, a selected slot takes priority over the current
                                // tab.
                                isSelected -> groupData.selectedLabel
                                owner4.currentTabIndex.value == index -> groupData.activeLabel
                                else -> groupData.defaultLabel
                            },
                            subtitle = when {
                                isSelected -> entityPayload.itemSlots.getOrNull(index)?.name.orEmpty()
                                else -> groupData.labelText
                            },
                            icon = if (isSelected) ResourceHelper.getString(R.string.icon_font_check) else "",
                            iconColor = owner4.getComboDetails()?.groupNavigationDetails?.checkedColor,
                            tabDetails = owner4.getComboDetails()?.groupNavigationDetails?.run {
                                // For the background, the current tab takes priority over a
                                // selected slot. This is the reverse of title.
                                when {
                                    owner4.currentTabIndex.value == index -> active
                                    isSelected -> selected
                                    else -> default
                                }
                            },
                            showSeparator = owner4.currentTabIndex.value != index && (isSelected || index == selectedPosition),
                            selected = owner4.currentTabIndex.value == index,
                            // Every tab can be tapped to move to its group.
                            clickable = true
                    ))
                }

                // A new Event with a new list is built on every emission.
                return Event(groups)
            }
        }
    }
}

/**
 * EDVFragmentViewModel.tabData: the EDV tab rows, rebuilt whenever the current tab index changes.
 * The rows read the index from the view model, so the receiver only triggers the rebuild.
 */
@Suppress("UNCHECKED_CAST")
fun Int?.buildEDVTabs(viewModel: EDVFragmentViewModel): Event<List<UniversalRvData>> =
    CustomisationListMapper(viewModel, 1).apply(this) as Event<List<UniversalRvData>>
