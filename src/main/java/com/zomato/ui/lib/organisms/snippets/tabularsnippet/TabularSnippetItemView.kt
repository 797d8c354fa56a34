/*
 * Inflates a layout holding a container and two text views into this LinearLayout and exposes them
 * as nullable fields for callers to fill. No data binding happens here; callers set text on
 * titleView and subtitleView themselves.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

class TabularSnippetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as the root attaches the layout to it and returns this view, so the
     * lookups below search this view's own children.
     */
    var inflatedView: View? = LayoutInflater.from(context)
        .inflate(R.layout.layout_tabular_snippet_item_2, this)
    var container: LinearLayout? = inflatedView?.findViewById(R.id.root_layout)
    var titleView: ZTextView? = inflatedView?.findViewById(R.id.title)
    var subtitleView: ZTextView? = inflatedView?.findViewById(R.id.subtitle)
}
