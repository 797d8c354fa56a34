/*
 * Decides for each list position whether a bottom-sheet row gets spacing, and how much, by testing
 * the row's data type and often the types of its neighbours. Each lambda given to the base
 * provider takes a position and reads the adapter's items through the captured adapter on every
 * call, so the rules follow list changes without a new provider. Pixel sizes come from the two
 * spacing values fixed at construction. The last lambda always returns betweenSpacing.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The offset applies to twelve listed types, and top and bottom padding add neighbour rules.
 * TextSnippetType3Data gets top padding only when titleData is non-null and bottom padding only
 * when verticalSubtitles is null. TitleRvData gets top padding only after
 * V2ImageTextSnippetDataType32, SnippetConfigSeparatorType or ZSeparatorWithTextData. For
 * [ZSeparatorWithTextData, V2ImageTextSnippetType64Data, TitleRvData], positions 0 and 1 get top
 * and bottom padding and position 2 gets neither. Because adapter has no default and comes second,
 * using the betweenSpacing default requires passing adapter by name.
 */
class GenericBottomSheetSpacingProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
    conditionalBottomSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
) : BaseSpacingConfigurationProvider({ betweenSpacing },
    shouldApplyOffset = {
        val currentItem = getItemAt(it, adapter?.items)
        currentItem is V2ImageTextSnippetDataType48 ||
                currentItem is TextFieldData ||
                currentItem is ImageTextSnippetDataType31 ||
                currentItem is TextSnippetType3Data ||
                currentItem is TextFieldType2Data ||
                currentItem is ZV2ImageTextSnippetDataType30 ||
                currentItem is V2ImageTextSnippetDataType32 ||
                currentItem is ZButtonItemRendererData ||
                currentItem is V2ImageTextSnippetDataType7 ||
                currentItem is ImageTextSnippetDataType22 ||
                currentItem is ZSeparatorWithTextData ||
                currentItem is V2ImageTextSnippetType64Data
    },
    shouldApplyTopPadding = {
        val currentItem = getItemAt(it, adapter?.items)
        val previousItem = getItemAt(it - 1, adapter?.items)
        ((currentItem is TextFieldData
                || currentItem is V2ImageTextSnippetType64Data && it == 0
                || currentItem is V2ImageTextSnippetType64Data && previousItem is ZSeparatorWithTextData
                || currentItem is HorizontalRvData && (previousItem is TitleRvData || previousItem is ZSeparatorWithTextData)
                || currentItem is ImageTextSnippetDataType31
                || currentItem is V2ImageTextSnippetDataType48
                || currentItem is TextSnippetType3Data && currentItem.titleData != null
                || currentItem is TextFieldType2Data
                || currentItem is ZV2ImageTextSnippetDataType30
                || currentItem is ZRadioButtonData && previousItem == null
                || currentItem is V2ImageTextSnippetDataType32
                || currentItem is ZSeparatorWithTextData
                || currentItem is V2ImageTextSnippetType64Data
                ) || (
                currentItem is TitleRvData
                        && (previousItem is V2ImageTextSnippetDataType32 || previousItem is SnippetConfigSeparatorType || previousItem is ZSeparatorWithTextData)) || currentItem is ZV2ImageTextSnippetDataType7
                || currentItem is ImageTextSnippetDataType22)
    },
    shouldApplyBottomPadding = {
        val currentItem = getItemAt(it, adapter?.items)
        val nextItem = getItemAt(it + 1, adapter?.items)
        currentItem is TextFieldData
                || (currentItem is ZSeparatorWithTextData && nextItem is V2ImageTextSnippetType64Data)
                || (currentItem is V2ImageTextSnippetType64Data && (nextItem is TitleRvData || nextItem is SnippetConfigSeparatorType || nextItem is ZSeparatorWithTextData))
                || currentItem is V2ImageTextSnippetDataType48
                || (currentItem is TextSnippetType3Data && currentItem.verticalSubtitles == null)
                || currentItem is TextFieldType2Data
                || currentItem is V2ImageTextSnippetDataType32
                || (currentItem is HorizontalListData && getItemAt(
            0,
            currentItem.horizontalListItems
        ) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData )
                || currentItem is ZV2ImageTextSnippetDataType7
    },
    {
        // With no adapter the lookup receives a null list, and when no item comes back the when
        // below falls to its else branch.
        val currentItem = getItemAt(it, adapter?.items)
        val nextItem = getItemAt(it + 1, adapter?.items)
        // The amount depends on the current row's type alone. V2ImageTextSnippetDataType48,
        // V2ImageTextSnippetType64Data and TextSnippetType3Data rows get betweenSpacing. Any other
        // row, such as a TextFieldData, gets conditionalBottomSpacing.
        when (currentItem) {
            is V2ImageTextSnippetDataType48 -> betweenSpacing
            is V2ImageTextSnippetType64Data -> betweenSpacing
            is TextSnippetType3Data -> betweenSpacing
            else -> conditionalBottomSpacing
        }
    },
    { betweenSpacing }
)
