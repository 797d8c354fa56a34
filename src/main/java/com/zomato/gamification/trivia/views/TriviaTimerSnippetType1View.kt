/*
 * Builds a padded vertical layout with a title text above a timer text and fills both from
 * TriviaTimerSnippetType1Data whenever setData is called. The last bound data is kept on the view,
 * so a click can be reported along with it. The click listener is installed once in init, and the
 * listener it reports to is fixed by the constructor.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * Trivia timer snippet: the title above the timer text. A tap tells [listener] with the bound data.
 */
class TriviaTimerSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: OnTriviaTimerClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TriviaTimerSnippetType1Data> {

    /**
     * The argument is nullable because data stays null until setData is first called.
     */
    interface OnTriviaTimerClickListener {
        fun onTriviaTimerSnippetType1Clicked(data: TriviaTimerSnippetType1Data?)
    }

    /**
     * Only setData writes this, and it keeps whatever was last passed in, null included.
     */
    var data: TriviaTimerSnippetType1Data? = null
        private set

    private val titleView = ZTextView(context)
    private val timerView = ZTextView(context)

    init {
        orientation = VERTICAL
        // The same base spacing pads all four sides.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(timerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(MultiTargetClickListener(this, 6))
    }

    override fun setData(data: TriviaTimerSnippetType1Data?) {
        this.data = data
        // Null data is not skipped: both texts are still bound, with null text data.
        titleView.bindTextDataWithDefaults(ZTextData.create(24, data?.titleData))
        timerView.bindTextDataWithDefaults(ZTextData.create(34, data?.timerData))
    }
}
