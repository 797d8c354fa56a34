/*
 * Builds an FAQ card: the constructor inflates the card layout and wires a binding, then setData
 * fills the title and rebuilds one inflated row per question. Each row shows the question, puts
 * the answer in an expandable text view and attaches a click dispatcher to that view. A repeat
 * call to setData replaces all earlier rows.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.calvizo.calvizoCommonsKit.databinding.TextRowBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class FaqCardView @JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(ctx, attrs, defStyle), DataSetter<FaqCardData> {

    val binding: TextRowBinding

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.qd_faq_card, this, false)
        addView(view)
        val viewId = view.findViewById<LinearLayout?>(R.id.faq_feature)
        val viewId1 = view.findViewById<ZTextView?>(R.id.title)
        // Both views must be found, and the inflated root is cast to LinearLayout, so a layout
        // with another root type fails with ClassCastException.
        binding = if (viewId != null && viewId1 != null) {
            TextRowBinding(view as LinearLayout, viewId, viewId1, 0)
        } else {
            // When both views are missing, faq_feature is the one named in the exception.
            val resourceId = if (viewId == null) R.id.faq_feature else R.id.title
            throw NullPointerException(
                "Missing required view with ID: "
                    .plus(view.resources.getResourceName(resourceId))
            )
        }
    }

    override fun setData(data: FaqCardData?) {
        binding.viewThree.bindTextDataWithDefaults(data?.title)
        // Clearing first keeps rows from piling up when a recycled view gets new data; with null
        // data or a null qna list, the container stays empty.
        val inflation = LayoutInflater.from(context)
        (binding.view as LinearLayout).removeAllViews()
        data?.qna?.forEach {
            val view = inflation.inflate(R.layout.qd_faq_question, binding.view as LinearLayout, false)
            val textView = view.findViewById<ZTextView>(R.id.faq_question)
            val expandableTextView = view.findViewById<CalvizoExpandableTextView>(R.id.expand_text_view)
            val button = view.findViewById<ImageButton>(R.id.expand_collapse)
            val txt = it.question?.text
            textView.bindTextDataWithDefaults(it.question)
            expandableTextView.setOnClickListener(
                ClickDispatcher(button, 14, txt)
            )
            // A null answer becomes an empty string, and " \n" is appended either way, so an
            // answer of "Yes" is shown as "Yes \n".
            expandableTextView.text = "${it.answer?.text ?: ""}"+" \n"
            (binding.view as LinearLayout).addView(view)
        }
    }
}
