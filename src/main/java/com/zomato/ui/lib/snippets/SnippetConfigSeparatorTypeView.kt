/*
 * Draws a separator between snippets in one of four styles: a thin inset line, a thick double
 * line, a downward triangle, or an edge-to-edge line. The style comes from the type string of a
 * SnippetConfigSeparatorType. The constructor inflates a fixed layout and caches its four child
 * views. setData picks the background colour, then shows, hides, positions and colours those
 * children for the chosen type. Server colours are used when they resolve, otherwise grey or white
 * defaults.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.dpToPixels
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * Works as a DataSetter, so one instance can be given new data many times; each branch of setData
 * sets its own visibility for all three children.
 */
class SnippetConfigSeparatorTypeView : FrameLayout, DataSetter<SnippetConfigSeparatorType> {

    /**
     * Thin line shown by the "line", "thick" and "line_end_to_end" styles.
     */
    val topSeparator: NitroZSeparator
    /**
     * Second line shown only by the "thick" style.
     */
    val bottomSeparator: NitroZSeparator
    val triangleViewTop: ZTriangle
    val separatorRoot: LinearLayout

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here, so inflation and view lookup run exactly once for
     * every instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_snippet_separator, this)
        // Fills the parent's width while taking only the separator's own height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        topSeparator = this.findViewById(R.id.top_separator)
        bottomSeparator = this.findViewById(R.id.bottom_separator)
        triangleViewTop = this.findViewById(R.id.triangle_view_top)
        separatorRoot = this.findViewById(R.id.separator_root)
    }

    /**
     * This private overload takes the data object, so it does not replace
     * View.setBackgroundColor(Int), which it calls on the root.
     */
    private fun setBackgroundColor(data: SnippetConfigSeparatorType) {
        var bgColor = context.resolveColorData(data.bgColor)
        // If bgColor does not resolve, "thick" falls back to grey_100 and every other type to
        // white.
        if (bgColor == null) {
            bgColor =
                    when (data.type) {
                        "thick" ->
                            ContextCompat.getColor(context, R.color.sushi_grey_100)
                        else -> ContextCompat.getColor(context, R.color.sushi_white)
                    }
        }
        separatorRoot.setBackgroundColor(bgColor)
    }

    /**
     * A null argument leaves the view exactly as the last call left it. A type outside the four
     * handled strings changes only the background.
     */
    override fun setData(data: SnippetConfigSeparatorType?) {
        if (data == null) return

        setBackgroundColor(data)

        // Resolved once and shared by the line branches; the triangle branch uses the same source
        // as its background instead.
        val colorData = context.resolveColorData(data.colorData)

        when (data.type) {
            "line" -> {
                triangleViewTop.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                // Insets the line by sushi_spacing_base on both sides, so it stops short of the
                // edges.
                topSeparator.setMarginsFromDimens(
                    left = R.dimen.sushi_spacing_base,
                    top = R.dimen.dimen_0,
                    right = R.dimen.sushi_spacing_base,
                    bottom = R.dimen.dimen_0
                )
                topSeparator.separatorColor =
                    colorData ?: ContextCompat.getColor(topSeparator.context, R.color.sushi_grey_300)
            }
            "thick" -> {
                triangleViewTop.visibility = View.GONE
                bottomSeparator.visibility = View.VISIBLE
                // Negative side margins pull the top line out past the parent's padding by
                // sushi_spacing_base on each side. If the context or resources are null, the
                // offset falls back to 0.
                topSeparator.visibility = View.VISIBLE
                (topSeparator.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    -(topSeparator.context?.resources
                            ?.getDimension(R.dimen.sushi_spacing_base) ?: 0f).toInt(),
                    0,
                    -(topSeparator.context?.resources
                            ?.getDimension(R.dimen.sushi_spacing_base) ?: 0f).toInt(),
                    0
                )
                // Both thick lines share one colour, grey_200 by default.
                topSeparator.separatorColor =
                    colorData
                            ?: ContextCompat.getColor(
                                topSeparator.context,
                                R.color.sushi_grey_200
                            )
                bottomSeparator.separatorColor =
                    colorData
                            ?: ContextCompat.getColor(
                                bottomSeparator.context,
                                R.color.sushi_grey_200
                            )
            }
            "triangle" -> {
                triangleViewTop.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                topSeparator.visibility = View.GONE
                // The left offset is given in dp and converted to pixels. A null offset is passed
                // on to the helper's defaults.
                triangleViewTop.setMarginsWithDefaults(
                    data.triangleData?.leftOffset?.let { dpToPixels(it) }
                )
                // The triangle takes its colour from triangleData, not from the separator's own
                // colorData.
                triangleViewTop.color =
                    triangleViewTop.context.resolveColorData(data.triangleData?.colorData)
                            ?: ContextCompat.getColor(
                                triangleViewTop.context,
                                R.color.sushi_grey_300
                            )
                // Replaces the background chosen by setBackgroundColor above, so for triangles
                // bgColor has no effect; data.colorData or white is used instead.
                separatorRoot.setBackgroundColor(
                    separatorRoot.context.resolveColorData(data.colorData) ?: ContextCompat.getColor(
                        separatorRoot.context,
                        R.color.sushi_white
                    )
                )
            }
            "line_end_to_end" -> {
                triangleViewTop.visibility = View.GONE
                topSeparator.visibility = View.VISIBLE
                bottomSeparator.visibility = View.GONE
                // Zero margins on every side let the line span the full width, unlike "line".
                topSeparator.setMarginsFromDimens(
                    left = R.dimen.dimen_0,
                    top = R.dimen.dimen_0,
                    right = R.dimen.dimen_0,
                    bottom = R.dimen.dimen_0
                )
                topSeparator.separatorColor =
                    colorData ?: ContextCompat.getColor(topSeparator.context, R.color.sushi_grey_300)
            }
        }
    }
}
