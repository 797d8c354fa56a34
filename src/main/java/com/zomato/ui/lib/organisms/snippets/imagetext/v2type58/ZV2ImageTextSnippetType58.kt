/*
 * A card view that inflates a fixed layout holding an image, a bordered top block with a message,
 * and a bottom block with an amount, sender text and a button, then fills them from
 * V2ImageTextSnippetDataType58 through setData. The init block looks up the child views once and
 * installs two click listeners. Those listeners read the data field when tapped, so they always
 * report whatever setData stored last. setData applies the outer margins, padding and background,
 * then styles the top block, binds three texts and the button, and finally loads or hides the
 * image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType58> {

    /**
     * Used as the top block's padding and stroke width when the data gives no border width.
     */
    private val defaultPadding = getDimenPixels(R.dimen.sushi_spacing_pico, context)
    /**
     * Fixed ratio passed to the image loader for every image, whatever the data holds.
     */
    private val imageAspectRatio = 1.75f

    private var image: ZRoundedImageView? = null
    private var amountText: ZTextView? = null
    private var messageText: ZTextView? = null
    private var fromUserText: ZTextView? = null
    private var bottomButton: ZButton? = null
    private var topContainer: LinearLayout? = null

    @JvmField var data: V2ImageTextSnippetDataType58? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val view = inflate(ctx, R.layout.layout_v2_image_text_snippet_type_58, this)
        // Overrides any params from the caller so the card fills the parent's width and wraps its
        // content's height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        image = view.findViewById(R.id.image)
        amountText = view.findViewById(R.id.tvAmount)
        messageText = view.findViewById(R.id.tvMessage)
        fromUserText = view.findViewById(R.id.tvFromUser)
        bottomButton = view.findViewById(R.id.bottom_button)
        topContainer = view.findViewById(R.id.llTopContainer)

        // A tap does nothing until setData has stored non-null data.
        setOnClickListener {
            data?.let {
                interaction?.v2ImageTextSnippetType58Click(data = it)
            }
        }
        // Forwards only the button's own data, and nothing when bottomContainer or buttonData is
        // null.
        bottomButton?.setOnClickListener {
            data?.bottomContainer?.buttonData?.let {
                interaction?.v2ImageTextSnippetType58ButtonClick(it)
            }
        }
    }

    interface Interaction {
        fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
        fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    }

    override fun setData(data: V2ImageTextSnippetDataType58?) {
        this.data = data

        // Null data is still stored, which turns off both clicks, but the views keep their earlier
        // content.
        data ?: return

        setMarginsFromData(this, data.layoutConfigData)
        setPaddingFromData(this, data.layoutConfigData)

        // Each colour falls back to a fixed resource when resolveColorData gives null.
        val containerBgColor = context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(
            context,
            R.color.sushi_white
        )
        // A radius from the data goes through toPixels; without one, sushi_spacing_extra is used.
        val containerRadius = data.cornerRadius?.toPixels()?.toFloat()
            ?: getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        val containerBorderColor =
            context.resolveColorData(data.borderColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_grey_200
            )
        // The outer border width never comes from the data.
        val containerBorderWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        this.setRectBackgroundWithDefaults(
            bgColor = containerBgColor,
            cornerRadius = containerRadius,
            strokeColor = containerBorderColor,
            strokeWidth = containerBorderWidth
        )

        topContainer?.let {
            // One value pads all four sides and also sets the stroke width, so the children sit
            // inset by exactly the border thickness; unlike the radii, it is converted with
            // getDensityPixels.
            val topContainerBorderWidth =
                data.topContainerData?.borderWidth?.getDensityPixels() ?: defaultPadding
            topContainer?.setPadding(
                topContainerBorderWidth,
                topContainerBorderWidth,
                topContainerBorderWidth,
                topContainerBorderWidth
            )

            topContainer!!.setRectBackgroundWithDefaults(
                bgColor = context
                    .resolveColorData(data.topContainerData?.bgColor)
                    ?: ContextCompat
                        .getColor(context, R.color.sushi_cider_100),
                cornerRadius = data.topContainerData?.cornerRadius?.toPixels()?.toFloat()
                    ?: getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat(),
                strokeColor = context
                    .resolveColorData(data.topContainerData?.borderColor)
                    ?: ContextCompat
                        .getColor(context, R.color.sushi_cider_500),
                strokeWidth = topContainerBorderWidth
            )
        }

        // The message comes from the top block's title, at size 22 with grey_700 as its default
        // colour.
        messageText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                size = 22,
                data = data.topContainerData?.titleData,
                color = R.color.sushi_grey_700
            )
        )

        // The amount uses the bottom block's title at the larger size 48.
        amountText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                size = 48,
                data = data.bottomContainer?.titleData,
                color = R.color.sushi_grey_900
            )
        )

        fromUserText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                size = 22,
                data = data.bottomContainer?.subtitleData,
                color = R.color.sushi_grey_700
            )
        )

        // The button data may be null; its handling is left to setButtonData.
        bottomButton?.setButtonData(data.bottomContainer?.buttonData, R.dimen.dimen_0)

        // The lambda ends in an assignment, so it returns Unit; imageAvailable is null only when
        // imageData is null.
        val imageAvailable = data.topContainerData?.imageData?.let {
            image.loadImageAndToggleVisibilityDefault(it, imageAspectRatio)
            // The image uses the card's own cornerRadius, not the top block's, and its fallback is
            // sushi_spacing_page_side rather than sushi_spacing_extra.
            image?.cornerRadius = data.cornerRadius?.toPixels()?.toFloat()
                ?: getDimenPixels(R.dimen.sushi_spacing_page_side, context).toFloat()
        }

        // No image data: hide the image view
        if (imageAvailable == null) {
            // The view must be hidden here because the loader is never called without image data,
            // so an image from an earlier bind would otherwise stay visible.
            image?.visibility = View.GONE
        }
    }
}
