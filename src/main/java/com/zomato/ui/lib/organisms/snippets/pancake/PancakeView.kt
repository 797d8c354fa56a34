/*
 * Rebuilds the discs from scratch on every setData call. Old discs are removed, the list is cut to
 * maxLimit, each remaining entry becomes an oval View placed in a FrameLayout at a growing start
 * offset, and the title is bound beside them. Because later children of a FrameLayout are drawn on
 * top, each disc partly covers the one before it.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A row of overlapping colour discs (pancakes), at most maxLimit of them, then the title.
 * Null data, or data with neither discs nor title, hides the view.
 */
class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val discContainer = FrameLayout(context)
    private val titleView = ZTextView(context)
    /**
     * The dimen is a radius, so doubling it gives the disc's width and height.
     */
    private val discSize = resources.getDimensionPixelSize(R.dimen.pancake_radius) * 2
    private val discStroke = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(discContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        })
    }

    fun setData(data: ZPancakeData?) {
        // Removal happens before the early return, so a hidden view does not keep stale discs
        // either.
        discContainer.removeAllViews()
        val items = data?.items.orEmpty()
        // For example, maxLimit 3 with five items shows the first three, a null limit shows all
        // five, and a negative limit is raised to 0 so no disc is shown.
        val shown = data?.maxLimit?.let { items.take(it.coerceAtLeast(0)) } ?: items
        // A title with no discs still shows the view, and so do discs with no title.
        if (data == null || (shown.isEmpty() && data.titleData == null)) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Each disc is shifted by half its size, so neighbours overlap; a white ring separates them.
        shown.forEachIndexed { index, item ->
            val disc = View(context)
            disc.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Grey is used both as the colour lookup's fallback and when the item has no
                // colour at all.
                setColor(item.bgColor?.getColor(context, ContextCompat.getColor(context, R.color.sushi_grey_200))
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200))
                setStroke(discStroke, ContextCompat.getColor(context, R.color.sushi_white))
            }
            discContainer.addView(disc, FrameLayout.LayoutParams(discSize, discSize).apply {
                // For example, with discSize 20 the discs start at 0, 10 and 20, so each one
                // overlaps half of its neighbour and three discs take up 40 pixels of width.
                marginStart = index * discSize / 2
            })
        }
        // With only a title, the empty disc container collapses, leaving just the title's start
        // margin.
        discContainer.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        titleView.setTextData(data.titleData)
    }
}
