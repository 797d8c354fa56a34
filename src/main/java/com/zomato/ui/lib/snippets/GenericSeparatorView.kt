/*
 * Draws one configurable separator row. Its constructor inflates a layout holding two separator
 * views, a line and a thick band, inside a root LinearLayout. setData switches on the config's
 * type string to show one of them and set its height, pattern type and margins. It then colors the
 * separators from a gradient, a single color or grey defaults, and finally paints or clears the
 * root background. The same child views are reused across binds, so any property a branch leaves
 * unset keeps what the layout or an earlier bind gave it.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataSetter<SnippetConfigSeparatorType> {
    /**
     * Holds the last config passed to setData, null included; after the null check the body reads
     * the config through this field with item?. and item!! rather than through data.
     */
    var item: SnippetConfigSeparatorType? = null
    private var lineSeparator: NitroZSeparator? = null
    private var thickSeparator: NitroZSeparator? = null
    private var separatorRoot: LinearLayout? = null

    init {
        // Passing this as root attaches the inflated layout to this FrameLayout, so the returned
        // view is this view and findViewById searches the inflated children.
        val view = inflate(context, R.layout.layout_generic_separator, this)
        // Width fills the parent, and height wraps whichever separator is visible plus its
        // margins.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lineSeparator = view.findViewById(R.id.line_separator)
        thickSeparator = view.findViewById(R.id.thick_separator)
        separatorRoot = findViewById(R.id.separator_root)
    }

    override fun setData(data: SnippetConfigSeparatorType?) {
        item = data
        // A null config only clears item; the views keep whatever the previous bind set.
        if (data == null) return

        // A type not listed here skips layout changes entirely, but the colors and background
        // below are still applied.
        when (data.type) {
            "line" -> {
                thickSeparator?.visibility = GONE
                lineSeparator?.visibility = VISIBLE
                val lp = lineSeparator?.layoutParams
                lp?.height = ResourceHelper.getDimensionSize(R.dimen.dimen_point_five)
                lineSeparator?.setZSeparatorType(0)
                // Each side falls back on its own when spacingConfiguration or that side is null:
                // top defaults to zero, the other three sides to base spacing.
                lineSeparator?.setMarginsIfChanged(
                    item?.spacingConfiguration?.leftSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.topSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                    item?.spacingConfiguration?.rightSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.bottomSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base)
                )
            }
            "line_2" -> {
                thickSeparator?.visibility = GONE
                lineSeparator?.visibility = VISIBLE
                val lp = lineSeparator?.layoutParams
                lp?.height = ResourceHelper.getDimensionSize(R.dimen.dimen_point_five)
                lineSeparator?.setZSeparatorType(0)
                // Same as line except for the defaults: top defaults to base spacing and bottom to
                // loose spacing.
                lineSeparator?.setMarginsIfChanged(
                    item?.spacingConfiguration?.leftSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.topSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.rightSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.bottomSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_loose)
                )
            }
            "line_3", "line_medium" -> {
                thickSeparator?.visibility = GONE
                lineSeparator?.visibility = VISIBLE
                val lp = lineSeparator?.layoutParams
                // Two types share this branch, so the type is checked again: line_medium gets pico
                // height, and line_3 gets point-three height.
                lp?.height =
                    if (item?.type.equals("line_medium")) ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_pico)
                    else ResourceHelper.getDimensionSize(R.dimen.dimen_point_three)
                lineSeparator?.setZSeparatorType(0)
                // Left and right are fixed at base spacing here, and only top and bottom come from
                // spacingConfiguration.
                lineSeparator?.setMarginsIfChanged(
                    ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.topSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                    ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.bottomSpacing ?: ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base)
                )
            }
            "line_end_to_end" -> {
                thickSeparator?.visibility = GONE
                lineSeparator?.visibility = VISIBLE
                val lp = lineSeparator?.layoutParams
                lp?.height = ResourceHelper.getDimensionSize(R.dimen.dimen_point_five)
                // The separator type is set here too, so the separator type from an earlier
                // bind does not stay.
                lineSeparator?.setZSeparatorType(0)
                // All four margins are zero and spacingConfiguration is ignored, so the line spans
                // this view's full width.
                lineSeparator?.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
            }
            "dashed", "dashed_medium" -> {
                thickSeparator?.visibility = GONE
                val height =
                    if (item?.type.equals("dashed_medium")) ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_pico)
                    else ResourceHelper.getDimensionSize(R.dimen.dimen_point_five)
                // Replaces the params with new LinearLayout params that keep only the old width,
                // or 0 if there was none; the margins are set again just below.
                lineSeparator?.layoutParams = LinearLayout.LayoutParams(lineSeparator?.layoutParams?.width ?: 0, height)
                lineSeparator?.visibility = VISIBLE
                // This branch switches the shared line view to type 4, and every other line branch
                // sets it back to 0.
                lineSeparator?.setZSeparatorType(4)
                // Unlike line, the bottom margin defaults to zero here.
                lineSeparator?.setMarginsIfChanged(
                    ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.topSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                    ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.bottomSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0)
                )
            }
            "thick" -> {
                lineSeparator?.visibility = GONE
                thickSeparator?.visibility = VISIBLE
                thickSeparator?.layoutParams?.height =
                    ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_mini)
                // Negative left and right margins of base spacing push the band beyond this view's
                // content edges, widening it by twice base spacing in total.
                thickSeparator?.setMarginsIfChanged(
                    -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.topSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                    -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                    item?.spacingConfiguration?.bottomSpacing ?: ResourceHelper.getDimensionSize(R.dimen.dimen_0)
                )
            }
            "thick_v2_16" -> {
                lineSeparator?.visibility = GONE
                thickSeparator?.visibility = VISIBLE
                thickSeparator?.layoutParams?.height =
                    ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_extra)
                thickSeparator?.let {
                    // This cast requires MarginLayoutParams and throws ClassCastException
                    // otherwise; the margins here are fixed and ignore spacingConfiguration.
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
            "thick_wih_top_bottom_padding" -> {
                // No height is set in this branch, so the thick view keeps its existing height.
                lineSeparator?.visibility = GONE
                thickSeparator?.visibility = VISIBLE
                thickSeparator?.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_mini),
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base)
                    )
                }
            }
            "line_end_to_end_medium" -> {
                // Despite the line name, this type uses the thick view at pico height with the
                // same fixed negative side margins.
                lineSeparator?.visibility = GONE
                thickSeparator?.visibility = VISIBLE
                thickSeparator?.layoutParams?.height =
                    ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_pico)
                thickSeparator?.let {
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.dimen_0),
                        -ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionSize(R.dimen.dimen_0)
                    )
                }
            }
        }

        // Priority is gradient first, then colorData, then grey defaults; an empty gradient list
        // falls through to colorData.
        if (!item!!.gradient?.colors.isNullOrEmpty()) {
            // Any ColorData that fails to resolve becomes 0, so a gradient of two entries where
            // the second doesn't resolve yields [firstColor, 0].
            val colors = item!!.gradient!!.colors!!.map { colorData ->
                getColorWithTransparency(context, colorData) ?: 0
            }.toIntArray()
            // Both views get the same gradient even though only one is visible, so switching type
            // on a later bind without new colors keeps it.
            lineSeparator?.setSeparatorGradient(colors)
            thickSeparator?.setSeparatorGradient(colors)
        } else if (item!!.colorData != null) {
            context?.let { ctx ->
                resolveColorData(ctx, item!!.colorData)?.let {
                    // If colorData fails to resolve, neither view is recolored and both keep
                    // earlier colors.
                    lineSeparator?.setSeparatorColor(it.toInt())
                    thickSeparator?.setSeparatorColor(it.toInt())
                }
            }
        } else {
            // The two default shades differ: grey 300 for the line view, and grey 200 for the
            // thick view.
            context?.let { ctx ->
                resolveColorData(ctx, ColorData("grey", "300"))?.let {
                    lineSeparator?.setSeparatorColor(it.toInt())
                }
            }
            context?.let { ctx ->
                resolveColorData(ctx, ColorData("grey", "200"))?.let {
                    thickSeparator?.setSeparatorColor(it.toInt())
                }
            }
        }

        // set background color
        resolveColorData(context, item?.bgColor)?.let {
            separatorRoot?.setBackgroundColor(it.toInt())
        } ?: run {
            // Runs when bgColor is null or fails to resolve, clearing any background left from an
            // earlier bind.
            separatorRoot?.background = null
        }
    }
}
