/*
 * Inflates a layout with a single title and fills it from a BulletPointData row, so the universal
 * adapter can draw each bullet as one view.
 */
package com.application.zomato.gold.membership

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

class BulletPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr : Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataSetter<BulletPointData> {

    private var titleView: ZTextView? = null

    init {
        inflate(context, R.layout.layout_bullet_point, this)
        // Sets full width and wrap-content height, since the view is built in code with no parent
        // to supply layout params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
    }

    override fun setData(data: BulletPointData?) {
        // A null row returns early and keeps whatever text a recycled view already shows.
        val initModel = data ?: return

        titleView?.setTextData(ZTextData.create(type = 14,textData = initModel.data,color = android.R.attr.textColorSecondary))
    }
}
