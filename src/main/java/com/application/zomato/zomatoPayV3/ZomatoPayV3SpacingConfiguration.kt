/*
 * Works out the spacing between and around the rows of one list, deciding it row by row from each
 * row's data type and usually from the rows just before and after it. The class passes six
 * position-based lambdas to BaseSpacingConfigurationProvider, and each one reads the adapter's
 * current items when it is called, so the answers follow the list's contents at that moment. Each
 * `when` stops at its first matching branch, so the order of the branches is part of the layout
 * rules. When no local rule matches a padding or conditional-spacing query, the query goes to the
 * home spacing provider's matching lambda. If that lambda is null or returns null, a fixed default
 * is used instead.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The home provider is used only as a fallback in the last branch of four of the lambdas, and the
 * adapter is read again on every call. For example, betweenSpacing gives `sushi_spacing_base` to
 * plain text and text-button rows, and `sushi_spacing_extra` to everything not matched.
 */
class ZomatoPayV3SpacingConfiguration(
    homeSpacingConfigurationProvider: HomeSpacingConfigurationProvider,
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { position: Int ->
        when (val rvData = adapter.getItem(position)) {
            is ZTextViewItemRendererData,
            is MultilineTextSnippetDataType1,
            is TextButtonSnippetDataType2 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            is ZV2ImageTextSnippetDataType30 -> {
                // A bordered type-30 card gets the tighter base spacing and also gets the offset
                // (see shouldApplyOffset). An unbordered one gets the extra spacing and no offset.
                if (rvData.borderColor != null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    },
    shouldApplyOffset = { position: Int ->
        when (val rvData = adapter.getItem(position)) {
            is CartOrderItemData,
            is V2ImageTextSnippetDataType10,
            is SnippetConfigSeparatorType,
            is ZTipsSnippetDataType1 -> false
            is ZV2ImageTextSnippetDataType30 -> rvData.borderColor != null
            is ZInputTextDataType3,
            is TextSnippetType4Data,
            is TitleRvData,
            is HorizontalRvData,
            is InputTextDataType4,
            is ImageTextCheckBox3Data,
            is ImageTextSnippetDataType13,
            is ImageTextSnippetDataType40,
            is PlanWidgetSnippetDataType4,
            is V2ImageTextSnippetDataType72,
            is V3ImageTextSnippetDataType22 -> false
            else -> true
        }
    },
    shouldApplyTopPadding = { position: Int ->
        val rvData = adapter.getItem(position)
        val prevRvData = ListUtils.getItemSafely(position - 1, adapter.items)
        val nextRvData = ListUtils.getItemSafely(position + 1, adapter.items)
        // The first matching rule decides; the home provider is only asked when none matches
        when {
            // This rule is checked before the general "previous is TextSnippetType4Data" rule.
            // Because of that, a separator right after a tips snippet or a type-4 text snippet
            // gets no top padding.
            rvData is SnippetConfigSeparatorType && (prevRvData is ZTipsSnippetDataType1 || prevRvData is TextSnippetType4Data) -> false
            // This must come before the next rule. After a type-4 text snippet, a row gets top
            // padding unless the row after it is a tips snippet.
            prevRvData is TextSnippetType4Data && nextRvData is ZTipsSnippetDataType1 -> false
            prevRvData is TextSnippetType4Data -> true
            // This is reached only when the previous row is not a TextSnippetType4Data, so it
            // covers a type-4 text snippet that directly follows a separator.
            prevRvData is SnippetConfigSeparatorType && rvData is TextSnippetType4Data -> false
            rvData is ImageTextCheckBox3Data -> false
            rvData is V2ImageTextSnippetDataType10 && nextRvData is SnippetHeaderType4DataV2 -> false
            // This is reached only when the previous row is not a TextSnippetType4Data, because
            // that case already returned true above.
            rvData is TextSnippetType4Data || rvData is V2ImageTextSnippetDataType59 || rvData is V2ImageTextSnippetDataType72 -> false
            (rvData is SnippetHeaderType4DataV2) || rvData is TextSnippetType15Data && prevRvData is SnippetHeaderType4DataV2 -> true
            (rvData is ImageTextSnippetDataType40) && prevRvData is SnippetHeaderType4DataV2 -> false
            // A separator after a cart order item gets no top padding, so the separator sits
            // directly under the item.
            rvData is SnippetConfigSeparatorType && prevRvData is CartOrderItemData -> false
            // A button that directly follows a separator gets no top padding.
            rvData is ZButtonItemRendererData && prevRvData is SnippetConfigSeparatorType -> false
            rvData is PlanWidgetSnippetDataType4 -> true
            // Checked after the general rules above, so a V3 type-22 row after a type-4 text
            // snippet still gets top padding from the earlier branch.
            rvData is V3ImageTextSnippetDataType22 -> false
            else -> homeSpacingConfigurationProvider.shouldApplyTopPadding?.invoke(position) ?: false
        }
    },
    shouldApplyBottomPadding = { position: Int ->
        val rvData = adapter.getItem(position)
        val nextRvData = adapter.getItem(position + 1)
        val prevRvData = adapter.getItem(position - 1)
        // The first matching rule decides; the home provider is only asked when none matches
        when {
            // Unlike top padding, these neighbours come straight from adapter.getItem rather than
            // ListUtils.getItemSafely.
            rvData is V2ImageTextSnippetDataType59 && nextRvData is SnippetConfigSeparatorType -> false
            // `&&` binds tighter than `||`, so only the type-10 check depends on the next row. It
            // means "type 10 followed by type 10". HorizontalRvData, TextSnippetType4Data, V2 type
            // 72 and cart items never get bottom padding here.
            rvData is HorizontalRvData || rvData is TextSnippetType4Data || rvData is ImageTextSnippetDataType10 && nextRvData is ImageTextSnippetDataType10 || rvData is V2ImageTextSnippetDataType72 || rvData is CartOrderItemData -> false
            // This comes before the next branch. A run of type-48 snippets has no bottom padding
            // inside the run, but the last one before a header keeps it.
            rvData is ImageTextSnippetDataType48 && nextRvData is SnippetHeaderType4DataV2 -> true
            rvData is ImageTextSnippetDataType48 && nextRvData is ImageTextSnippetDataType48 -> false
            rvData is V2ImageTextSnippetDataType10 && nextRvData is SnippetHeaderType4DataV2 -> true
            // Type-40 and type-13 snippets placed right before a header drop their bottom padding.
            // The header's own top spacing (size30 or femto) then sets the gap.
            rvData is ImageTextSnippetDataType40 && nextRvData is SnippetHeaderType4DataV2 -> false
            rvData is ImageTextSnippetDataType13 && nextRvData is SnippetHeaderType4DataV2 -> false
            // A separator followed by any of these rows gets no bottom padding. For a type-4 text
            // snippet, this applies only when that snippet has a bgColor.
            rvData is SnippetConfigSeparatorType && (
                nextRvData is V2ImageTextSnippetDataType10 ||
                    nextRvData is SnippetHeaderType4DataV2 ||
                    nextRvData is V2ImageTextSnippetDataType72 ||
                    nextRvData is ImageTextCheckBox3Data ||
                    nextRvData is PlanWidgetSnippetDataType4 ||
                    nextRvData is ZButtonItemRendererData ||
                    nextRvData is TextSnippetType15Data ||
                    nextRvData is ZTipsSnippetDataType1 ||
                    nextRvData is SnippetConfigSeparatorType ||
                    (nextRvData as? TextSnippetType4Data)?.bgColor != null) -> false
            // Checked after the separator rules, so these two types never get bottom padding,
            // whatever row follows them.
            rvData is ImageTextCheckBox3Data || rvData is PlanWidgetSnippetDataType4 -> false
            // Consecutive V3 type-22 rows, and the last one before a separator, keep their bottom
            // padding. Their size is set to `sushi_spacing_micro` in conditionalBottomSpacing.
            rvData is V3ImageTextSnippetDataType22 && nextRvData is SnippetConfigSeparatorType -> true
            rvData is V3ImageTextSnippetDataType22 && nextRvData is V3ImageTextSnippetDataType22 -> true
            else -> homeSpacingConfigurationProvider.shouldApplyBottomPadding?.invoke(position) ?: true
        }
    },
    conditionalBottomSpacing = { position: Int ->
        val rvData = adapter.getItem(position)
        val nextRvData = adapter.getItem(position + 1)
        when {
            // The first matching branch picks the dimension. Pairs that look at the next row are
            // listed before the general rule for the same type, so the specific case wins.
            rvData is ZInputTextDataType3 -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_macro
            )
            // This must come before the general type-30 branch below. Otherwise a type-30 card
            // followed by a separator would get page-side spacing instead of size18.
            rvData is ZV2ImageTextSnippetDataType30 && nextRvData is SnippetConfigSeparatorType -> ResourceHelper.getDimensionPixelOffset(R.dimen.size18)
            rvData is ZV2ImageTextSnippetDataType30 -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_page_side
            )
            // Back-to-back V2 type-10 rows get the small `sushi_spacing_femto` gap. A V2 type-10
            // row followed by anything else falls to size18 on the next-but-one branch.
            rvData is V2ImageTextSnippetDataType10 && nextRvData is V2ImageTextSnippetDataType10 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            nextRvData is V2ImageTextSnippetDataType10 && rvData is SnippetConfigSeparatorType -> ResourceHelper.getDimensionPixelOffset(R.dimen.size18)
            rvData is V2ImageTextSnippetDataType10 -> ResourceHelper.getDimensionPixelOffset(R.dimen.size18)
            // A separator followed by an action button gets size20 below it.
            rvData is SnippetConfigSeparatorType && nextRvData is ActionButtonData -> ResourceHelper.getDimensionPixelOffset(R.dimen.size20)
            // A cart item followed by a V2 type-10 row gets page-side spacing below it. The
            // type-10 row uses size18 below itself.
            rvData is CartOrderItemData && nextRvData is V2ImageTextSnippetDataType10 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // A separator before a V3 type-22 row, and each V3 type-22 row before another, get
            // micro spacing. This keeps a run of those cards tight.
            rvData is SnippetConfigSeparatorType && nextRvData is V3ImageTextSnippetDataType22 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            rvData is V3ImageTextSnippetDataType22 && nextRvData is V3ImageTextSnippetDataType22 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            else -> homeSpacingConfigurationProvider.conditionalBottomSpacing?.invoke(position)
                ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },
    conditionalTopSpacing = { position ->
        val rvData = adapter.getItem(position)
        val prevRvData = adapter.getItem(position - 1)
        val nextRvData = adapter.getItem(position + 1)
        when {
            // The first row always gets size12 above it, whatever its type, before any type rule
            // is checked.
            position == 0 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.size12)
            }
            // A header placed directly above a horizontal list gets only femto spacing above it.
            // Any other header gets size30 to separate it from the previous section.
            rvData is SnippetHeaderType4DataV2 -> {
                if (nextRvData is HorizontalRvData) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size30)
                }
            }
             // Cart order items get micro spacing above them.
             rvData is CartOrderItemData -> {
                 ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
             else -> {
                // When no local rule matches, the home provider's value is used, or
                // `sushi_spacing_page_side` if it gives none.
                homeSpacingConfigurationProvider.conditionalTopSpacing?.invoke(position)
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }
        }
    }
)
