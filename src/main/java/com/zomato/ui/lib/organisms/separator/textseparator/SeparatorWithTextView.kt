/*
 * A horizontal row with a title between two separators, filled from ZSeparatorWithTextData. The
 * constructor inflates the layout into this view and looks up the three children, which that
 * layout must contain. setData builds the title with grey text and markdown defaults, then applies
 * the same separator config to both sides. With null data, a null title and a null config are
 * passed down.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig

class SeparatorWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZSeparatorWithTextData> {

    val leftSeparator: ZSeparator
    val rightSeparator: ZSeparator
    val title: ZTextView

    init {
        // Inflating with this as root attaches the layout's views directly to this LinearLayout.
        View.inflate(context, R.layout.layout_separator_with_text, this)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        title = findViewById(R.id.title)
        orientation = HORIZONTAL
    }

    override fun setData(data: ZSeparatorWithTextData?) {
        title?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                33,
                data?.separator?.title,
                color = R.color.sushi_grey_900
            )
        )

        leftSeparator?.setSeparatorConfig(data?.separator)
        rightSeparator?.setSeparatorConfig(data?.separator)
    }
}
