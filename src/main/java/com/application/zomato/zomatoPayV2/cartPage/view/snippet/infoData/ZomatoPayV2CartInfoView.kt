/*
 * Shows an info row, stacking a title above a bottom separator vertically. setData applies the
 * title, its margins, the row background and the separator visibility from one
 * ZomatoPayV2CartInfoData.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.infoData

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZomatoPayV2CartInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DataSetter<ZomatoPayV2CartInfoData> {

    private val titleView: ZTextView
    private val bottomSeparator: View
    val dimen0 =
        resources.getDimensionPixelOffset(R.dimen.dimen_0)

    init {
        inflate(context, R.layout.layout_cart_info_snippet, this)
        titleView = findViewById(R.id.title)
        bottomSeparator = findViewById(R.id.bottomSeparator)
        orientation = VERTICAL
    }

    override fun setData(item: ZomatoPayV2CartInfoData?) {
        titleView.bindTextDataWithDefaults(
            item?.titleData
        )
        // Without a layout config the title falls back to zero margins
        item?.layoutConfig?.let {
            titleView.setMarginsFromData(it)
        } ?: titleView.setMargins(dimen0, dimen0, dimen0, dimen0)
        // Without a colour, the background is cleared rather than left as it was, so a recycled
        // row does not keep the previous item's colour.
        item?.bgColor?.let {
            setBackgroundColor(it.getColor(context))
        } ?: run {
            setBackground(null)
        }
        // Only an explicit true shows the separator. False or a null item sets it to GONE, so it
        // takes up no space.
        bottomSeparator.visibility = if (item?.showBottomSeparator == true) View.VISIBLE else View.GONE
    }
}
