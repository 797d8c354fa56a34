/*
 * Picks the padding for each row of the dining package customisation list by checking the type of
 * the item at a position and the types of the items just before and after it in the adapter's
 * items. A spacing item decoration calls getSpacingConfiguration for a view. The when block then
 * tries its branches from top to bottom and returns the first matching configuration, or null when
 * none fits. Each configuration is an anonymous object whose getters read a dimension resource
 * every time they are accessed. In several branches the left and right sides are Int.MIN_VALUE
 * rather than a dimension.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * The adapter's items are read again on every call, so the spacing follows whatever list the
 * adapter holds at that moment.
 */
class DiningPackagesCustomizationSpacingConfiguration(val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // The neighbour lookups are nullable, and an `is` test on null is false, so a branch that
        // needs a missing neighbour does not match.
        val previousItem: UniversalRvData? = getItemAt(position - 1, adapter.items)
        val currentItem: UniversalRvData? = getItemAt(position, adapter.items)
        val nextItem: UniversalRvData? = getItemAt(position + 1, adapter.items)

        // Later branches only see items that the earlier branches did not match, so the cases that
        // check neighbours must stay above the broader cases for separators, headers and
        // accordions.
        return when {
            // A pill row that sits right after a section and right before a text field gets macro
            // spacing above and below. For example, with items [section, pills, textField] at
            // positions 0 to 2, position 1 takes this branch.
            previousItem is MenuCustomisationSectionData
                    && currentItem is HorizontalPillRvData
                    && nextItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            }
            // A text field that follows a pill row gets base spacing on the bottom, left and right
            // but only macro spacing on top. In the example above, position 2 lands here.
            previousItem is HorizontalPillRvData
                    && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }

                    override val leftSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }

                    override val rightSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }

                    override val topSpacing: Int get() {
                        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    }

                }
            }
            // A horizontal list placed between an empty snippet and a separator gets micro spacing
            // above and extra spacing below.
            previousItem is EmptySnippetData
                    && currentItem is HorizontalRvData
                    && nextItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            }
            // Any separator not matched above is inset by base spacing on both sides, and its top
            // and bottom are Int.MIN_VALUE.
            currentItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override val topSpacing: Int get() = Int.MIN_VALUE
                }
            }

            currentItem is SnippetHeaderType4DataV2 -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    /**
                     * Unlike every other branch, this top value is read with
                     * getDimensionPixelOffset instead of getDimensionPixelSize.
                     */
                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            }

            // Accordion customisation groups get macro spacing above and below, whatever their
            // neighbours are.
            currentItem is MenuCustomizationGroupTemplateWithAccordianData -> {
                object : SpacingConfiguration {
                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    override val leftSpacing: Int get() = Int.MIN_VALUE
                    override val rightSpacing: Int get() = Int.MIN_VALUE
                }
            }

            else -> null
        }
    }
}
