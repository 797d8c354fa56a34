/*
 * Shows a gradient banner row with a title, subtitle, image, button and optional separator, filled
 * from ZDineGradientBannerData through setData. Each setData call stores its data, so the click
 * listener set once at construction forwards the click action of the most recently bound data to
 * the Interaction. Recycled views are rebound in place, so the separator and background are reset
 * on every bind, while padding changes only when the data carries it.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZDineGradientBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZDineGradientBannerData> {
    /**
     * Kotlin runs init blocks and property initializers in source order, so the layout must be
     * inflated here before the findViewById fields below read it.
     */
    init {
        inflate(context, R.layout.layout_dine_gradient_banner, this)
        orientation = LinearLayout.HORIZONTAL
    }
    private val title = findViewById<ZTextView>(R.id.title)
    private val subtitle = findViewById<ZTextView>(R.id.subtitle)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val button: ZButton = findViewById(R.id.button)
    private val separator: View = findViewById(R.id.separator)
    private val separatorHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    internal var bannerData: ZDineGradientBannerData? = null

    init {
        // The listener reads bannerData at click time, so it never needs rebinding; nothing is
        // sent before setData or when the button has no click action.
        button.setOnClickListener {
            bannerData?.buttonData?.clickAction?.let { interaction?.onAction(it) }
        }
    }

    override fun setData(data: ZDineGradientBannerData?) {
        // A null item returns early and leaves the previously bound content showing.
        data ?: return
        bannerData = data
        title.bindTextDataWithDefaults(data.title)
        subtitle.bindTextDataWithDefaults(data.subtitle)
        image.loadImageAndToggleVisibilityDefault(data.imageData, null)
        ZButton.setButtonData(button, data.buttonData)
        // A missing gradient sets the background to null, which clears any gradient left from an
        // earlier bind.
        background = data.gradientColorData?.run {
            getLinearGradientColorDrawable(context)
        }

        data.separatorColor?.run {
            val separatorColor = getColor(context)
            setSolidBackgroundWithRadius(separatorHeight, separatorColor, separator)
            separator.visibility = VISIBLE
        } ?: run {
            separator.visibility = GONE
        }

        // Padding values are dimension resource IDs and are turned into pixels here; without
        // layoutConfigData, the padding from the last bind stays.
        data.layoutConfigData?.let { layoutConfigData ->
            setPadding(
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingStart),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingTop),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingEnd),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingBottom)
            )
        }
    }

    interface Interaction {
        fun onAction(actionItemData: ActionItemData)
    }
    companion object {
        const val defaultValue = 0
    }
}
