/*
 * Builds a full-width, tappable option row from one ZiaInteractiveChildData. The constructor
 * inflates the layout into the row and fills the title, subtitle and info text views from the
 * first three entries of the data's content labels. A tap anywhere on the row passes that same
 * data object to the optional listener. The labels are read only once, during construction.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class ZiaSingleSelectOptionView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    flags: Int = DEFAULT_FLAGS,
    defStyleRes: Int = 0,
    val listener: OptionSelectionListener? = null,
    internal val ziaInteractiveChildData: ZiaInteractiveChildData
) : LinearLayout(ctx, set, flags, defStyleRes) {

    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var infoView: ZTextView

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // When the root is not null, View.inflate attaches the layout to this view and returns
        // this view, so v is the row itself and the background colour is applied to the whole row.
        val v = View.inflate(context,R.layout.zia_single_select_option_snippet,this)

        titleView = findViewById(R.id.titleTextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        infoView = findViewById(R.id.infoTextView)
        v.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        // Sets the row to the full width of its parent, with its height wrapping its content.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Label index 0 fills the title, 1 the subtitle and 2 the info view; if getItemAt gives
        // null, the safe call passes null textData.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                textData = getItemAt(0, ziaInteractiveChildData.content.labels)?.textData
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                textData = getItemAt(1, ziaInteractiveChildData.content.labels)?.textData
            )
        )

        infoView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                textData = getItemAt(2, ziaInteractiveChildData.content.labels)?.textData
            )
        )

        // The listener is optional, so a row built without one still takes taps and does nothing
        // with them.
        setOnClickListener { listener?.onOptionSelected(ziaInteractiveChildData) }
    }

    interface OptionSelectionListener {
        fun onOptionSelected(ziaInteractiveChildData: ZiaInteractiveChildData)
    }
}
