/*
 * Shows a horizontal row with an image, a title and subtitle column, a button and two icons,
 * followed by a container that can carry a rounded background behind a secondary text. The init
 * block builds the child hierarchy once and registers click handlers. Each handler reads
 * currentData when clicked and forwards to the interaction callbacks. setData stores the item,
 * binds each child, shows the secondary strip only when its text ends up visible, and logs an
 * impression once per data object through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: V2ImageTextSnippetInteraction? = null,
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataSetter<V2ImageTextSnippetDataType59> {
    companion object {
        /**
         * Used in init as a zero corner radius for the image.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Last item bound by setData. The click handlers read this field, so it must be set before any
     * callback can fire.
     */
    var currentData: V2ImageTextSnippetDataType59? = null

    val imageView = ZRoundedImageView(context)
    val rightButton = ZButton(context)
    private val button2Text = ZTextView(context)
    private val bgContainer = FrameLayout(context)
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val textContainer = LinearLayout(context)
    val rightIcon1 = ZIconFontTextView(context)
    val rightIcon2 = ZIconFontTextView(context)

    /**
     * Starting height for the image's layout params. setData may resize the image afterwards from
     * the item's image data.
     */
    private var imageHeight: Int = getDimenPixels(R.dimen.size_32, context)
    /**
     * Radius applied only to the entries that are set in the strip background's radii array built
     * in setData.
     */
    private val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        with(textContainer) {
            orientation = VERTICAL
            gravity = Gravity.CENTER
        }

        imageView.apply {
            val layoutParams = LayoutParams(WRAP_CONTENT, imageHeight).apply {
                gravity = Gravity.CENTER
            }
            setLayoutParams(layoutParams)
            // Starts with square corners.
            setCornerRadius(DEFAULT_VALUE.toFloat())
            scaleType = ImageView.ScaleType.CENTER
            addView(this)
            imageView.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_base)
        }

        textContainer.setPaddingFromDimensWithDefaults(end = R.dimen.sushi_spacing_base)

        title.also {
            textContainer.addView(it)
        }

        subtitle.apply {
            setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_nano)
            // A zero width with weight 1 makes the text column take whatever width the image,
            // button and icons leave free.
            textContainer.layoutParams = LayoutParams(0, WRAP_CONTENT, 1f)
            textContainer.addView(this)
        }

        addView(textContainer)

        rightButton.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_base)

        with(rightButton) {
            addView(this)
        }

        with(rightIcon1) {
            addView(this)
        }

        with(rightIcon2) {
            addView(this)
            setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_page_side)
        }

        // Added last, after the icons, at full width.
        addView(bgContainer, LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        button2Text.apply {
            bgContainer.addView(
                this,
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                },
            )
        }
        bgContainer.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)

        // Sets the gap between button2Text and any prefix or suffix icon drawables.
        button2Text.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)

        // Both lambdas read currentData when they are invoked, not when they are registered. This
        // lets the listeners set once here follow every later setData call. A null currentData
        // skips the callback.
        rightButton.setOnClickWithTracking(
            { currentData?.buttonData },
            { currentData?.let { interaction?.onV2ImageTextSnippetDataType59RightButtonClicked(it) } },
        )

        rightIcon1.setOnClickWithTracking(
            { currentData?.rightIcon1 },
            { currentData?.let { interaction?.onV2ImageTextSnippetDataType59RightIcon1Clicked(it) } },
        )

        rightIcon2.setOnClickWithTracking(
            { currentData?.rightIcon2 },
            { currentData?.let { interaction?.onV2ImageTextSnippetDataType59RightIcon2Clicked(it) } },
        )

        // When nothing has been bound yet, the early return suppresses the callback instead of
        // passing null.
        setOnClickListener {
            interaction?.onV2ImageTextSnippetDataType59Clicked(currentData ?: return@setOnClickListener)
        }

        // Clicking the secondary text reports through the same callback as a click on the whole
        // row, not through a separate one.
        button2Text.setOnClickWithTracking(
            { currentData?.button2Data },
            {
                currentData?.let { interaction?.onV2ImageTextSnippetDataType59Clicked(it) }
            },
        )
    }

    /**
     * Binding is idempotent for equal data, so rebinding the same item does no view work and
     * cannot re-log an impression.
     */
    override fun setData(item: V2ImageTextSnippetDataType59?) {
        if (currentData == item) {
            return
        }
        currentData = item

        // When both image dimensions are given, the image is sized from them with size_32
        // defaults. Otherwise its height is derived from a 1.06 aspect ratio with a size_32
        // fallback.
        if (item?.imageData?.height != null && item.imageData?.width != null) {
            ViewStyleUtils.resizeImageView(imageView, item.imageData, R.dimen.size_32, R.dimen.size_32)
        } else {
            setImageHeightByAspect(imageView, item?.imageData, 1.06f, R.dimen.size_32)
        }

        imageView.loadImageAndToggleVisibilityDefault(item?.imageData, 1.06f)

        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                sizeType = 33,
                textData = item?.titleData,
                colorRes = R.color.sushi_black,
            ),
        )

        rightIcon1.setIconDataWithFallback(item?.rightIcon1)
        rightIcon2.setIconDataWithFallback(item?.rightIcon2)

        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                sizeType = 22,
                textData = item?.subtitleData,
                colorRes = R.color.sushi_grey_700,
            ),
        )

        ZButton.setButtonData(rightButton, item?.buttonData)

        // A null or false shouldUseDecoration applies the item's background config with a white
        // default. Only true clears the background, leaving the look to external decoration.
        if (item?.shouldUseDecoration != true) {
            ViewStyleUtils.applyBackgroundConfig(this, item, backgroundColor = R.color.sushi_white)
        } else {
            background = null
        }

        // The secondary text is rebuilt from button2Data's text, color and icons. A null
        // button2Data passes all nulls.
        button2Text.bindTextDataWithDefaults(
            ZTextData.create(
                type = 33,
                textData = TextData(
                    text = item?.button2Data?.text,
                    color = item?.button2Data?.color,
                    prefixIcon = item?.button2Data?.prefixIcon,
                    suffixIcon = item?.button2Data?.suffixIcon,
                ),
            ),
        )

        // The strip background is cleared first so a reused view does not keep the previous item's
        // colour when the new bgColor is missing or fails to resolve.
        bgContainer.background = null
        context.resolveColorData(item?.button2Data?.bgColor)?.let {
            // With the first four radii at zero and the last four at cornerRadius, and assuming
            // Android's top-left, top-right, bottom-right, bottom-left pair order, only the two
            // bottom corners are rounded.
            setRoundedBackground(
                it, bgContainer, floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            )
        }

        // The strip's visibility follows whatever visibility binding left on button2Text, so the
        // padded container is hidden when the text is not shown.
        bgContainer.visibility = if (button2Text.visibility == VISIBLE) VISIBLE else GONE

        // The flag lives on the data object, so each object is logged at most once even across
        // rebinds. The flag is set even when no logger or tracking provider is available, in which
        // case that impression is never sent.
        currentData?.let { data ->
            if (!data.isTracked) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                    ?.trackImpression(data)
            }
            data.isTracked = true
        }
    }
}
