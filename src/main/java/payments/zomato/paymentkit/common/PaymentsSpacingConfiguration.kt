/*
 * Spacing rules for a UniversalAdapter list are passed to BaseSpacingConfigurationProvider as six
 * lambdas. Each lambda reads the item at a position from adapter.items at call time, and some also
 * read the item before it, so the rules follow the adapter's current contents. The first lambda
 * gives one fixed spacing, the next three are type predicates, and the last two map items to
 * dimensions that are resolved into pixels on each call.
 */
package payments.zomato.paymentkit.common

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * The default betweenSpacing is resolved once, when the constructor runs, and the first lambda
 * returns that same value for every position.
 */
class PaymentsSpacingConfiguration(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) :
    BaseSpacingConfigurationProvider(
        { betweenSpacing },
        {
            // This predicate is true for five data types, separators included, and false for
            // anything else.
            val data = getItemAt(it, adapter.items)
            data is V2ImageTextSnippetType79Data ||
                    data is ZTextViewItemRendererData || data is ProgressSnippetType1Data || data is ImageTextSnippetDataType37
                    || data is SnippetConfigSeparatorType
        },
        {
            val prev = getItemAt(it - 1, adapter.items)
            val current = getItemAt(it, adapter.items)
            // Because && binds tighter than ||, a PaymentSnippetType1Data passes only after a
            // V2ImageTextSnippetType79Data, and a TooltipSnippetType1Data only after a
            // PaymentSnippetType5Data. The other listed types pass whatever precedes them.
            current is SnippetHeaderType4DataV2 || current is V2ImageTextSnippetType79Data ||
                    current is PaymentSnippetType1Data && prev is V2ImageTextSnippetType79Data
                    || current is TooltipSnippetType1Data && prev is PaymentSnippetType5Data ||
                    current is ZTextViewItemRendererData || current is ImageTextSnippetDataType37 ||
                    current is TextButtonSnippetDataType3 || current is CheckBoxModel
        },
        {
            val item = getItemAt(it, adapter.items)
            // This predicate is true for six types. Three of them, V2ImageTextSnippetType79Data,
            // ProgressSnippetType1Data and ImageTextSnippetDataType37, also pass the first
            // predicate.
            item is SnippetHeaderType4DataV2 || item is V2ImageTextSnippetType79Data ||
                    item is TextButtonSnippetDataType3 || item is CheckBoxModel ||
                    item is ProgressSnippetType1Data || item is ImageTextSnippetDataType37
        },
        { itemPos ->
            val item = getItemAt(itemPos, adapter.items)
            // The choice depends on item type alone. Unlisted types, such as
            // V2ImageTextSnippetType79Data or TextButtonSnippetDataType3, fall through to
            // page-side spacing.
            when {
                item is SnippetHeaderType4DataV2 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                item is CheckBoxModel -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                item is ProgressSnippetType1Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                item is ImageTextSnippetDataType37 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
                else -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
            }
        },
        { itemPos ->
            val prev = getItemAt(itemPos - 1, adapter.items)
            val item = getItemAt(itemPos, adapter.items)
            // Branch order matters here. A SnippetHeaderType4DataV2 at position 0 gets loose
            // spacing, one after a tooltip gets base, and any other header gets alone, so moving
            // the plain header branch higher would hide the first two. For example, a header at
            // position 3 that follows a TooltipSnippetType1Data resolves to sushi_spacing_base.
            when {
                item is SnippetHeaderType4DataV2 && itemPos == 0 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
                item is PaymentSnippetType1Data && prev is V2ImageTextSnippetType79Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                item is SnippetHeaderType4DataV2 && prev is TooltipSnippetType1Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                item is SnippetHeaderType4DataV2 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }
                item is V2ImageTextSnippetType79Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                }
                item is TooltipSnippetType1Data && prev is PaymentSnippetType5Data -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                }
                // A TextButtonSnippetDataType3 gets size14 only after a separator; anywhere else
                // it falls to the extra-spacing default.
                item is TextButtonSnippetDataType3 && prev is SnippetConfigSeparatorType -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size14)
                }
                else -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
        }
    )
