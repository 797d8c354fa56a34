/*
 * Reacts to filter state changes by updating the filter sheet's lists, header and buttons. The
 * state manager's listener calls drive the fragment's paramDataAdapter. Added items join a
 * selected section at the top of the list, removed ones leave it, and deselected ones redraw their
 * original row. A radio container keeps exactly one applied item. Auto-apply hands the keys to
 * filterConfig and closes the sheet.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterStateManager
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterContainerItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class FilterV14ActionListener(private val fragment: FilterV14Fragment) : FilterStateManager.FilterStateListener {
    override fun onFilterStateChanged() {
        KeyboardPaddingHelper.hideKeyboard(fragment.requireContext(), fragment.paramFilterSearchBar)
        // The count comes from the selected container's modelID, or from selectedModelId when no
        // container is selected. A missing state manager gives 0.
        val itemCount = fragment.stateManager?.getItemCountForModal(
                fragment.selectedContainer?.modelID ?: fragment.selectedModelId
                ) ?: 0
        fragment.updateHeaderTitle(itemCount)
    }

    override fun onItemSelected(item: FilterItem) {
        // The first container whose isSelectedByUser flag is true counts as the current one. When
        // no container has this flag, nothing is updated.
        val containerPos = fragment.containerAdapter.items.indexOfFirst {
            ((it as? FilterContainerItemRenderer.Data)?.container?.isSelectedByUser == true)
        }
        if (containerPos != -1) {
            val clickedContainer = (fragment.containerAdapter.getItem(containerPos)
                    as? FilterContainerItemRenderer.Data)?.container

            // For a radio container, only the row equal to the picked item stays applied. Picking
            // the second of three options clears the other two, so the whole list is refreshed.
            // Equality uses FilterItem's equals.
            if (clickedContainer?.filterType == "radio") {
                // Update the radio button state in paramDataAdapter
                fragment.paramDataAdapter.items.forEach { uniRvData ->
                    if (uniRvData is FilterRadioButtonItemRenderer.Data) {
                        uniRvData.paramData?.isApplied = (uniRvData.paramData == item)
                    }
                }
                fragment.paramDataAdapter.notifyDataSetChanged()
            }
            // The subtitle is refreshed for every container type, not just radio.
            clickedContainer?.let { fragment.updateContainerSubtitle(containerPos, it) }
        }
    }

    override fun onFilterItemAdded(item: FilterItem) {
        if (fragment.shouldShowSelectedSection()) {
            // New selections go right after the last selected-type check box row, so the selected
            // section grows at its end.
            val insertIndex = fragment.paramDataAdapter.items.indexOfLast { uniRvData ->
                (uniRvData is FilterCheckBoxItemRenderer.Data &&
                        uniRvData.paramData?.type == FilterObject.FilterDisplayType.SELECTED)
            }
            // With no selected row yet, a title row built from selectedFilterSectionConfig is
            // inserted at position 0, and the item goes at position 1.
            if (insertIndex == -1) {
                fragment.paramDataAdapter.addItem(
                        0,
                        ZTextViewItemRendererData(
                                ZTextViewItemData(
                                        textData = ZTextData.create(
                                                type = 43,
                                                textData = fragment.selectedContainer?.selectedFilterSectionConfig?.title,
                                                textColorRes = R.color.sushi_grey_500
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                                paddingBottom = R.dimen.sushi_spacing_loose,
                                                paddingStart = R.dimen.sushi_spacing_page_side,
                                                paddingEnd = R.dimen.dimen_15
                                        )
                                )
                        )
                )
                fragment.paramDataAdapter.addItem(1, FilterCheckBoxItemRenderer.Data(item))
            } else {
                fragment.paramDataAdapter.addItem(insertIndex + 1, FilterCheckBoxItemRenderer.Data(item))
            }

        }
    }

    override fun onFilterItemRemoved(item: FilterItem) {
        if(fragment.shouldShowSelectedSection()) {
            // Only the selected-section copy of the item is matched: its type must be SELECTED and
            // its key must match, ignoring case. The row in the main list stays.
            val insertIndex = fragment.paramDataAdapter.items.indexOfFirst {
                (it is FilterCheckBoxItemRenderer.Data &&
                        it.paramData?.type == FilterObject.FilterDisplayType.SELECTED &&
                        item.key.equals(it.paramData?.key, ignoreCase = true))
            }
            if (insertIndex != -1) {
                fragment.paramDataAdapter.removeAt(insertIndex)
                fragment.stateManager?.getItemCountForModal(
                    fragment.selectedContainer?.modelID ?: fragment.selectedModelId
                )
                    ?.let {
                        // When the current modal has no items left, the row at position 0 is
                        // removed, which is where onFilterItemAdded places the section title.
                        if (it == 0) {
                            if (fragment.paramDataAdapter.items.size > 0) {
                                fragment.paramDataAdapter.removeAt(0)
                            }
                        }
                    }
            }
        }
    }

    override fun onFilterItemDeselected(item: FilterItem) {
        if (fragment.shouldShowSelectedSection()) {
            // Only the main-list row with the same key is matched, not its selected-section copy.
            // It is replaced with a fresh Data wrapping the item so the row redraws with the
            // item's current state.
            val insertIndex = fragment.paramDataAdapter.items.indexOfFirst {
                (it is FilterCheckBoxItemRenderer.Data &&
                        it.paramData?.type != FilterObject.FilterDisplayType.SELECTED &&
                        item.key.equals(it.paramData?.key, ignoreCase = true))
            }
            if (insertIndex != -1) {
                fragment.paramDataAdapter.setItem(insertIndex, FilterCheckBoxItemRenderer.Data(item))
            }
        }
    }

    override fun onHasChangesChanged(hasChanges: Boolean) {
        // The apply button is enabled only while there are unapplied changes.
        fragment.filterDialogApplyButton?.isEnabled = hasChanges
    }

    override fun onSelectionUpdated() {
        // Any selection update enables the clear button; nothing here disables it again.
        fragment.filterDialogClearButton?.isEnabled = true
    }

    override fun onAutoApply(
        appliedKeys: HashSet<String>,
        removedKeys: HashSet<String>,
        modalMap: HashMap<String, TextData>
    ) {
        // The sheet is dismissed even when filterConfig is null and the keys go nowhere.
        fragment.filterConfig?.onFiltersAppliedFromDialog(
            appliedKeys,
            removedKeys,
            modalMap
        )
        fragment.dismissFilterSheet()
    }
}
