package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

/**
 * Header type 7: icon, title and subtitle over a placeholder that callers show in their place (the cart hides
 * the header's views and shows the placeholder). Its tap reports the bound data when it has an action.
 */
class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZHeaderSnippetType7Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<HeaderSnippetDataType7> {

    interface ZHeaderSnippetType7Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    }

    var iconView: ZIconFontTextView? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var placeholderView: View? = null

    /** The data last bound. */
    var headerData: HeaderSnippetDataType7? = null
        private set

    init {
        val view = inflate(context, R.layout.header_snippet_type_7, this)
        iconView = view.findViewById(R.id.icon)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        placeholderView = view.findViewById(R.id.placeholder_view)
    }

    override fun setData(item: HeaderSnippetDataType7?) {
        headerData = item
        subtitleView.setTextDataWithDefaults(item?.subtitleData)
        if (item?.actionItemData != null) {
            setOnClickListener { interaction?.onHeaderSnippetType7BottomContainerButtonClicked(headerData) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
