/*
 * Renders one active order as a row with a title, a subtitle, a status text and a right icon, and
 * forwards taps to the supplied interaction. The constructor inflates the layout into this frame,
 * binds the four child views and installs the click listener once. setData then stores the order
 * and fills the views, so a tap reports whichever order was last set, or null if none has been set
 * or null was set.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.view.snippets.viewrenderer.ActiveOrderRenderer.ActiveOrderInteraction
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class CrystalOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActiveOrderInteraction
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ActiveOrder> {

    val itemOrderStatus: ZTextView
    val itemOrderSubtitle1: ZTextView
    val itemOrderTitle: ZTextView
    val rightIcon: ZIconFontTextView
    /**
     * The click listener reads this at tap time rather than capturing it at init, so setting new
     * data needs no new listener.
     */
    var currentData: ActiveOrder? = null

    init {
        val view = inflate(context, R.layout.item_crystal_order, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        itemOrderStatus = view.findViewById(R.id.item_order_status)
        itemOrderSubtitle1 = view.findViewById(R.id.item_order_subtitle1)
        itemOrderTitle = view.findViewById(R.id.item_order_title)
        rightIcon = view.findViewById(R.id.right_icon)
        setOnClickListener { interaction.onActiveOrderClicked(currentData) }
    }

    override fun setData(data: ActiveOrder?) {
        currentData = data
        // A null order is still stored, but the method returns before touching any view, so the
        // previous texts and icon stay on screen.
        val itemData = currentData ?: return
        itemOrderTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                itemData.title, colorResId = R.color.sushi_black
            )
        )

        itemOrderSubtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                currentData?.subtitle1, colorResId = R.color.sushi_grey_600
            )
        )

        itemOrderStatus.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                21,
                currentData?.rightTitle, colorResId = R.color.sushi_grey_400
            )
        )

        rightIcon.setIconDataWithFallback(currentData?.rightIcon)

    }
}
