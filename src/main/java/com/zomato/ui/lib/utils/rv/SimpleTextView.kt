package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

/** One row: textData1 at the start, textData2 at the end. */
class SimpleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<SimpleTextData> {

    private val startText = ZTextView(context)
    private val endText = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val side = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val micro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        setPadding(side, micro, side, micro)
        addView(startText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        endText.gravity = Gravity.END
    }

    override fun setData(item: SimpleTextData?) {
        if (item == null) return
        startText.setTextData(item.textData1)
        endText.setTextData(item.textData2)
    }
}
