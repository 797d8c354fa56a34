/*
 * Renders a block of enclosed bills as a zigzag-edged panel that holds a vertical container. The
 * container gets one CheckoutCartBillItemType1View per bill item. setData rebinds the existing
 * children when their count matches the item count, and otherwise rebuilds them. The constructor's
 * interaction is handed to each created bill view. Padding from the data replaces the default
 * padding set in init.
 */
package com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.molecules.ZigzagView

class ZDineEnclosedBillsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZDineEnclosedBillsInteraction? = null
) : ZigzagView(context, attrs, defStyleAttr), DataSetter<ZDineEnclosedBillsData> {

    private val container = LinearLayout(context)
    init {

        // The zigzag edge uses the corner radius as its height and a grey background.
        zigzagHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
        zigzagSides = 6
        zigzagBackgroundColor = ResourceHelper.getColor(R.color.sushi_grey_400)
        zigzagStyle = 0

        // Default padding, narrower on top; setData replaces it when the data carries a
        // layoutConfigData.
        setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        addView(container)
    }

    override fun setData(data: ZDineEnclosedBillsData?) {
        data ?: return

        // Elvis binds tighter than ==, so a null list counts as size 0. Example: 3 children and 3
        // items rebind in place, while 2 children and 3 items rebuild. A null list with no
        // children does nothing, and with children it clears them.
        if (container.childCount == data.billItemsList?.size ?: 0) {
            data.billItemsList?.forEachIndexed { index, billItemData ->
                (container.getChildAt(index) as? CheckoutCartBillItemType1View)?.setData(billItemData)
            }
        } else {
            container.removeAllViews()

            data.billItemsList?.forEach {
                val  view = CheckoutCartBillItemType1View(context)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                lp.weight = 0.5f
                view.layoutParams = lp


                view.setData(it)
                // The interaction is set only here; reused children keep it, since the
                // constructor's interaction never changes.
                view.interaction = interaction
                container.addView(view)
            }
        }

        // Child views may have been added or removed, so the zigzag panel is measured again.
        requestLayout()

        // Without layoutConfigData the padding from init, or from an earlier bind, stays in place.
        data.layoutConfigData?.apply{
            setPadding(
                ResourceHelper.getDimensionPixelOffset(paddingStart),
                ResourceHelper.getDimensionPixelOffset(paddingTop),
                ResourceHelper.getDimensionPixelOffset(paddingEnd),
                ResourceHelper.getDimensionPixelOffset(paddingBottom)
            )
        }
    }

    /**
     * Adds nothing to BillItemInteraction, so one instance can be passed straight to each bill
     * item view.
     */
    interface ZDineEnclosedBillsInteraction : CheckoutCartBillItemType1View.BillItemInteraction {
    }


}
