/*
 * Shows a card as a vertical stack: a fixed-width frame centred at the top, where text sits over
 * the right part of an image, and an action button below it. setData is the entry point. It stores
 * the data that the button's click listener reads later, styles the frame, starts the image load,
 * and binds the button and padding. The four text views are placed over the image only from the
 * image loader's ready callback, so the text appears after the image and each load rebuilds the
 * text column. The button click reaches the outside only through the interaction field.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.ZEditionCardSnippetType1Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.zimageloader.ZImageLoader

class EditionCardSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZEditionCardSnippetType1Data> {
    /**
     * Fixed at cardWidth and centred. Its height follows the image, because the image wraps its
     * content and the text column is layered on top in the same frame.
     */
    private val cardContainer = FrameLayout(context)
    private val cardImage = ImageView(context)

    private val topTitle = ZTextView(context)
    private val topSubtitle = ZTextView(context)
    private val bottomTitle = ZTextView(context)
    private val bottomSubtitle = ZTextView(context)
    private val actionButton = ZButton(context)

    private val textContainer = LinearLayout(context)

    /**
     * Set by setData, including to null, and read by the button listener at click time, so a click
     * after setData(null) reports nothing.
     */
    var cardData: ZEditionCardSnippetType1Data? = null

    private val cardWidth = context.resources.getDimensionPixelSize(R.dimen.size_200)
    private val contentTopMargin = context.resources.getDimensionPixelSize(R.dimen.size_100)

    private val contentMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val cardTranslationZ = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val cardElevation = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * A zero dimension, used to clear elevation and translationZ when the data turns elevation
     * off.
     */
    private val noElevation = context.resources.getDimensionPixelSize(R.dimen.dimen_0)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        textContainer.orientation = VERTICAL

        addView(cardContainer)
        cardContainer.layoutParams = LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
        }

        cardContainer.addView(cardImage)
        cardImage.layoutParams = FrameLayout.LayoutParams.MATCH_PARENT.let {
            FrameLayout.LayoutParams(it, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        // The width matches the card, so this lets the height scale to the image's aspect ratio: a
        // 2:1 image in a 400 px wide card gets 200 px of height.
        cardImage.adjustViewBounds = true

        cardContainer.addView(textContainer)
        addView(actionButton)
        actionButton.layoutParams =
            LayoutParams.WRAP_CONTENT.let {
                LayoutParams(it, LayoutParams.WRAP_CONTENT)
            }.also {
                it.topMargin =
                    actionButton.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                it.gravity = Gravity.CENTER_HORIZONTAL
            }
        // The click is forwarded only while the current data carries button data, and the whole
        // card data is passed on, not just the button data.
        actionButton.setOnClickListener {
            cardData?.cardSnippetData?.buttonData?.let { interaction?.onCardClicked(cardData) }
        }
    }

    var interaction: CardInteraction? = null

    override fun setData(data: ZEditionCardSnippetType1Data?) {
        cardData = data
        // A null call still clears cardData, but every view keeps showing what the last non-null
        // call bound.
        if (cardData == null) return

        // Falls back to transparent when resolveColorData returns null.
        setBackgroundColor(
            resolveColorData(context, data?.cardSnippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        )

        // Both branches set elevation, background and translationZ, so a view that is bound again
        // does not keep the previous data's shadow or white background.
        if (data?.cardSnippetData?.showElevation == true) {
            cardContainer.elevation = cardElevation.toFloat()
            ContextCompat.getColor(context, R.color.color_white).also {
                // Gives the frame a white background, passing contentMargin as the radius
                // argument.
                setSolidBackgroundWithRadius(
                    contentMargin,
                    it,
                    cardContainer
                )
            }
            cardContainer.translationZ = cardTranslationZ.toFloat()
        } else {
            cardContainer.elevation = noElevation.toFloat()
            cardContainer.background = null
            cardContainer.translationZ = noElevation.toFloat()
        }

        // Text is bound only from onResourceReady. onStart and onError do nothing, so if the image
        // fails to load, the text column keeps what it held before or stays empty.
        cardImage.loadImageWithDefaults(data?.cardSnippetData?.cardImage, loadCallback = object: ZImageLoader.LoadCallback{
            override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
                if(imageView == null) return

                // The same four text views are added again on every ready callback, and adding a
                // view that already has a parent throws, so the column is emptied first.
                textContainer.removeAllViews()

                // The text column gets 11/20 of the card width, with the integer division done
                // first. For example, 410 px gives 410/20 = 20, then 20*11 = 220 px. The fixed
                // card width is used, so this holds before the card is laid out.
                val width = (cardWidth) / 20 * 11

                textContainer.layoutParams = FrameLayout.LayoutParams(
                    width,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    // END gravity puts the column over the right-hand part of the image, inset by
                    // contentTopMargin from the top and contentMargin from the right.
                    it.gravity = Gravity.END
                    it.topMargin = contentTopMargin
                    it.rightMargin = contentMargin
                }

                textContainer.addView(topTitle)
                topTitle.bindTextDataWithDefaults(ZTextData.create(11, data?.cardSnippetData?.topSection?.titleData))

                textContainer.addView(topSubtitle)
                topSubtitle.bindTextDataWithDefaults(ZTextData.create(25, data?.cardSnippetData?.topSection?.subtitleData))
                // Set after binding, so the monospace face replaces any typeface the bound text
                // data applied.
                topSubtitle.typeface = Typeface.MONOSPACE

                textContainer.addView(bottomTitle)
                // Full column width, with a top margin that separates the bottom section from the
                // top one. It is set after addView, so it replaces the default params.
                bottomTitle.layoutParams = LayoutParams.MATCH_PARENT.let {
                    LayoutParams(it, LayoutParams.WRAP_CONTENT)
                }.also {
                    it.topMargin = contentMargin
                }
                bottomTitle.bindTextDataWithDefaults(ZTextData.create(11, data?.cardSnippetData?.bottomSection?.titleData))

                textContainer.addView(bottomSubtitle)
                bottomSubtitle.bindTextDataWithDefaults(ZTextData.create(25, data?.cardSnippetData?.bottomSection?.subtitleData))
                bottomSubtitle.typeface = Typeface.MONOSPACE
            }

            override fun onStart() {}
            override fun onError(e: java.lang.Exception?, rootCauses: List<Throwable>?) {}

        })

        // Bound on every non-null call, outside the image callback, so the button can show before
        // the image arrives.
        actionButton.setButtonData(data?.cardSnippetData?.buttonData, R.dimen.sushi_spacing_micro)
        // Padding comes from the layout config and is applied last.
        setPaddingFromData(data?.layoutConfigData)
    }

    interface CardInteraction{
        fun onCardClicked(data : ZEditionCardSnippetType1Data?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
