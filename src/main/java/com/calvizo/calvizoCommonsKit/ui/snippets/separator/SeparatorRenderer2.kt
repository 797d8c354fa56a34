/*
 * Renders a separator list item whose look is chosen by the item's type string. createViewHolder
 * inflates one layout that holds four separator views and builds its binding by hand, failing fast
 * if any view is absent. bindView then paints the root background and shows exactly one of those
 * views for each known type. Because holders are reused, every known-type branch sets all four
 * visibilities explicitly, while an unknown type leaves whatever the previous item set.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.separator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutSnippetSeparatorBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData

class SeparatorRenderer2 : ScalableViewRenderer<SnippetConfigSeparatorType, SeparatorViewHolder>(
    SnippetConfigSeparatorType::class.java
) {
    override fun bindView(
        item: SnippetConfigSeparatorType,
        holder: SeparatorViewHolder?
    ) {
        super.bindView(item, holder)
        // With no holder or binding the context is null, so the background step is skipped and the
        // visibility block below does nothing through safe calls.
        val root = holder?.binding?.root
        val context = root?.context
        if (context != null) {
            // An explicit colour on the item wins. When resolveColorData yields null the type
            // picks a default: grey 100 for "thick" and "thick_v2_16", and white for the line
            // types and unknown types. For example, "thick" with no bgColor gives sushi_grey_100.
            val bgColor: Int =
                resolveColorData(context, item.bgColor) ?: when (item.type) {
                    "line" ->
                        ContextCompat.getColor(context, R.color.sushi_white)
                    "thick" ->
                        ContextCompat.getColor(context, R.color.sushi_grey_100)
                    "line_end_to_end" ->
                        ContextCompat.getColor(context, R.color.sushi_white)
                    "thick_v2_16" ->
                        ContextCompat.getColor(context, R.color.sushi_grey_100)
                    else -> ContextCompat.getColor(context, R.color.sushi_white)
                }
            root.setBackgroundColor(bgColor)
        }
        when (item.type) {
            "line" -> {
                holder?.binding?.bottomSeparator?.visibility = View.GONE
                holder?.binding?.separator?.visibility = View.GONE
                holder?.binding?.topSeparator?.visibility = View.VISIBLE
                // The separatorType value, 5 here and 0 in "line_end_to_end", is the only thing
                // that differs between the two line branches.
                holder?.binding?.topSeparator?.separatorType = 5
                holder?.binding?.thickV216Separator?.visibility = View.GONE
            }

            "thick" -> {
                holder?.binding?.bottomSeparator?.visibility = View.GONE
                holder?.binding?.topSeparator?.visibility = View.GONE
                // "thick" uses the generic separator view rather than a ZSeparator.
                holder?.binding?.separator?.visibility = View.VISIBLE
                holder?.binding?.thickV216Separator?.visibility = View.GONE
            }
            "line_end_to_end" -> {
                holder?.binding?.bottomSeparator?.visibility = View.GONE
                holder?.binding?.separator?.visibility = View.GONE
                holder?.binding?.topSeparator?.visibility = View.VISIBLE
                holder?.binding?.topSeparator?.separatorType = 0
                holder?.binding?.thickV216Separator?.visibility = View.GONE
            }
            "thick_v2_16" -> {
                holder?.binding?.bottomSeparator?.visibility = View.GONE
                holder?.binding?.separator?.visibility =
                    View.GONE
                holder?.binding?.topSeparator?.visibility = View.GONE
                holder?.binding?.thickV216Separator?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder {
        // Inflated without attaching to the parent, because the recycler view attaches item views
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qd_layout_snippet_separator, parent, false)
        // Tracks the child being looked up so a missing one can be reported by name
        var missingId = R.id.bottom_separator
        // The views are looked up in a fixed order: bottom, separator, thick v2 16, then top.
        // missingId is advanced before each lookup, so the exception names the first view that was
        // not found.
        val bottomSeparator = ViewFinder.findChildViewById<View>(R.id.bottom_separator, view) as ZSeparator?
        if (bottomSeparator != null) {
            missingId = R.id.separator
            val separator = ViewFinder.findChildViewById<View>(R.id.separator, view)
            if (separator != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException. The
                // same root fills the binding's first and fourth arguments.
                val layout = view as LinearLayout
                missingId = R.id.thick_v2_16_separator
                val thickV216Separator = ViewFinder.findChildViewById<View>(R.id.thick_v2_16_separator, view)
                if (thickV216Separator != null) {
                    missingId = R.id.top_separator
                    val topSeparator = ViewFinder.findChildViewById<View>(R.id.top_separator, view) as ZSeparator?
                    if (topSeparator != null) {
                        val binding = QdLayoutSnippetSeparatorBinding(
                            layout,
                            bottomSeparator,
                            separator,
                            layout,
                            thickV216Separator,
                            topSeparator
                        )
                        return SeparatorViewHolder(binding)
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the id into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
