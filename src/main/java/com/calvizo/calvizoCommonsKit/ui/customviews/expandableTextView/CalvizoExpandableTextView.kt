package com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Text that shows at most maxCollapsedLines lines (layout attribute, 2 when unset) until its toggle
 * is clicked; each click of the toggle flips between the collapsed and the full text. The toggle is
 * the view with id expand_collapse found next to this view (the FAQ row lays them out as siblings).
 */
class CalvizoExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = ZTextView(context)
    private val maxCollapsedLines: Int
    private var collapsed = true

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            applyState()
        }

    init {
        orientation = VERTICAL
        val attributes = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.maxCollapsedLines), defStyleAttr, 0)
        maxCollapsedLines = attributes.getInt(0, 2)
        attributes.recycle()
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        applyState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val toggle = (parent as? View)?.findViewById<View>(R.id.expand_collapse) ?: return
        toggle.setOnClickListener {
            collapsed = !collapsed
            applyState()
        }
    }

    private fun applyState() {
        textView.maxLines = if (collapsed) maxCollapsedLines else Int.MAX_VALUE
    }
}
