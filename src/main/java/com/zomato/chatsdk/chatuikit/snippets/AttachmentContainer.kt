/*
 * Shows attachment choices as a three-column grid of icons inside a rounded, bordered panel, and
 * passes the icon the user taps to one listener. The constructor builds the grid in code, hooks it
 * to the public adapter, and sizes and pads both views. The adapter's single renderer gets this
 * container as its click interaction, so taps come back through onIconClicked and on to the
 * listener set by setInteraction. Callers fill the adapter with icons, and taps made before
 * setInteraction is called are dropped.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentIconRenderer
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class AttachmentContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), AttachmentIconView.Interaction {

    interface AttachmentIconListener {
        fun onAttachmentIconSelected(data: AttachmentIcon)
    }

    /**
     * Public so callers can supply the icons; the renderer is given this container so its clicks
     * return to onIconClicked.
     */
    val adapter = UniversalAdapter(listOf(AttachmentIconRenderer(this)))
    /**
     * Holds one listener at a time; it stays null until setInteraction runs.
     */
    private var interaction: AttachmentIconListener? = null

    /**
     * Does nothing when no listener has been set.
     */
    override fun onIconClicked(data: AttachmentIcon) {
        interaction?.onAttachmentIconSelected(data)
    }

    fun setInteraction(interaction: AttachmentIconListener) {
        this.interaction = interaction
    }

    init {
        val recyclerView = ZTouchInterceptRecyclerView(ctx)

        // Draws a white rounded background with a grey border around the whole grid.
        setRectBackgroundWithDefaults(
                view = this,
                bgColor = ResourceHelper.getColor(R.color.sushi_white),
                cornerRadius = context.resources.getDimension(R.dimen.corner_radius),
                strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width))

        // Full parent width with wrapped height, so the panel grows one row at a time as icons are
        // added.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPaddingFromData(this, LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_extra,
            paddingTop = R.dimen.sushi_spacing_extra,
            paddingEnd = R.dimen.sushi_spacing_extra,
            paddingBottom = R.dimen.sushi_spacing_extra
        ))

        recyclerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The list gets its spacing from the first four layout values
        setPaddingFromData(recyclerView, LayoutConfigData(
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_extra
        ))

        // Three columns: seven icons, for example, fill rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter

        // Set before the grid is added, so the animation is in place for the first layout of its
        // items.
        val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.icon_layout_animation)
        recyclerView.layoutAnimation = animation

        addView(recyclerView)
    }
}
