/*
 * Draws one user avatar entry: a sized, bordered image container, a title, a subtitle and a tick
 * shown for selected items, with the whole view dimmed when disabled. setData rebinds every part
 * from a ZDineUserItem and stores it in data. The click listener reads data at tap time to report
 * the click action and the item to interaction.
 */
package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ZDineUserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataSetter<ZDineUserItem> {

    interface Interaction {
        fun onItemAction(
            item: ActionItemData?,
            actionItem: ZDineUserItem?
        )
    }

    /**
     * This is mutable so that views created without an interaction, such as those from the
     * renderer, can be given one later. The click listener reads it again on each tap.
     */
    var interaction: Interaction? = interaction

    private val enabledAlpha = 1.0f

    private val disabledAlpha = 0.3f

    internal var data: ZDineUserItem? = null

    init {
        // This must run before the findViewById fields below, because initializers run in source
        // order.
        inflate(context, R.layout.layout_dine_user_item, this)
    }

    internal val selectedTick: ZIconFontTextView = findViewById(R.id.selectedTick)
    private val image: ZRoundedImageView = findViewById(R.id.userItemImage)
    private val imageContainer: FrameLayout = findViewById(R.id.userItemImageContainer)
    private val subtitle: ZTextView = findViewById(R.id.userItemSubtitle)
    private val title: ZTextView = findViewById(R.id.userItemTitle)

    private val borderRadius: Float

    init {
        orientation = VERTICAL

        val color = resources.getColor(R.color.color_black_alpha_forty_four)

        // The tick background and the image container border both use this radius.
        borderRadius = resources.getDimensionPixelOffset(R.dimen.size_34).toFloat()

        setSolidBackgroundWithRadius(borderRadius, color, selectedTick)

        setOnClickListener { this.interaction?.onItemAction(data?.clickAction, data) }
    }

    override fun setData(data: ZDineUserItem?) {
        data ?: return
        this.data = data

        // containerSize is treated as a dimension resource id. Width and height get the same pixel
        // value, and the params are set back so the new size is laid out.
        val size = resources.getDimensionPixelOffset(data.containerSize ?: R.dimen.size_48)
        imageContainer.layoutParams?.apply {
            width = size
            height = size
            imageContainer.layoutParams = this
        }

        image.loadZImageAndToggleVisibility(data.image, null)

        // Only the first border color is used. If it is missing or does not resolve, grey 300 is
        // used instead, and the same resolved color goes into both color arguments of the
        // background call below.
        val borderColorData = data.image?.border?.colors?.let { getItemAt(0, it) }
        val border = context.resolveColorData(borderColorData)
            ?: resources.getColor(R.color.sushi_grey_300)

        val borderWidth = data.image?.border?.width?.toInt()
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

        imageContainer.setRectBackgroundWithDefaults(border, borderRadius, border, borderWidth)

        title.bindTextDataWithDefaults(data.title)
        subtitle.bindTextDataWithDefaults(data.subtitle)

        if (this.data?.isSelected == true)
            selectedTick.visibility = VISIBLE
        else
            selectedTick.visibility = GONE

        // Alpha applies to the whole view, so a disabled item is drawn at 30 percent opacity,
        // including its tick.
        alpha = if (data.isEnabled) enabledAlpha else disabledAlpha
    }

    companion object
}
