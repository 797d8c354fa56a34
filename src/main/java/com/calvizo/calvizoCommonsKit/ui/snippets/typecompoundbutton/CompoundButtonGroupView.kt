/*
 * Shows a vertical list of compound buttons built from CompoundButtonGroupSnippetDataType and
 * relays check changes to an optional listener. setData rebuilds every child from the items,
 * choosing a view class for each item type and passing itself as the interaction callback.
 * Children report back through onCompoundButtonChecked, which forwards the selection and, in
 * single-select mode, unchecks the other buttons.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButtonBaseView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.ProductBuyMoreCompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonImageTextSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CompoundButtonGroupView @JvmOverloads constructor(
    private val ctx: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val listener: OnCompoundButtonSelectionListener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<CompoundButtonGroupSnippetDataType>, CompoundButtonInteraction {
    /**
     * A checked item fires onTypeCompoundButtonSelected; an item that is null, unchecked or has a
     * null isChecked fires onTypeCompoundButtonUnSelected instead.
     */
    override fun onCompoundButtonChecked(item: CompoundButtonDataType?) {
        item?.isChecked
            ?.takeIf { it == true }
            ?.let {
                listener?.onTypeCompoundButtonSelected(item)

                // In single-select mode, uncheck every other checked button
                if (snippetData?.selectionType == CompoundButtonSelectionType.SINGLE_SELECT) {
                    val id = item?.id
                    for (i in ViewGroupUtils.getChildren(this)) {
                        (i as? CompoundButtonBaseView)?.apply {
                            // Children are matched by id, so a sibling that shares the checked
                            // item's id stays checked.
                            if (baseData?.id != id && checked)
                                toggle()
                        }
                    }
                }
                // Returns so that a selected item is not also reported as unselected.
                return
            }

        listener?.onTypeCompoundButtonUnSelected(item)
    }

    /**
     * Read by onCompoundButtonChecked to find the selection type; null until the first non-null
     * setData.
     */
    var snippetData: CompoundButtonGroupSnippetDataType? = null

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
    }


    override fun setData(data: CompoundButtonGroupSnippetDataType?) {
        if (data == null) return
        this.snippetData = data
        // Old children are dropped on each call, so views never pile up across rebinds.
        removeAllViews()
        snippetData?.items?.forEach { item ->
            type(item)?.let { addView(it) }

            // Items checked in the data are reported as selected even when no view was built for
            // them, and single-select is not enforced here.
            item.isChecked?.takeIf { it == true }?.let { listener?.onTypeCompoundButtonSelected(item) }
        }
    }


    /**
     * Returns null for item types it does not know, and setData then skips them.
     */
    private fun type(item: CompoundButtonDataType): View? {
        return when (item) {
            is CompoundButtonDataTypeImageText -> CompoundButtonImageTextSnippet(ctx, attrs, defStyleAttr, item, this)

            is CompoundButtonDataTypeProductBuyMore -> ProductBuyMoreCompoundButton(ctx, attrs, defStyleAttr, item, this)

            else -> null
        }
    }

    interface OnCompoundButtonSelectionListener {
        fun onTypeCompoundButtonSelected(compoundButtonDataType: CompoundButtonDataType?)
        fun onTypeCompoundButtonUnSelected(compoundButtonDataType: CompoundButtonDataType?)
    }

}
