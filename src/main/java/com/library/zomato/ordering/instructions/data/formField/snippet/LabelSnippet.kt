/*
 * Vertical LinearLayout with one full-width title text view that shows a TextData label. The view
 * is built once during construction. setData then rebinds that same text view on every call,
 * wrapping the data with a fixed text type and a grey colour resource.
 */
package com.library.zomato.ordering.instructions.data.formField.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class LabelSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
): LinearLayout(
    ctx,
    set,
    defStyleAttr,
    defStyleRes,
),
    DataSetter<TextData> {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this view already
     * exists when init calls setTextViews.
     */
    private val titleTextView = ZTextView(context)

    init {
        orientation = VERTICAL
        setTextViews()
    }

    private fun setTextViews() {
        val textViewLp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        titleTextView.setTextViewType(11)
        // This theme colour applies only until the first setData. Binding then passes
        // sushi_grey_600 as the colour resource.
        titleTextView.setTextColor(ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimary, titleTextView.context))

        addView(titleTextView, textViewLp)
    }

    override fun setData(data: TextData?) {
        // Each call builds a fresh ZTextData, so nothing from earlier data is kept beyond what the
        // binding helper sets on the view.
        titleTextView.bindTextDataWithDefaults(
            ZTextData.Companion.create(
                textType = 11,
                textData = data,
                textColorRes = R.color.sushi_grey_600,
            ),
        )
    }
}
