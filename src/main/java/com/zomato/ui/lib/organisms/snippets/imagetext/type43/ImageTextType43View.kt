/*
 * Renders one ImageTextSnippetDataType43 item as a card. The card shows an image or a looping
 * Lottie animation, a title and subtitles, up to two tags, a button and a styled background. The
 * layout is inflated once in init and the child views are cached there. setData then applies the
 * item's fields to those views, logs an impression the first time an item object is bound, and
 * stores the item in snippetData at the end. Both click listeners read snippetData when a tap
 * happens, so they report the actions of the item bound most recently. The alignment given at
 * construction chooses between two ways of binding the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.dpToPixels
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setCornerRadiusByType
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZImageTagView

class ImageTextType43View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType43ClickListener? = null,
    val alignment: TextData.ALIGNMENT? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType43> {

    companion object {
        /**
         * Used as the start offset for BitmapFactory.decodeByteArray, so decoding begins at the
         * first byte of decodedData.
         */
        const val zeroValue = 0
    }

    /**
     * Aspect ratio passed to the image loader when the item gives no imageAspectRatio.
     */
    private val defaultAspectRatio = 1f
    /**
     * Padding applied on all four sides of each tag view that gets tag data.
     */
    private val macroPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * Margins for the title and subtitle. sidePadding is used on the left and right while a Lottie
     * animation shows, and microPadding is used everywhere otherwise.
     */
    private val sidePadding = resources.getDimensionPixelOffset(R.dimen.size_24)
    private val microPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    private val button: ZButton
    private val container: LinearLayout
    private val image: ZRoundedImageView
    private val imageCard: CardView
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    private val tag1View: ZImageTagView
    private val tag2View: ZImageTagView
    private val tagLayout: LinearLayout
    private val lottieView: ZLottieAnimationView
    /**
     * Read from the inflated layout in init, so setData can restore it after binding an item that
     * overrode titleMinLines.
     */
    private val defaultTitleMinLines: Int

    /**
     * Written only at the end of setData, and read by both click listeners when a tap happens.
     */
    var snippetData: ImageTextSnippetDataType43? = null
    /**
     * Fallback width and height when neither the item's pixel size nor imageData's dp size is set.
     * Half of it is also the fallback radius passed to setCornerRadiusByType.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_44)

    init {
        // Inflating with this as the parent attaches the layout's children to this FrameLayout,
        // which lets the findViewById calls below succeed during init.
        View.inflate(context, R.layout.layout_image_text_snippet_type_43, this)

        button = findViewById(R.id.button)
        container = findViewById(R.id.container)
        image = findViewById(R.id.image)
        imageCard = findViewById(R.id.imageCard)
        rightTitle = findViewById(R.id.rightTitle)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        tag1View = findViewById(R.id.tag1)
        tag2View = findViewById(R.id.tag2)
        tagLayout = findViewById(R.id.tagLayout)
        lottieView = findViewById(R.id.lottie_view)
        defaultTitleMinLines = title.minLines

        // A tap on the card reports clickAction and a tap on the button reports buttonClickAction.
        // If no item has been bound yet, the listener receives null.
        this.setOnClickListener { interaction?.onImageTextType43Click(snippetData?.clickAction) }
        button.setOnClickListener { interaction?.onImageTextType43Click(snippetData?.buttonClickAction) }
        // Lets child views draw beyond this view's bounds instead of being clipped.
        clipChildren = false
    }

    /**
     * Binds the tag and gives it macro padding on every side when data is present. When data is
     * null, the view is set to GONE instead.
     */
    private fun bindTag(data: TagData?, view: ZImageTagView?) = data?.let {
        view?.setTagData(it)

        val macroPadding = macroPadding
        view?.setPadding(macroPadding, macroPadding, macroPadding, macroPadding)
    } ?: run {
        view?.visibility = GONE
    }

    /**
     * A null item changes nothing, and snippetData keeps the item bound before.
     */
    override fun setData(item: ImageTextSnippetDataType43?) {
        item?.let {
            // The isTracked flag is stored on the item, so the impression is logged once per item
            // object, however often that object is rebound.
            if (!it.isTracked) {
                ResourceHelper.logger?.getTrackingProvider()?.trackImpression(item)
                it.isTracked = true
            }
            // Only center alignment widens the container to full width, centres it, and styles the
            // button by hand with a theme color and text size fallback. Any other value, null
            // included, leaves the button entirely to setButtonData.
            when (alignment) {
                TextData.ALIGNMENT.center -> {
                    container.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    container.gravity = Gravity.CENTER
                    button.setButtonType(item.button?.type.getButtonTypeIndex())
                    button.setButtonPriceTextWithDefaults(
                        text = item.button?.text,
                        color = resolveColorData(context, item.button?.color)
                            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                        suffixIcon = item.button?.suffixIcon?.code,
                        prefixIcon = item.button?.prefixIcon?.code,
                        textSize = getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat(),
                    )
                    // Only this branch hides the button explicitly when the item has none.
                    button.visibility = if (item.button != null) VISIBLE else GONE
                }

                else -> button.setButtonData(item?.button)
            }

            // check for paddings
            container.setPaddingFromData(item.layoutConfigData ?: LayoutConfigData())

            // check for image size
            val imageWidth =
                item.imageWidth ?: item.imageData?.width?.let { dpToPixels(it) }
            // Explicit pixel sizes take precedence over imageData's dp sizes, which are converted
            // with dpToPixels. For example, a null imageWidth with an imageData width of 40 gives
            // dpToPixels(40). The resolved width is also used for the corner radius below.
            val imageHeight =
                item.imageHeight
                    ?: item.imageData?.height?.let { dpToPixels(it) }
            // Each dimension that is still unresolved falls back to defaultImageSize on its own,
            // so width and height may come from different sources.
            image.layoutParams = LayoutParams(
                imageWidth ?: defaultImageSize,
                imageHeight ?: defaultImageSize,
            )
            image.scaleType = item.imageScaleType ?: ImageView.ScaleType.FIT_CENTER
            val size = item.decodedData?.size
            // Inline bytes are shown only when imageData has non-blank encodedData and decodedData
            // holds at least one byte. Otherwise the animation or regular image path runs.
            val showDecodedData = !item.imageData?.encodedData.isNullOrBlank() &&
                item.decodedData?.isNotEmpty() == true

            if (showDecodedData && size != null) {
                // Stops any animation left running from an earlier item before the decoded bitmap
                // is shown.
                lottieView.cancelAnimation()
                lottieView.visibility = GONE
                // The whole array is decoded. If the bytes cannot be decoded, decodeByteArray
                // returns null and the image is cleared.
                image.setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        item.decodedData, zeroValue, size,
                    ),
                )
            } else {
                // Animation data takes priority over the regular image. The animation spans the
                // screen width and its height is that width divided by heightRatio, cut to an
                // integer, so 1080 px with a ratio of 2 gives 540 px. It restarts and repeats
                // without end.
                item.imageData?.animationData?.apply {
                    lottieView.layoutParams.apply {
                        width = getScreenWidth()
                        height = (getScreenWidth() / heightRatio).toInt()
                    }
                    lottieView.visibility = VISIBLE
                    lottieView.setAnimationFromUrl(this.url)
                    lottieView.repeatMode = ObjectAnimator.RESTART
                    lottieView.repeatCount = ObjectAnimator.INFINITE
                    lottieView.playAnimation()
                    title.setMargins(sidePadding, microPadding, sidePadding, microPadding)
                    subtitle.setMargins(sidePadding, microPadding, sidePadding, microPadding)
                } ?: run {
                    // Margins are set in both branches, so a reused view does not keep the margins
                    // from the other branch.
                    title.setMargins(microPadding, microPadding, microPadding, microPadding)
                    subtitle.setMargins(
                        microPadding,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        microPadding,
                        microPadding,
                    )
                    lottieView.visibility = GONE
                    // Passes imageAspectRatio, or 1 when it is absent.
                    image.loadImageAndToggleVisibilityDefault(
                        item.imageData,
                        item.imageAspectRatio ?: defaultAspectRatio,
                    )
                }
            }

            // check or set Image margins
            item.imageLayoutConfigData?.let { image.setMarginsFromData(it) } ?: run {
                // When imageLayoutConfigData is absent, elevated items get micro margins on every
                // side, and all other items get the margins of an empty LayoutConfigData.
                if (item.shouldShowElevation == true) {
                    image.setMarginsFromDimens(
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_micro,
                    )
                } else {
                    image.setMarginsFromData(LayoutConfigData())
                }
            }

            // check image cornerRadius
            item.imageData?.let {
                // The radius argument is the full resolved image width, for example 120 px wide
                // passes 120. When no width resolved, it is half of defaultImageSize.
                setCornerRadiusByType(
                    it,
                    image,
                    resources.getDimension(R.dimen.sushi_spacing_femto),
                    resources.getDimension(R.dimen.sushi_spacing_macro),
                    imageWidth?.toFloat() ?: defaultImageSize.div(2).toFloat(),
                    resources.getDimension(R.dimen.sushi_spacing_femto),
                )
            }

            // set text data on TextViews
            title.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23,
                    item.titleData,
                    colorRes = R.color.sushi_black,
                ),
            )

            // The subtitles and rightTitle follow the same pattern as the title, each with its own
            // first argument and a grey fallback color.
            subtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    item.subtitleData,
                    colorRes = R.color.sushi_grey_600,
                ),
            )

            subtitle2.setMarkdownTextDataWithDefaults(
                ZTextData.create(11, item.subtitle2Data, colorRes = R.color.sushi_grey_500),
            )
            rightTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(21, item.rightTitle, colorRes = R.color.sushi_grey_800),
            )

            // The tag row is hidden only when both tags are absent. When just one tag is present,
            // bindTag hides only the view for the missing tag.
            if (item.tag1Data == null && item.tag2Data == null) {
                tagLayout.visibility = GONE
            } else {
                tagLayout.visibility = VISIBLE
                bindTag(item.tag1Data, tag1View)
                bindTag(item.tag2Data, tag2View)
            }

            // The background falls back to white, the base corner radius and a transparent stroke
            // dimen_point_five wide. A visible stroke therefore appears only when borderColor
            // resolves to a color.
            container.setRectBackgroundWithDefaults(
                bgColor = getColorWithTransparency(
                    context,
                    it.bgColor,
                ) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white,
                ),
                cornerRadius = it.backgroundCornerRadius
                    ?: getDimenPixels(R.dimen.corner_radius_base, context).toFloat(),
                strokeColor = resolveColorData(context, it.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent,
                ),
                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context),
            )

            // With a borderColor, the button's bottom margin is page-side spacing, otherwise it is
            // femto. The other three sides are the same in both cases.
            when {
                it.borderColor != null -> {
                    button.setMarginsFromDimens(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                    )
                }

                else -> {
                    button.setMarginsFromDimens(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_femto,
                    )
                }
            }

            // Elevated items get a raised, rounded image card with nano vertical margins and a
            // top-aligned title. All other items get femto elevation, radius and margins and a
            // centred title.
            if (item.shouldShowElevation == true) {
                imageCard.elevation =
                    resources.getDimension(R.dimen.sushi_spacing_nano)
                imageCard.radius =
                    resources.getDimension(R.dimen.sushi_spacing_macro)
                imageCard.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_nano,
                )
                // titleMinLines applies only when the title has text. An empty or missing title,
                // like the non-elevated branch, restores the default captured in init.
                if (!item.titleData?.text.isNullOrEmpty()) {
                    title.minLines = item.titleMinLines
                } else {
                    title.minLines = defaultTitleMinLines
                }
                title.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            } else {
                imageCard.elevation =
                    resources.getDimension(R.dimen.sushi_spacing_femto)
                imageCard.radius = resources.getDimension(R.dimen.sushi_spacing_femto)
                imageCard.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                )
                title.minLines = defaultTitleMinLines
                title.gravity = Gravity.CENTER
            }
            // Stored only after every view is bound. Both click listeners read the actions from
            // here.
            snippetData = item
        }
    }
}
