/*
 * Renders a delivery instruction card from CartDeliveryInstructionData: a title row with a left
 * icon and tag, two subtitles, a top-right button, a bottom-right image, a list of bottom item
 * rows built in code, and an optional bottom call-to-action button. setData rebuilds each section
 * from the data on every call and hides sections whose data is null. The bottom item rows are
 * thrown away and recreated each time. Clicks go to the optional interaction, along with the same
 * data object and the matching click action. Audio fabs in the rows are paused when the view
 * detaches from its window.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.media.AudioMediaData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

/**
 * The layout is inflated into this frame in init. interaction and audioPlayerViewModel may be
 * null, so clicks and audio control are skipped without them. lifecycleOwner has no default, so
 * every caller must pass one; it is handed to each AudioFab that setData builds.
 */
class CartDeliveryInstructionView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,

    // The interaction is optional, the view can be used without interaction
    val interaction: CartDeliveryInstructionInteraction? = null,
    val audioPlayerViewModel: AudioPlayerController? = null,
    val lifecycleOwner: LifecycleOwner

) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CartDeliveryInstructionData> {

    companion object {
        /**
         * Used as the default defStyleAttr; 0 means no default style attribute is applied.
         */
        const val defaultValue = 0
    }

    /**
     * Eight equal values, one x/y radius pair for each of the four corners, used only for the
     * bottom button's ripple background.
     */
    private val radii = resources.getDimension(R.dimen.sushi_spacing_macro)
    private val cornerRadii =
        floatArrayOf(radii, radii, radii, radii, radii, radii, radii, radii)

    /**
     * Public, unlike the other child views, so code outside this class can reach the bottom button
     * container.
     */
    val bottomButtonContainer: LinearLayout
    private val bottomButton: ZButton
    private val bottomItemContainer: LinearLayout
    private val deliveryInstructionRoot: ConstraintLayout
    private val leftIcon: ZIconFontTextView
    private val rightBottomImage: ZRoundedImageView
    private val rightButton: ZButton
    private val subtitle1: ZTextView
    private val subtitle1Tag: ZTag
    private val subtitle2: ZTextView
    private val title: ZTextView
    private val titleContainer: ConstraintLayout
    private val titleTag: ZTag

    init {
        // Inflating with this as the root attaches the layout's children here. It must run before
        // the findViewById calls, since each val is assigned exactly once from those lookups.
        inflate(getContext(), R.layout.cart_delivery_instructions, this)
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        bottomButton = findViewById(R.id.bottom_button_view)
        bottomItemContainer = findViewById(R.id.bottom_item_container)
        deliveryInstructionRoot = findViewById(R.id.delivery_instruction_root)
        leftIcon = findViewById(R.id.left_icon)
        rightBottomImage = findViewById(R.id.right_bottom_image)
        rightButton = findViewById(R.id.right_button)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Tag = findViewById(R.id.subtitle1_tag)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        titleContainer = findViewById(R.id.title_container)
        titleTag = findViewById(R.id.title_tag)
    }

    /**
     * Looks only at the third child of each bottom row and pauses it if it is an AudioFab. A row
     * built with an icon, text and audio has the icon at 0, the text at 1 and the fab at 2, so its
     * fab is paused. Children that are not LinearLayouts, or rows with two or fewer children, are
     * skipped, and a fab whose callbacks are null is left alone.
     */
    fun pauseAudioPlayers() {
        for (i in 0 until bottomItemContainer.childCount) {
            val child = bottomItemContainer.getChildAt(i)
            if (child is LinearLayout && child.childCount > 2) {
                val audioElement = child.getChildAt(2)
                if (audioElement is AudioFab) {
                    audioElement.callbacks?.pause()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The superclass call runs first, then any playing audio in the rows is paused so it does
        // not keep playing after the card leaves the window.
        super.onDetachedFromWindow()
        pauseAudioPlayers()
    }

    override fun setData(data: CartDeliveryInstructionData?) {
        data.let {
            // Null data returns early without touching any view, so the card keeps whatever an
            // earlier call bound.
            if (data == null) return
            // View.GONE is passed as the fallback visibility for the left icon.
            leftIcon.setIconDataWithFallback(data.leftIcon, View.GONE)
            if (data.title != null) {
                titleContainer.visibility = View.VISIBLE
                // marginStart in the layout config is a dimension resource id, not pixels, so it
                // is resolved here, with dimen_5 used when no config is given.
                titleContainer.setMarginsIfChangedWithDefaults(
                    start = titleContainer.resources.getDimensionPixelOffset(
                        data.titleContainerLayoutConfigData?.marginStart ?: R.dimen.dimen_5
                    )
                )
                titleTag.setZTagDataWithVisibility(ZTagData.build(data.titleTag))
                title.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        type = 45,
                        textData = data.title,
                        colorRes = com.application.zomato.R.color.sushi_grey_900,
                        maxLines = 1
                    )
                )
                // Defaults to 0f so a letter spacing from an earlier binding does not carry over.
                title.letterSpacing = data.title.letterSpacing ?: 0f
                // Checks leftIcon.code rather than leftIcon, so an icon object with a null code
                // gets the wider size_7 start padding, as if there were no icon.
                if (data.leftIcon?.code == null) {
                    title.setPaddingFromDimensWithDefaults(start = R.dimen.size_7)
                } else {
                    title.setPaddingFromDimensWithDefaults(start = R.dimen.sushi_spacing_femto)
                }
            } else {
                // Both the text and its container are hidden; the tag is left as it was.
                title.visibility = View.GONE
                titleContainer.visibility = View.GONE
            }
            if (data.subtitle1 != null) {
                // The subtitle tag is bound only when subtitle1 exists, and subtitle1's prefix and
                // suffix text are passed on with it.
                subtitle1Tag.setZTagDataWithVisibility(ZTagData.build(data.subtitle1Tag))
                subtitle1.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        type = 25,
                        textData = data.subtitle1,
                        prefixText = data.subtitle1.prefixText,
                        suffixText = data.subtitle1.suffixText,
                        colorRes = com.application.zomato.R.color.sushi_grey_900,
                        maxLines = 1
                    )
                )
            } else {
                subtitle1.visibility = View.GONE
            }

            if (data.subtitle2 != null) {
                subtitle2.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        type = 12,
                        textData = data.subtitle2,
                        colorRes = com.application.zomato.R.color.sushi_grey_600
                    )
                )
            } else {
                subtitle2.visibility = View.GONE
            }

            // Copied to a local so the click lambda sees a non-null value and can read its
            // clickAction.
            val topRightButton = data.topRightButton
            if (topRightButton != null) {
                rightButton.visibility = View.VISIBLE
                rightButton.setButtonData(data.topRightButton)
                rightButton.setOnClickListener { interaction?.onInstructionActionClicked(data, topRightButton.clickAction) }
            } else {
                rightButton.visibility = View.GONE
            }

            if (data.bottomRightImage != null) {
                rightBottomImage.loadImageWithDefaults(data.bottomRightImage)
                rightBottomImage.visibility = View.VISIBLE
            } else {
                rightBottomImage.visibility = View.GONE
            }

            // The whole card becomes the click target and reports only the data, not its
            // clickAction. Without a clickAction, the listener is cleared so a handler from an
            // earlier binding does not stay.
            if (data.clickAction != null) {
                // The click listener and background go onto this view itself.
                this.setOnClickListener { interaction?.onInstructionSelected(data) }
            } else {
                this.setOnClickListener(null)
            }

            if (data.bgColor != null) {
                // The resolved color falls back to sushi_white when resolveColorData gives null.
                this.setBackgroundColor(context?.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
            } else {
                this.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            }

            // Clearing first keeps repeated setData calls from stacking duplicate rows. It also
            // removes the earlier AudioFabs.
            bottomItemContainer.removeAllViews()
            val bottomItems = data.bottomItems
            if (bottomItems != null) {
                bottomItemContainer.visibility = View.VISIBLE
                // Each item becomes one horizontal LinearLayout. Its children are added in this
                // order: icon, image, text, button, audio fab. Missing parts are skipped, so later
                // children move to lower indexes.
                for ((index, item) in bottomItems.withIndex()) {
                    val text = item.title
                    val icon = item.leftIcon
                    val image = item.leftImage
                    val button = item.buttonData
                    // With a single item, isFirstItem and isLastItem are both true.
                    val isFirstItem = index == 0
                    val isLastItem = index == bottomItems.size - 1
                    val media = item.media

                    val itemLayout = LinearLayout(getContext()).apply {
                        // Rows with neither media nor an icon align their content to the top; the
                        // others center it vertically.
                        gravity = if (media == null && icon == null) {
                            Gravity.TOP
                        } else {
                            Gravity.CENTER_VERTICAL
                        }
                        val marginSpacing = resources.getDimensionPixelOffset(R.dimen.size_3)
                        minimumHeight = getDimenPixels(R.dimen.sushi_spacing_loose, context)

                        // No vertical padding for media items, nor on the outer edge of a first or last item with an image
                        setPadding(
                            0,
                            if (media != null || isFirstItem && image != null) 0 else marginSpacing,
                            0,
                            if (media != null || isLastItem && image != null) 0 else marginSpacing,
                        )

                        // Media rows get a fixed height of sushi_spacing_loose, equal to the
                        // minimum height; other rows wrap their content.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            if (media != null) {
                                getDimenPixels(R.dimen.sushi_spacing_loose, context)
                            } else {
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            }
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }
                    if (icon != null) {
                        val zIcon = ZIconFontTextView(context).apply {

                            setIconDataWithFallback(icon)
                            // The icon's size, when given, is applied as the text size of the
                            // icon-font view.
                            icon.size?.let {
                                setTextSize(it.toFloat())
                            }
                        }

                        itemLayout.addView(zIcon)
                    }

                    if (image != null) {
                        // The image is a square of size_28 on each side, pinned to the top of the
                        // row.
                        val zImage = ZRoundedImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                resources.getDimensionPixelOffset(R.dimen.size_28),
                                resources.getDimensionPixelOffset(R.dimen.size_28),
                            ).apply {
                                gravity = Gravity.TOP
                            }
                            this.loadImageWithDefaults(image)
                        }

                        itemLayout.addView(zImage)
                    }

                    if (text != null) {
                        val itemTV = ZTextView(context).apply {
                            // The item title is bound as markdown, unlike the header texts.
                            this.setMarkdownTextDataWithDefaults(
                                ZTextData.Companion.create(
                                    type = 21,
                                    textData = text,
                                    colorRes = com.application.zomato.R.color.sushi_grey_900
                                )
                            )
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // top align when only an image is present, else center
                                gravity = if (icon == null && image != null) {
                                    Gravity.TOP
                                } else {
                                    Gravity.CENTER
                                }
                            }

                            // Text right after an icon or image is pushed away from it. Example:
                            // with an icon and no bottomItemTitleLayoutConfigData, marginStart
                            // becomes dimen_10 in pixels. With neither icon nor image it is 0.
                            val marginStart = when {
                                icon == null && image == null -> 0
                                else -> data.bottomItemTitleLayoutConfigData?.marginStart
                                    ?.let { resources.getDimensionPixelOffset(it) }
                                    ?: resources.getDimensionPixelOffset(R.dimen.dimen_10)
                            }

                            // top margin only when an image is shown without an icon
                            val marginTop = when {
                                // Only in the image-without-icon case does the text get a top
                                // margin, using the config's marginTop resource or dimen_10.
                                // Otherwise it is 0.
                                icon == null && image != null -> data.bottomItemTitleLayoutConfigData?.marginTop
                                    ?.let { resources.getDimensionPixelOffset(it) }
                                    ?: resources.getDimensionPixelOffset(R.dimen.dimen_10)
                                else -> 0
                            }
                            setMarginsIfChangedWithDefaults(start = marginStart, top = marginTop)
                        }
                        itemLayout.addView(itemTV)
                    }

                    button?.let {
                        val buttonView = ZButton(context).apply {

                            this.setButtonData(it)
                            // Only the bottom padding can be non-zero: sushi_spacing_pico when the
                            // button has underline data, so the underline has room.
                            setPadding(
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                when (it.underlineData) {
                                    null -> resources.getDimensionPixelOffset(R.dimen.dimen_0)
                                    else -> resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                }
                            )

                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                // The same start-margin rule as the item text, but read from
                                // bottomItemButtonLayoutConfigData.
                                val marginStart = when {
                                    icon == null && image == null -> 0
                                    else -> data.bottomItemButtonLayoutConfigData
                                        ?.marginStart
                                        ?.let { resources.getDimensionPixelOffset(it) }
                                        ?: resources.getDimensionPixelOffset(R.dimen.dimen_10)
                                }
                                setMarginStart(marginStart)
                            }

                        }
                        // A button with a clickAction reports it together with the data. Without
                        // one, the listener is cleared and the button is made non-clickable so it
                        // does not take taps itself.
                        it.clickAction?.let { clickAction ->
                            buttonView.setOnClickListener {
                                interaction?.onInstructionActionClicked(data, clickAction)
                            }
                        } ?: run {
                            buttonView.setOnClickListener(null)
                            buttonView.setClickable(false)
                        }
                        itemLayout.addView(buttonView)
                    }

                    // A fab is added only when the media type is "audio", its mediaData is
                    // AudioMediaData, and its url is not blank. Other media still gives the row
                    // the fixed height and zero padding, but no fab.
                    val audioMediaData = item.media?.takeIf { it.type == "audio" }?.mediaData as? AudioMediaData
                    val audioUrl = audioMediaData?.url
                    if (audioMediaData != null && !audioUrl.isNullOrBlank()) {
                        val audioFab = AudioFab(context).apply {
                            // Binding hands the fab the optional player controller and the
                            // lifecycle owner from the constructor.
                            bind(audioMediaData, audioPlayerViewModel, lifecycleOwner)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                setMarginStart(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
                            }
                        }
                        itemLayout.addView(audioFab)
                    }

                    bottomItemContainer.addView(itemLayout)
                }
            } else {
                // A non-null but empty list keeps the container visible with no rows.
                bottomItemContainer.visibility = View.GONE
            }

            when (val bottomButtonInfo = data.bottomButton) {
                null -> {
                    bottomButtonContainer.visibility = View.GONE
                }
                else -> {
                    bottomButtonContainer.visibility = View.VISIBLE
                    bottomButton.visibility = View.VISIBLE
                    // This writes into the passed button data: the prefix icon size is
                    // overwritten, and type is forced to "text" whatever the data carried.
                    bottomButtonInfo.prefixIcon?.size = resources.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                    bottomButtonInfo.type = "text"
                    bottomButton.setButtonData(bottomButtonInfo)
                    bottomButton.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                    // The ripple background goes on the container, not the button. Background and
                    // border colors fall back to sushi_red_500 when they cannot be resolved. The
                    // fixed cornerRadii, a white-with-alpha color and a pico-sized width are also
                    // passed.
                    setRippleBackground(
                        bottomButtonContainer,
                        context.resolveColorData(bottomButtonInfo.bgColor)
                            ?: resources.getColor(R.color.sushi_red_500),
                        cornerRadii,
                        context.resolveColorData(bottomButtonInfo.borderColor)
                            ?: resources.getColor(R.color.sushi_red_500),
                        resources.getColor(R.color.color_white_with_alpha),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    )
                    // Taps on the button are forwarded to the container, so both reach the single
                    // handler that reports bottomButtonInfo.clickAction.
                    bottomButton.setOnClickListener { bottomButtonContainer.performClick() }
                    bottomButtonContainer.setOnClickListener { interaction?.onInstructionActionClicked(data, bottomButtonInfo.clickAction) }
                }
            }

            // This reads the visibilities set above, so it must stay after the bottom button and
            // bottom-right image sections. The root gets base bottom padding only when both are
            // gone, and femto padding otherwise.
            if (bottomButtonContainer.isGone && rightBottomImage.isGone) {
                deliveryInstructionRoot.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)
            } else {
                deliveryInstructionRoot.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto)
            }

            // setting background with or without border
            it?.border?.let {
                // These local radii have the same values as the field and shadow it inside this
                // block.
                val radius = resources.getDimension(R.dimen.sushi_spacing_macro)
                val cornerRadii =
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

                // The bordered look is a white rounded background on the root. The stroke uses the
                // first border color, falling back to sushi_grey_200. The width is converted from
                // density pixels, or is sushi_spacing_pico when unset.
                setStrokedRoundedBackground(
                    view = deliveryInstructionRoot,
                    bgColor = resources.getColor(R.color.sushi_white),
                    cornerRadii = cornerRadii,
                    strokeColor = context.resolveColorData(it.colors?.let { colors -> getItemAt(0, colors) }) ?: resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = it.width?.getDensityPixels() ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                // With no border, deliveryInstructionRoot gets the same bgColor as this view,
                // falling back to white.
                deliveryInstructionRoot.setBackgroundColor(
                    context?.resolveColorData(data.bgColor) ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_white
                    )
                )
            }
        }
    }
}
