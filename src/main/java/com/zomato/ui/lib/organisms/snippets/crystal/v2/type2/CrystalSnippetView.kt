/*
 * Renders a crystal-style snippet card from CrystalSnippetDataType2. It inflates a fixed layout,
 * caches its child views, and on each setData call shows, hides and styles those views from the
 * item's optional fields. Taps on the card, left image, right icon and buttons go to the optional
 * listener passed to the constructor. Buttons are drawn in one of two rows: a single-button row
 * when neither middleButton nor rightButton is set, and a three-slot row otherwise. Several
 * containers, llContainer in particular, are written by more than one block in setData, so the
 * order of those blocks decides what the user sees.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedClickListener2
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.LoadingCallback
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.utils.clearBackground
import com.zomato.ui.lib.utils.setDefaultRippleBackground

class CrystalSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetV2Type2Listener? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataSetter<CrystalSnippetDataType2> {

    /**
     * Mutable because setData rewrites it in both right-icon branches before each use; the initial
     * value only lasts until the first right icon is bound.
     */
    private var iconPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val tinySpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val iconTextSize = resources.getDimension(R.dimen.size_5)
    private val miniSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val macroSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_38)

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so this
     * inflate must stay above the findViewById fields below; otherwise those lookups return null
     * into non-null properties and construction fails.
     */
    init {
        inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)
    }

    /**
     * Holds the most recently bound item; the card click listener and the ripple check at the end
     * of setData both read it.
     */
    @JvmField var data: CrystalSnippetDataType2? = null
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_48)
    private val onlyButton: ZButton = findViewById(R.id.only_button)
    private val spaceView: Space = findViewById(R.id.space_view)
    private val firstButton: ZButton = findViewById(R.id.first_button)
    private val middleButton: ZButton = findViewById(R.id.middle_button)
    private val secondButton: ZButton = findViewById(R.id.second_button)
    private val verticalSeparator: View = findViewById(R.id.vertical_separator)
    private val verticalSeparator2: View = findViewById(R.id.vertical_separator_2)

    /**
     * A null type leaves the current padding as it is. "text" buttons get zero padding; every
     * other type gets macro vertical padding and micro horizontal padding.
     */
    private fun setButtonPadding(button: ZButton, type: String?) {
        type ?: return
        if (type != "text") {
            val vPadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            val hPadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
            button.setPadding(hPadding, vPadding, hPadding, vPadding)
        } else {
            button.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE)
        }
    }

    private val leftImageContainer: FrameLayout = findViewById(R.id.left_image_container)
    private val imageGradient: View = findViewById(R.id.image_gradient)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val title: ZTextView = findViewById(R.id.title)
    private val titleTag: ZTag = findViewById(R.id.title_tag)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    private val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val llContainer: ConstraintLayout = findViewById(R.id.ll_container)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val ratingView: RatingSnippetItem = findViewById(R.id.rating_view)
    private val subtitleRatingContainer: LinearLayout = findViewById(R.id.subtitle_rating_container)
    private val textLayout: ConstraintLayout = findViewById(R.id.text_layout)
    private val overlayIcon: ZIconFontTextView = findViewById(R.id.overlay_icon)
    private val secondButtonLoader: ZProgressView = findViewById(R.id.second_button_loader)
    private val buttonLayout1: View = findViewById(R.id.button_layout_1)
    private val buttonLayout2: View = findViewById(R.id.button_layout_2)

    /**
     * The lambda reads data when the tap happens, so it always uses the latest bound item; with no
     * clickAction the tap does nothing.
     */
    init {
        setOnClickListener { data?.clickAction?.let { interaction?.onCrystalSnippetV2Type2Clicked(it) } }
    }

    /**
     * A null item returns at once and leaves the views as the previous bind left them.
     */
    override fun setData(item: CrystalSnippetDataType2?) {
        item ?: return
        data = item
        TimelineBinder.bindAnimationOrImage(
            context,
            item.leftImage,
            null,
            image,
            leftImageContainer,
            imageSize
        )

        item.leftImage?.let { imageData ->
            // Gradient covers the image area inside the border on both sides
            val cornerWidth = (imageData.height?.toPixels() ?: imageSize) - (imageData.border?.width?.getDensityPixels()?.times(2) ?: 0)
            leftImageContainer.visibility = View.VISIBLE
            (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.height = cornerWidth
                it.width = cornerWidth
            }
            // Without a resolvable bgColor the background is cleared, so a color from an earlier
            // item cannot carry over.
            context.resolveColorData(imageData.bgColor)?.let {
                image.setBackgroundColor(it)
            } ?: image.setBackground(null)
        } ?: run { leftImageContainer.visibility = View.GONE }

        // Runs after the gradient has been sized above.
        TimelineBinder.bindOverlay(overlayIcon, item.leftImage, imageGradient)
        // spaceView is shown whenever a left image exists; the single-button branch below may
        // later resize or hide it.
        item.leftImage?.let { imageData ->
            spaceView.visibility = View.VISIBLE
            // The listener is cleared when there is no clickAction, so a recycled view does not
            // keep a lambda that points at an earlier item.
            imageData.clickAction?.let {
                image.setOnClickListener { interaction?.onLeftImageClicked(item) }
            } ?: image.setOnClickListener(null)
        } ?: run { spaceView.visibility = View.GONE }

        // An absent title is hidden. When a title is present, visibility is left to
        // bindTextDataWithDefaults.
        item.title?.run {
            title.bindTextDataWithDefaults(
                ZTextData.create(
                    textSize = 24,
                    textData = this,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
        } ?: run { title.visibility = View.GONE }

        // Tag fill and stroke both fall back to white when their color data does not resolve.
        item.titleTag?.run {
            titleTag.visibility = View.VISIBLE
            titleTag.setZTagDataWithVisibility(
                ZTagData.build(data = this)
            )
            titleTag.setRectBackgroundWithDefaults(
                bgColor = context.resolveColorData(this.tagColorData)
                    ?: resources.getColor(R.color.sushi_white),
                cornerRadius = microSpacing.toFloat(),
                strokeColor = context.resolveColorData(this.borderColor)
                    ?: resources.getColor(R.color.sushi_white),
                strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
            )
            titleTag.setPadding(miniSpacing, nanoSpacing, miniSpacing, nanoSpacing)

        } ?: run { titleTag.visibility = View.GONE }

        item.subtitle?.run {
            subtitle.bindTextDataWithDefaults(
                ZTextData.create(
                    textSize = 21,
                    textData = this,
                    textColorRes = R.color.sushi_grey_700
                )
            )
        } ?: run { subtitle.visibility = View.GONE }

        // The text color falls back to 0, which is a fully transparent color int. The stroke width
        // uses the border width when set and tinySpacing otherwise, and the stroke color is the
        // first border color, falling back to white.
        item.rightIconData?.let {
            rightIcon.visibility = View.VISIBLE
            rightIcon.text = it.code
            rightIcon.setTextColor(rightIcon.context.resolveColorData(it.color) ?: 0)
            rightIcon.setOnClickListener { _ -> it.clickAction?.let { action -> interaction?.onActionClicked(action) } }
            rightIcon.setShapeBackground(
                fillColor = resources.getColor(R.color.sushi_white),
                cornerRadius = tinySpacing.toFloat(),
                strokeWidth = it.border?.width?.toInt()?.toPixels() ?: tinySpacing,
                strokeColor = context.resolveColorData(it.border?.colors?.let { colors -> getItemAt(0, colors) })
                    ?: resources.getColor(R.color.sushi_white)
            )

            // A bordered icon becomes a fixed iconSize square with size_5 text and macro padding.
            // A plain icon wraps its content, gets macroSpacing as its text size and uses tiny
            // padding.
            if (it.border != null) {
                val params = rightIcon.layoutParams
                params.width = iconSize
                params.height = iconSize
                rightIcon.layoutParams = params
                rightIcon.textSize = iconTextSize
                iconPadding = macroSpacing
            } else {
                val params = rightIcon.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightIcon.layoutParams = params
                rightIcon.textSize = macroSpacing.toFloat()
                iconPadding = tinySpacing
            }

            rightIcon.setPadding(iconPadding, iconPadding,iconPadding, iconPadding)
        } ?: run { rightIcon.visibility = View.GONE }

        // Chooses the button row. For example, an item with only leftButton uses buttonLayout1; an
        // item with leftButton and rightButton uses buttonLayout2, where each of the three slots
        // is bound or hidden on its own.
        if (item.middleButton == null && item.rightButton == null){
            buttonLayout1.visibility = View.VISIBLE
            buttonLayout2.visibility = View.GONE
            item.leftButton?.let {
                onlyButton.visibility = View.VISIBLE
                onlyButton.setButtonData(it)
                setButtonPadding(onlyButton,it.type)

                // Sets spaceView to the left image's width, falling back to imageSize. The layout
                // params are changed in place rather than reassigned.
                if (item.leftImage != null) {
                    spaceView.layoutParams.width = item.leftImage?.width?.toPixels() ?: imageSize
                    spaceView.visibility = View.VISIBLE
                } else {
                    spaceView.visibility = View.GONE
                }

                onlyButton.setOnClickListener { _ -> it.clickAction?.let { action -> interaction?.onActionClicked(action) } }
            } ?: run {
                onlyButton.visibility = View.GONE
                onlyButton.setOnClickListener(null)
            }
        }else{

            buttonLayout1.visibility = View.GONE
            buttonLayout2.visibility = View.VISIBLE
            item.leftButton?.let {
                firstButton.visibility = View.VISIBLE
                firstButton.setButtonData(it)
                setButtonPadding(firstButton,it.type)
                firstButton.setOnClickListener { _ -> it.clickAction?.let { action -> interaction?.onActionClicked(action) } }
            } ?: run {
                firstButton.visibility = View.GONE
                firstButton.setOnClickListener(null)
            }

            // Like the other slots, an absent button is hidden and its listener cleared, so stale
            // actions from an earlier item cannot fire.
            item.middleButton?.let {
                middleButton.visibility = View.VISIBLE
                middleButton.setButtonData(it)
                setButtonPadding(middleButton, it.type)
                middleButton.setOnClickListener { _ -> it.clickAction?.let { action -> interaction?.onActionClicked(action) } }
            } ?: run {
                middleButton.visibility = View.GONE
                middleButton.setOnClickListener(null)
            }

            // onRightButtonVisible fires on every bind that has a right button, not only the
            // first. The click passes the button and its loader inside a LoadingCallback to
            // onTimelineItemClicked.
            item.rightButton?.let {
                secondButton.visibility = View.VISIBLE
                secondButton.setButtonData(it)
                setButtonPadding(secondButton, it.type)
                interaction?.onRightButtonVisible()
                // A debounce interval of 0L is passed, so the click goes through onDebouncedClick
                // without any added delay.
                secondButton.setOnClickListener(object : DebouncedClickListener2(0L) {
                    override fun onDebouncedClick(clickedView: View) {
                        interaction?.onTimelineItemClicked(item, LoadingCallback(secondButton, secondButtonLoader, null))
                        // Click tracking is sent unless the button opts out through
                        // disableClickTracking.
                        item.rightButton?.let {
                            if (!it.disableClickTracking()) {
                                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(item.rightButton)
                            }
                        }
                    }
                })
            } ?: run {
                secondButton.visibility = View.GONE
                secondButton.setOnClickListener(null)
            }

            // A null showButtonSeparator counts as false. Separators are only updated in the
            // three-slot branch.
            if (item.showButtonSeparator == true) {
                verticalSeparator.visibility = View.VISIBLE
                verticalSeparator2.visibility = View.VISIBLE
            } else {
                verticalSeparator.visibility = View.GONE
                verticalSeparator2.visibility = View.GONE
            }
        }

        item.bgImage?.let {
            bgImage.visibility = View.VISIBLE
            bgImage.loadImageWithDefaults(it)
        } ?: run { bgImage.visibility = View.GONE }

        TimelineBinder.bindImage(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            rightImage,
            item.rightImage
        )

        if (item.subtitle2 != null) {
            llContainer.visibility = View.VISIBLE
            subtitle2.visibility = View.VISIBLE
            subtitle2.bindTextDataWithDefaults(
                ZTextData.create(
                    textSize = 13,
                    textData = item.subtitle2,
                    textColorRes = R.color.sushi_grey_800
                )
            )
        } else {
            llContainer.visibility = View.GONE
            subtitle2.visibility = View.GONE
        }

        // The single rating is wrapped in a one-element list for bindRatingData.
        if (item.ratingSnippet != null) {
            llContainer.visibility = View.VISIBLE
            ratingView.visibility = View.VISIBLE
            item.ratingSnippet?.let {
                ratingView.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, arrayListOf(it))
            }
        } else {
            llContainer.visibility = View.GONE
            ratingView.visibility = View.GONE
        }

        // The subtitle/rating row shows when at least one of subtitle2 or ratingSnippet is
        // present.
        if (item.subtitle2 == null && item.ratingSnippet == null) {
            subtitleRatingContainer.visibility = View.GONE
        } else {
            subtitleRatingContainer.visibility = View.VISIBLE
        }

        // This block decides llContainer's final visibility: it is visible exactly when a title or
        // a subtitle exists, whatever the blocks above set.
        if (item.title == null && item.subtitle == null) {
            llContainer.visibility = View.GONE
            textLayout.visibility = View.GONE
        } else {
            llContainer.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        }

        // Uses the same test as the three-slot button branch, so the base bottom margin appears
        // only when that row is shown; otherwise the margin is reset to 0.
        if (item.rightButton != null || item.middleButton != null) {
            llContainer.setMarginsIfChangedWithDefaults(
                bottom = resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            )
        } else {
            llContainer.setMarginsIfChangedWithDefaults(bottom = 0)
        }


        // Matches the card click listener: a ripple is drawn only when a tap would actually send a
        // clickAction.
        if (data?.clickAction != null) {
            this.setDefaultRippleBackground()
        } else {
            this.clearBackground()
        }
    }

    /**
     * ZERO_VALUE supplies the zero padding that setButtonPadding applies to "text" buttons.
     */
    companion object {
        const val ZERO_VALUE = 0
    }

}
