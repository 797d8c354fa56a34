package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Header type 6: one row with the bottom container's title and its right button. A tap on the
 * button reports the bound data; without a bottom container the view is hidden.
 */
class HeaderSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: HeaderSnippetType6Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<HeaderSnippetDataType6> {

    interface HeaderSnippetType6Interaction {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    }

    private var currentData: HeaderSnippetDataType6? = null
    private val titleView = ZTextView(context)
    private val rightButton = ZButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rightButton.setOnClickListener {
            interaction?.onHeaderSnippetType6BottomContainerButtonClicked(currentData)
        }
    }

    override fun setData(data: HeaderSnippetDataType6?) {
        currentData = data
        val container = data?.bottomContainer
        if (container == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.setTextData(ZTextData.create(24, container.titleData))
        rightButton.setButtonData(container.rightButton)
        rightButton.visibility = if (container.rightButton == null) View.GONE else View.VISIBLE
    }
}
