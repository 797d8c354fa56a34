/*
 * Sets the padding around each row of the customisation list by looking at that row's data
 * together with the rows just before and after it in the adapter. getSpacingConfiguration runs an
 * ordered if/else chain over these three items. The first branch whose types match builds an
 * anonymous SpacingConfiguration, and if no branch matches the result is null. Each side of that
 * configuration is a getter, so the dimension resources are looked up when the decoration reads
 * the side, not when the branch is chosen. Sides a branch does not size return Int.MIN_VALUE, and
 * SpacingItemDecoration decides what that value means.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Picks the spacing of an item in the customisation list from the previous, current and next items.
 */
class MenuCustomisationItemDecoration(val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    /**
     * Reads adapter.items fresh on every call, so the result follows whatever list the adapter
     * holds at that moment; view and parent are not used. Branch order matters because a row that
     * fits several branches takes only the first. For example, a SeparatorItemData with
     * sidePadding 0 never reaches the general separator branch, and a pill row between a section
     * and a text field never reaches the last pill branch.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // At position 0 this asks for index -1, and for the last row the next lookup asks for one
        // past the end. If getItemAt gives null for a neighbour, every is check on it is false, so
        // only branches that test the current row alone can match.
        val prevData = getItemAt(position - 1, adapter.items)
        val currentData = getItemAt(position, adapter.items)
        val nextData = getItemAt(position + 1, adapter.items)

        // A pill row placed between a section header and a text field leaves its horizontal sides
        // at Int.MIN_VALUE and gets only the macro gap above and below. A pill row with any other
        // neighbours is handled by the last branch instead.
        return if (prevData is MenuCustomisationSectionData && currentData is HorizontalPillRvData &&
            nextData is TextFieldData) {


            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
            }

        } else if (prevData is HorizontalPillRvData && currentData is TextFieldData) {
            // A text field right after a pill row gets base on both sides and below, and macro on
            // top. This pairs with the first branch, which gives that pill row a macro bottom.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }


        } else if (currentData is ChooseOneCustomisationV2Data) {
            // Choose-one option rows get base on left, top and bottom but only femto on the right.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (currentData is ChooseManyCustomisationV2Data) {
            // Choose-many rows share the choose-one layout, except that the bottom gap depends on
            // the next row.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val bottomSpacing: Int get() {
                    // When an AddOnsCollapsibleData row follows, the bottom shrinks from base to
                    // femto; any other next row, or a null one, keeps base. The object captures
                    // nextData, so the value stays tied to the position of this call.
                    return if(nextData is AddOnsCollapsibleData) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    else ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (prevData is MenuCustomisationSectionData && currentData is TextFieldData) {
            // Handles a text field directly under a section header with no pill row between them,
            // since the pill-row branch above already takes a text field whose previous row is a
            // pill row. It gets micro on top and base on the other three sides.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (prevData is EmptySnippetData && currentData is HorizontalRvData &&
            nextData is SeparatorItemData
        ) {
            // A horizontal list between an EmptySnippetData and a separator sets only vertical
            // gaps: micro above and extra below. A HorizontalRvData in any other spot can still
            // fall through to the tab-row branch further down.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                }
            }
        } else if (currentData is SeparatorItemData && currentData.sidePadding == 0) {
            // Separators whose sidePadding is exactly 0 get femto side margins and an unset
            // bottom. Separators with any other sidePadding fall through to the next branch.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val topSpacing: Int get() {
                    // Under a NutritionalInfoViewData row the top gap is dimen_0; after any other
                    // row it is base.
                    return if(prevData is NutritionalInfoViewData) ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else if (currentData is SeparatorItemData) {
            // Remaining separators get base margins on left and right, with both vertical sides
            // left at Int.MIN_VALUE.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        }  else if (currentData is MultilineTextSnippetDataType1) {
            // Multiline text rows get base on both sides, and their bottom is left at
            // Int.MIN_VALUE.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    // Consecutive multiline rows use the extra gap on top, while the first row of
                    // a run, after any other type, gets loose. For example, three such rows in a
                    // row get loose, extra, extra.
                    return if(prevData is MultilineTextSnippetDataType1) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    else ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else if (currentData is SnippetHeaderType4DataV2) {
            // Header snippets get size_22 above and micro below, with both horizontal sides left
            // unset.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.size_22)
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
            }
        } else if (currentData is HorizontalRvData && currentData.horizontalListItems?.let { getItemAt(0, it) } is MenuCustomisationTabRvData) {
            // Matches a HorizontalRvData whose first inner item is MenuCustomisationTabRvData. A
            // null horizontalListItems makes the let return null, so the test is false and the row
            // falls through. Only a base top is set.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else if (currentData is TextSnippetType14Data) {
            // Type 14 text rows set base on the left and a bottom value; top and right stay at
            // Int.MIN_VALUE.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val bottomSpacing: Int get() {
                    // When nextData is null the bottom is size130, otherwise base. The choice uses
                    // the nextData captured for this call.
                    return if(nextData==null) ResourceHelper.getDimensionPixelSize(R.dimen.size130)
                    else ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (currentData is NutritionalInfoViewData) {
            // A nutrition block gets a base gap above and below, with horizontal sides unset. A
            // separator right after it drops its own top gap to dimen_0 in the separator branch
            // above.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (currentData is NitroToolTipAlertData) {
            // Tooltip alerts get femto on left, top and right, and base below.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }

                override val rightSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                }
                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (currentData is MenuCustomisationHeaderData) {
            // A customisation header sets only a base bottom; the other three sides return
            // Int.MIN_VALUE.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val bottomSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        } else if (currentData is HorizontalPillRvData
            && currentData is HorizontalListData
            && getItemAt(0, currentData.horizontalListItems) is PillRenderer.PillData
        ) {
            // Catches pill rows not taken by the first branch, but only when the row is also a
            // HorizontalListData whose first item is PillRenderer.PillData. Only a macro top is
            // set, read through getDimensionPixelOffset rather than the getDimensionPixelSize used
            // in the first branch.
            object : SpacingConfiguration {
                override val topSpacing: Int get() {
                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else {
            // No branch matched, so the provider returns null for this row and leaves its spacing
            // to SpacingItemDecoration.
            null
        }
    }
}
