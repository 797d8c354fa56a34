/*
 * Builds a vertical, centred snippet in code: an optional image in a frame, a title, two subtitles
 * and a tappable bottom button with an icon and a label. setData stores the data, then binds each
 * part and hides any part whose data is null. It applies the layout padding last. The stored data
 * is read again when the bottom button is tapped, so a tap forwards the clickAction of the latest
 * bind to the optional ActionListener. imageSize carries the chosen width from setData into
 * setImageData, so setData must set it before it binds the image.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * interaction is a var, so it can be swapped after construction; the click listener looks it up
 * again on each tap.
 */
class TransactionTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ActionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTransactionTopImageViewData> {

    /**
     * Holds the last data passed to setData, including null; the bottom button's click handler
     * reads it at tap time.
     */
    var transactionData: ZTransactionTopImageViewData? = null
    /**
     * Starts at size_44 and is replaced by imageWidth when given; a later bind without imageWidth
     * goes back to size_44.
     */
    private var imageSize = resources.getDimensionPixelSize(R.dimen.size_44)
    /**
     * Passed to the image loader as a 1:1 ratio for every image.
     */
    private val aspectRatio = 1f

    private val imageView = ZRoundedImageView(context)
    private val imageContainer = FrameLayout(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)
    /**
     * Public so that TransactionTopImageViewRenderer can show or hide the button for a visibility
     * payload without a full bind.
     */
    val bottomButtonContainer = LinearLayout(context)
    private val bottomButtonIcon = ZIconFontTextView(context)
    private val bottomButtonText = ZTextView(context)

    /**
     * Children are added in display order: image frame, title, subtitle, second subtitle, then the
     * button row. LayoutParams here means LinearLayout's params, since this class extends
     * LinearLayout.
     */
    init {
        orientation = VERTICAL
        // Lets children draw outside their own bounds instead of being cut at the edges of this
        // layout.
        clipChildren = false
        imageContainer.layoutParams =
            LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
        addView(imageContainer)
        imageView.apply {
            // The image's parent is a FrameLayout, so it needs FrameLayout params; this starting
            // size is the default size_44.
            layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
            adjustViewBounds = true
        }
        imageContainer.addView(imageView)
        titleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)
        }
        addView(titleView)
        subtitleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro)
        }
        addView(subtitleView)
        subtitle2View.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base)
        }
        addView(subtitle2View)
        bottomButtonContainer.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            orientation = HORIZONTAL
            setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)
            val paddingSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            bottomButtonContainer.setPadding(paddingSpacing, paddingSpacing, paddingSpacing, paddingSpacing)
        }
        addView(bottomButtonContainer)

        // The icon and the label use LinearLayout params, which match their parent, the horizontal
        // button row, and are centred vertically in it.
        bottomButtonIcon.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            setMarginsFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_macro,
                end = R.dimen.sushi_spacing_micro
            )
        }
        bottomButtonContainer.addView(bottomButtonIcon)

        bottomButtonText.apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL }
            setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_macro)
        }
        bottomButtonContainer.addView(bottomButtonText)
        // Reads transactionData and interaction at tap time. With no listener the tap does
        // nothing, and a button without a clickAction forwards null.
        bottomButtonContainer.setOnClickListener {
            interaction?.onAction(transactionData?.bottomButtonData?.clickAction)
        }
    }

    private fun setImageData(imageData: ImageData?) {
        imageData?.let {
            imageContainer.visibility = View.VISIBLE
            // Size and corner radius come from the image data and the current imageSize. They are
            // reused for the border padding so that the frame and the image agree.
            val (size, cornerRadius) = ViewStyleUtils.applyCircularImageSize(imageSize, imageView, it)
            loadImageAndToggleVisibilityDefault(imageView, it, aspectRatio)
            ViewStyleUtils.applyBorderPadding(imageData, imageContainer, imageView, size, cornerRadius)
        } ?: imageContainer.setVisibility(View.GONE)
    }

    /**
     * The text type number picks the style through ZTextData.create. Markdown is always on, with
     * version 1 when the data has none, and LinkMovementMethod makes links in the text tappable.
     */
    fun bindText(view: ZTextView, data: TextData, textType: Int) {
        val textData = ZTextData.create(textType, data)
        val markdown = data.markDownVersion ?: 1
        view.setMarkdownTextDataWithDefaults(data = textData, isMarkdown = true, markDownVersion = markdown)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setData(data: ZTransactionTopImageViewData?) {
        transactionData = data
        // The data is stored before this check. A null bind therefore leaves the views as they
        // were, while a later tap on the button forwards null.
        data ?: return

        // imageWidth only counts when an image is present; without one the whole container is
        // hidden.
        data.imageData?.let { imageData ->
            imageSize = data.imageWidth ?: resources.getDimensionPixelSize(R.dimen.size_44)
            setImageData(imageData)
        } ?: imageContainer.setVisibility(View.GONE)

        data.titleData?.let {
            // Only the title takes its gravity from the data; the other texts keep the centre
            // gravity set in init.
            titleView.gravity = data.gravity
            bindText(titleView, it, 28)
        } ?: titleView.setVisibility(View.GONE)

        data.subtitleData?.let {
            bindText(subtitleView, it, 14)
            // Puts micro spacing between a prefix icon and the text, and zero spacing when there
            // is no icon.
            subtitleView.compoundDrawablePadding = resources.getDimensionPixelSize(
                if (it.prefixIcon != null) R.dimen.sushi_spacing_micro else R.dimen.dimen_0
            )
        } ?: subtitleView.setVisibility(View.GONE)

        data.subtitle2Data?.let {
            bindText(subtitle2View, it, 12)
        } ?: subtitle2View.setVisibility(View.GONE)

        data.bottomButtonData?.let {
            // Only the outline type gets a drawn background: corners rounded by base spacing, a
            // white fill and a grey_200 stroke, unless the data supplies its own colours.
            if (it.type == "outline") {
                val bgColor = resolveColorData(context = context, colorData = it.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
                val borderCornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                val borderColor = resolveColorData(context = context, colorData = it.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

                bottomButtonContainer.setRectBackgroundWithDefaults(
                    bgColor = bgColor,
                    cornerRadius = borderCornerRadius,
                    strokeColor = borderColor,
                    strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                )
            }
            bottomButtonContainer.visibility = View.VISIBLE
            // The label takes just the text and colour of the button data, styled as text type 23.
            val textData = ZTextData.create(
                23,
                TextData(text = it.text, color = it.color),
            )
            bottomButtonText.bindTextDataWithDefaults(data = textData)
            bottomButtonIcon.setIconDataWithFallback(iconData = (it.prefixIcon))
        } ?: bottomButtonContainer.setVisibility(View.GONE)
        // Padding from layoutConfigData is applied to the whole view last, whichever parts were
        // shown.
        setPaddingFromData(data.layoutConfigData)
    }
}
