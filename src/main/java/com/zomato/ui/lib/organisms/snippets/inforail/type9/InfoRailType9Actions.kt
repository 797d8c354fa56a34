/*
 * Binds an InfoRailType9Data onto an inflated rail layout: a title with prefix and suffix icons, a
 * subtitle, an image, a gradient background with a border, and an optional bottom row of text,
 * button and separator. setData is the only entry point for data, and it stores what it binds in
 * infoRailData. The click listener from the second init block reads infoRailData on each tap, so a
 * tap always reports the button from the most recent non-null setData call. The second init block
 * comes after the view lookups, so creditsButton is already assigned when the listener is
 * attached.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.buildPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.resizeImageView

class InfoRailType9Actions @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = DEFAULT_VALUE,
    val interaction: InfoRailType9Interaction? = null
) : ConstraintLayout(ctx, set, i), DataSetter<InfoRailType9Data> {

    /**
     * This is only replaced by a non-null setData call. A null call leaves the previous value, and
     * the previous bottom button, in place.
     */
    var infoRailData: InfoRailType9Data? = null

    // The layout must be inflated before the child views below are looked up
    init {
        View.inflate(ctx, R.layout.layout_info_rail_type_9, this)
    }

    private val bottomSeparator: ZSeparator = findViewById(R.id.bottom_separator)
    private val creditsText: ZTextView = findViewById(R.id.credits)
    private val creditsButton: ZButton = findViewById(R.id.credits_cta)
    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val titleView: ZTextView = findViewById(R.id.title)

    /**
     * The view is resized against two dimension resources before the image loads, so the final
     * size comes from the data together with those bounds.
     */
    private fun setImageData(data: ImageData?) {
        imageView.resizeImageView(
            data,
            R.dimen.size_94,
            R.dimen.size_133
        )
        imageView.loadImageAndToggleVisibilityDefault(data, null)
    }

    private fun setSubTitleData(data: TextData?) {
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data, colorRes = R.color.sushi_black)
        )
    }

    private fun setTitleData(data: TextData?) {
        with(titleView) {
            // A null title hides the view rather than clearing its text, so the old text returns
            // if it is later shown again.
            if(data==null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = context.buildPriceTextWithDefaults(
                    data.text,
                    R.color.sushi_black,
                    ZIconData.create(data.suffixIcon).icon,
                    ZIconData.create(data.prefixIcon).icon,
                    getDimenPixels(R.dimen.sushi_textsize_600, context).toFloat(),
                    intArrayOf(
                        context?.let {
                            // The suffix icon is tinted with its resolved color, falling back to
                            // sushi_black when the color is absent or does not resolve. The single
                            // color and the single textsize_700 size are the per-icon arrays given
                            // to the builder.
                            it.resolveColorData(data.suffixIcon?.color)
                                ?: ContextCompat.getColor(context, R.color.sushi_black)
                        } ?: ContextCompat.getColor(context, R.color.sushi_black)
                    ),
                    floatArrayOf(getDimenPixels(R.dimen.sushi_textsize_700, context).toFloat())
                )
            }
        }
    }

    override fun setData(data: InfoRailType9Data?) {
        // Returning early keeps whatever was bound before, so a null item does not blank the
        // views.
        data ?: return
        infoRailData = data

        // This writes the stroke color, stroke width and a zero radius into the gradient object
        // owned by the data. Rounding is left to setRoundOutline below.
        data.bgGradient?.let { gradient ->
            gradient.strokeColor = data.borderColor
            gradient.strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
            gradient.cornerRadius = 0f
            setGradientBackground(
                gradientColorData = gradient,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } ?: run {
            // Without a gradient the background and its border are removed, so border_color has no
            // visible effect.
            background = null
        }
        // The outline is rounded in every case, so the gradient's zero radius still ends up with
        // rounded corners after clipping.
        setRoundOutline(
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat(),
            sideConfig = SideConfig.BOTH
        )

        setTitleData(data.titleData)
        setSubTitleData(data.subtitle1Data)
        setImageData(data.imageData)

        // The row needs both parts. For example, a bottom title with a null button hides the text,
        // the button and the separator together.
        if (data.bottomTitle != null && data.bottomButton != null) {
            creditsText.visibility = View.VISIBLE
            creditsButton.visibility = View.VISIBLE
            bottomSeparator.visibility = View.VISIBLE
        } else {
            creditsText.visibility = View.GONE
            creditsButton.visibility = View.GONE
            bottomSeparator.visibility = View.GONE
        }

        // Both views are bound even while hidden, so their contents match the current data.
        creditsText.setMarkdownTextDataWithDefaults(
            ZTextData.create(33, data.bottomTitle, colorRes = R.color.sushi_grey_800)
        )
        creditsButton.setButtonData(data.bottomButton)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        creditsButton.setOnClickListener {
            // The current data is read at tap time, and without a bottom button no callback is
            // made.
            val buttonData = infoRailData?.bottomButton ?: return@setOnClickListener
            interaction?.onInfoRailType9ButtonClick(buttonData)
        }
    }

    interface InfoRailType9Interaction {
        fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    }

    companion object {
        /**
         * This is passed as the third ConstraintLayout argument when the caller omits it.
         */
        private const val DEFAULT_VALUE = 0
    }

}
