/*
 * Renders a promo card from a PromoSnippetDataType3 and sends taps to an optional
 * PromoSnippetView.Interaction. The init block inflates the layout, caches the child views, styles
 * the left strip and wires the click listeners. setData binds the text, image, display-code tag,
 * accordion details, bottom apply strip and loader states, and it keeps the data in promoData so
 * the listeners can read it later. The know-more button flips the accordion flag inside that
 * stored data and calls setData again. setData marks the data as rebinded, so later binds of the
 * same object skip the details fade-in.
 */
package com.library.zomato.ordering.offerwall.view.promoview3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.utils.loadImageWithGlide
import com.zomato.ui.lib.utils.setDefaultRippleBackground

/**
 * When interaction is null, apply and resolve taps are dropped and the know-more button does
 * nothing at all. Only the shake animations in handleClick still run.
 */
class PromoCardType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoSnippetView.Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the object last passed to setData, and the listeners read and change this same object.
     * Before the first setData it is null, and a card tap then only shakes the subtitle.
     */
    var promoData: PromoSnippetDataType3? = null

    private val femtoSpacing =
        resources.getDimension(R.dimen.sushi_spacing_femto)

    /**
     * Each child view comes from findViewById and is nullable, so every use below is null-safe.
     */
    private var leftStrip: View?
    private val miniSpacing = resources.getDimension(R.dimen.sushi_spacing_mini)
    private val baseSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val tenPixelSize = resources.getDimensionPixelSize(R.dimen.dimen_10)
    private var titleView: ZTextView?
    private var subtitleView: ZTextView?
    private var subtitle2View: ZTextView?
    private var promoContainer: LinearLayout?
    private var displayCodeTitleView: ZTextView?
    private var knowMoreButton: ZButton?
    private var applyButton: ZTextView?
    private var prefixImageView: ZRoundedImageView?
    private var bottomShimmerView: ShimmerView?
    private var promoDetailsContainer: ConstraintLayout?
    private var promoDetailsListing: MultiLineTextSnippetType5?
    private var rootViewC1: ConstraintLayout?
    private var applyButtonContainer: FrameLayout?
    private var progressView: ZProgressView?
    private val whiteColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Used when a border color cannot be resolved, for the card outline, the tag outline and the
     * bottom strip stroke.
     */
    private val defaultBorderColor =
        ContextCompat.getColor(context, R.color.sushi_blue_200)
    private val macroSpacing: Float = resources.getDimension(R.dimen.sushi_spacing_macro)
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val pointFourSize = resources.getDimensionPixelSize(R.dimen.dimen_point_four)
    private val pointSevenSize = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_nano)
    private val drawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    init {
        // Inflation must run before the findViewById calls below, or they would all return null.
        inflate(context, R.layout.layout_promo_card_type_3, this)
        id = R.id.root_view
        leftStrip = findViewById(R.id.left_strip)
        titleView = findViewById(com.appsflyer.R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        promoContainer = findViewById(R.id.promo_container)
        displayCodeTitleView = findViewById(R.id.display_code_title)
        knowMoreButton = findViewById(R.id.know_more_button)
        applyButton = findViewById(R.id.apply_button)
        prefixImageView = findViewById(R.id.prefix_image)
        bottomShimmerView = findViewById(R.id.promo_bottom_container_shimmer)
        promoDetailsContainer = findViewById(R.id.promoDetailsContainer)
        promoDetailsListing = findViewById(R.id.promoDetailsListing)
        rootViewC1 = findViewById(R.id.root_view_c1)
        applyButtonContainer = findViewById(R.id.apply_button_container)
        progressView = findViewById(R.id.progress)
        // With clipToOutline set, children are clipped to the rounded outline of the background
        // applied in setData.
        clipChildren = true
        clipToPadding = true
        elevation = cornerRadius
        clipToOutline = true
        // The eight radii are read as pairs, one pair per corner. The first and last pairs use
        // femtoSpacing and the middle two use cornerRadius.
        setRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_blue_500),
            leftStrip,
            floatArrayOf(
                femtoSpacing,
                femtoSpacing,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                femtoSpacing,
                femtoSpacing
            )
        )
        // A tap anywhere else on the card goes through the same routing as the apply text.
        setOnClickListener { handleClick() }
        applyButton?.apply {
            // Loads a scale animator that reacts to the pressed state, giving press feedback on
            // the apply text.
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        }
        // Tapping the tag prefers the tag's own click action; see onDisplayCodeClicked.
        promoContainer?.setOnClickListener {
            onDisplayCodeClicked()
        }
        knowMoreButton?.setOnClickListener {
            // Taps are ignored while showLoader is true, so a pending apply cannot be toggled
            // over.
            if (!(promoData?.showLoader ?: false)) {
                interaction?.let { listener ->
                    val isExpanded = promoData?.topContainer?.accordianData?.isExpanded == true
                    promoData?.topContainer?.accordianData?.isExpanded = !isExpanded
                    val buttonData = if (isExpanded) {
                        promoData?.topContainer?.accordianData?.collapsedButtonData
                    } else {
                        promoData?.topContainer?.accordianData?.expandedButtonData
                    }
                    knowMoreButton?.setButtonData(buttonData, R.dimen.dimen_0)
                    setData(promoData)
                    listener.onKnowMoreClicked(promoData, promoData)
                }
            }
        }
        applyButton?.setOnClickListener {
            handleClick()
        }
        this.setDefaultRippleBackground(R.color.sushi_indigo_050)
    }

    /**
     * Resolves the tag's clickAction when one is present. Otherwise it falls back to handleClick,
     * so a tag without an action acts like a card tap.
     */
    fun onDisplayCodeClicked() { val action = promoData?.topContainer?.displayCode?.clickAction; if (action != null) interaction?.resolveClickAction(promoData, action) else handleClick() }

    /**
     * The checks run in a fixed order. "apply_promo_code" applies the promo and
     * "nudge_bottom_container" shakes the subtitle. Any other action item is passed to
     * resolveClickAction. With no action item, an enabled voucher applies the promo. Everything
     * else, including null data, shakes the subtitle. A loading card returns at once.
     */
    fun handleClick() {
        if (promoData?.showLoader == true) return
        val actionItem = promoData?.actionItemData
        if (actionItem?.actionType == "apply_promo_code") {
            interaction?.onApplyPromoClicked(promoData)
        } else if (actionItem?.actionType == "nudge_bottom_container") {
            GlowAnimations.createShakeAnimator(subtitleView).start()
        } else if (actionItem != null) {
            interaction?.resolveClickAction(
                promoData,
                actionItem
            )
        } else if (promoData?.voucher?.isEnabled == true) {
            interaction?.onApplyPromoClicked(promoData)
        } else {
            GlowAnimations.createShakeAnimator(subtitleView).start()
        }
    }

    fun setData(promoData: PromoSnippetDataType3?) {
        // Null input is ignored, and the previous binding stays on screen.
        promoData ?: return
        this.promoData = promoData
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                data = promoData.topContainer?.titleData,
                size = 25,
                colorRes = R.color.sushi_black
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                data = promoData.topContainer?.subtitleData,
                size = 23,
                colorRes = R.color.sushi_blue_500
            )
        )

        // The second subtitle is hidden when its text is null or empty.
        val subtitle2Text = promoData.topContainer?.subtitle2Data?.text
        if (!subtitle2Text.isNullOrEmpty()) {
            subtitle2View.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    data = promoData.topContainer?.subtitle2Data,
                    size = 23,
                    colorRes = R.color.sushi_grey_500
                )
            )
        } else {
            subtitle2View?.visibility = View.GONE
        }

        // Draws the card as white with extraSpacing corners and a pointFourSize stroke in the
        // data's border color.
        val borderColor = context.resolveColorData(promoData.borderColor) ?: defaultBorderColor
        setRectBackgroundWithDefaults(
            bgColor = whiteColor,
            cornerRadius = extraSpacing,
            strokeColor = borderColor,
            strokeWidth = pointFourSize
        )
        setShadowColors(
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        val imageData = promoData.topContainer?.imageData
        // Grayscale is applied only when voucher.isEnabled is explicitly false. A null voucher or
        // an enabled one clears the filter. The filter is written into the data object itself.
        imageData?.imageFilter = if (promoData.voucher?.isEnabled == false) {
            ImageFilter("grayscale", null)
        } else {
            null
        }

        val imageView = prefixImageView
        // The prefix image is hidden when either the image data or the view is missing.
        if (imageData != null && imageView != null) {
            loadImageWithGlide(imageData, imageView, R.dimen.size22)
        } else {
            prefixImageView?.visibility = View.GONE
        }

        // Bordered tag style when the display code has a border color, plain white otherwise.
        promoData.topContainer?.displayCode?.let { tagData ->
            promoContainer?.visibility = View.VISIBLE
            // A tag with a border color gets mini padding, a resolved background and a
            // pointSevenSize stroke.
            if (tagData.borderColor != null) {
                promoContainer?.apply {
                    setPadding(miniSpacing.toInt())

                    val bgColor = context.resolveColorData(tagData.tagColorData) ?: whiteColor
                    // Falls back to macroSpacing when the tag has no corner radius.
                    val radius = tagData.cornerRadius ?: macroSpacing
                    val borderColor =
                        context.resolveColorData(tagData.borderColor)
                            ?: defaultBorderColor

                    setRectBackgroundWithDefaults(
                        bgColor = bgColor,
                        cornerRadius = radius,
                        strokeColor = borderColor,
                        strokeWidth = pointSevenSize
                    )
                }
            } else {
                promoContainer?.apply {
                    setPadding(femtoSpacing.toInt())
                    setBackgroundColor(whiteColor)
                }
            }

            // This text is bound only when a display code exists. Without one, the run block hides
            // the whole tag container.
            displayCodeTitleView?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    data = tagData.tagText,
                    size = 33,
                    colorRes = R.color.sushi_grey_800
                )
            )
        } ?: run { promoContainer?.visibility = View.GONE }

        // Without accordion items, both the details container and the know-more button are hidden.
        if (promoData.topContainer?.accordianData?.items.isNullOrEmpty()) {
            promoDetailsContainer?.visibility = View.GONE
            knowMoreButton?.visibility = View.GONE
        } else {
            knowMoreButton?.apply {
                // An expanded accordion shows collapsedButtonData and a collapsed one shows
                // expandedButtonData, so the label offers the opposite state.
                val buttonData = if (promoData.topContainer?.accordianData?.isExpanded == true) {
                    promoData.topContainer?.accordianData?.collapsedButtonData
                } else {
                    promoData.topContainer?.accordianData?.expandedButtonData
                }
                setButtonData(buttonData, R.dimen.dimen_0)
            }
            knowMoreButton?.setPadding(
                ResourceHelper.getDimensionPixelSize(
                    R.dimen.sushi_spacing_mini
                )
            )
            knowMoreButton?.compoundDrawablePadding = drawablePadding
            promoDetailsContainer?.run {
                // The details stay hidden unless isExpanded is true; a null flag counts as
                // collapsed.
                visibility = if (promoData.topContainer?.accordianData?.isExpanded == true)
                    View.VISIBLE
                else
                    View.GONE
            }
        }
        applyButton?.compoundDrawablePadding = drawablePadding
        // Only the last four radii are non-zero, so the strip rounds just its bottom corners to
        // fit the card's extraSpacing corners. It reuses the card's border color.
        applyButtonContainer?.setStrokedRoundedBackground(
            context.resolveColorData(promoData.bottomContainer?.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                extraSpacing,
                extraSpacing,
                extraSpacing,
                extraSpacing
            ),
            strokeColor = context.resolveColorData(promoData.borderColor) ?: defaultBorderColor,
            strokeWidth = pointFourSize
        )
        applyButton?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                data = promoData.bottomContainer?.title,
                size = 44
            )
        )
        // Falls back to transparent, so the strip's stroked background shows through.
        applyButton?.setBackgroundColor(
            context.resolveColorData(promoData.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
        )
        val showLoader = promoData.showLoader
        this.promoData?.showLoader = showLoader
        // Counts as loading only when the voucher needs extra info and isAdditionalInfoFetched is
        // exactly false. A null flag does not count. Example: needs fetch and false gives shimmer
        // shown, apply text gone and subtitle gone.
        val isLoading = promoData.voucher?.shouldFetchAdditionalInfo() == true &&
            promoData.voucher?.isAdditionalInfoFetched == false
        if (isLoading) {
            bottomShimmerView?.visibility = View.VISIBLE
            applyButton?.visibility = View.GONE
            subtitleView?.visibility = View.GONE
        } else {
            bottomShimmerView?.visibility = View.GONE
            applyButton?.visibility = View.VISIBLE
            // Outside loading, the subtitle shows only when its text is non-empty.
            subtitleView?.visibility = if (
                !promoData.topContainer?.subtitleData?.text.isNullOrEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // INVISIBLE keeps the apply text's layout space while the progress view sits over the
        // strip.
        if (showLoader == true) {
            progressView?.visibility = View.VISIBLE
            applyButton?.visibility = View.INVISIBLE
        } else {
            progressView?.visibility = View.GONE
            // The apply visibility is computed again here because this block runs after the
            // loading block, and the shimmer state must win.
            applyButton?.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
        // The listing is rebuilt only when accordion items exist, so an empty list leaves the old
        // listing untouched but hidden.
        if (!promoData.topContainer?.accordianData?.items.isNullOrEmpty()) {
            promoDetailsListing?.apply {
                promoData.topContainer?.accordianData?.items?.let { items ->
                    val data = MultilineTextSnippetDataType5(
                        items = items,
                        bgColor = ColorData("white", "100"),
                        radius = tenPixelSize.toFloat()
                    )
                    // If cardUIData is present, its stroke width is zeroed so the listing draws no
                    // outline inside the card.
                    data.cardUIData = data.cardUIData?.apply {
                        strokeWidth = 0f
                    }
                    setData(data)
                    // Fades in over 300 ms on the first bind only. Rebinds, such as a know-more
                    // toggle, set alpha straight to 1 so the animation does not replay.
                    if (!(promoData.rebinded)) {
                        ViewAnimations.fadeIn(this, 300L).start()
                    } else {
                        alpha = 1f
                    }
                }
                // Bottom padding is 0 when expanded, so the details sit flush with the bottom
                // strip. It is baseSpacing when collapsed.
                rootViewC1?.setPadding(
                    baseSpacing,
                    ResourceHelper.getDimensionPixelSize(
                        R.dimen.sushi_spacing_extra
                    ),
                    baseSpacing,
                    if (promoData.topContainer?.accordianData?.isExpanded == true) {
                        0
                    } else {
                        baseSpacing
                    }
                )
            }
        }
        // Set last, so the fade-in check above still sees the value from before this bind.
        promoData.rebinded = true
    }
}
