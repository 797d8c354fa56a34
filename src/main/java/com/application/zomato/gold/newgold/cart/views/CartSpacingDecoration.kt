/*
 * Sets per-item RecyclerView offsets for a vertical list by looking up each child's bound item in
 * a UniversalAdapter and picking spacing from its runtime type. Vertical and horizontal offsets
 * are chosen separately. One when block picks top and bottom, and a second picks left and right,
 * so an item type can fall into different branches of each. Offsets are only applied under a
 * LinearLayoutManager. Any other layout manager leaves them as the base call sets them.
 */
package com.application.zomato.gold.newgold.cart.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * innerSpacing is used as the top and bottom offset for checkbox and text-field items.
 * fallbackSpacing, when not null, replaces the base side padding for item types not listed in the
 * side-padding branch.
 */
class CartSpacingDecoration(val innerSpacing: Int, val fallbackSpacing: Int? = null) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as? UniversalAdapter
            // When the adapter is not a UniversalAdapter, item is null and falls into both else
            // branches: femto top and bottom, and fallback or base sides.
            val item = adapter?.getItem(position)
            val universalRvData = item
            when (universalRvData) {
                is V2ImageTextSnippetDataType15 -> {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                is CheckBoxModel, is TextFieldData -> {
                    // Top and bottom both apply, so two adjacent checkbox items with innerSpacing
                    // 8 end up 16 px apart.
                    outRect.top = innerSpacing
                    outRect.bottom = innerSpacing
                }
                else -> {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                }
            }
            var sidePadding =
                    when (universalRvData) {
                        is TextSnippetType4Data,
                        is SnippetConfigSeparatorType,
                        is CheckBoxModel,
                        is TitleRvData,
                        is HorizontalRvData,
                        is ZFormSnippetDataType1,
                        is ImageTextSnippetDataType13 -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }
                        else -> {
                            // A caller passing Int.MIN_VALUE as fallbackSpacing reaches the check
                            // below with it, so only item types handled by this branch keep their
                            // existing left and right.
                            fallbackSpacing ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                    }

            // Int.MIN_VALUE leaves the horizontal offsets untouched
            if (sidePadding != Int.MIN_VALUE) {
                outRect.right = sidePadding
                outRect.left = sidePadding
            }
        }

    }
}
