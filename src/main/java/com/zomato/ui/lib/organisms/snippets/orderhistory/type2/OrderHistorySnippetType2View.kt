/*
 * Renders one order-history card from an OrderHistorySnippetType2Data: a top block with titles,
 * subtitles, a tag with optional animation, images and a right button, then a list of item rows,
 * then a bottom block with texts, a rating area, a gradient banner and a row of buttons. The init
 * block inflates the layout, looks up every child view and installs the outline and click
 * listeners once. setData then rebinds every part on each call, clearing and rebuilding the item
 * rows and buttons it creates at runtime. Clicks and rating changes go to the optional interaction
 * along with whatever data is bound at that moment. An impression is logged once per data object
 * through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.applyGradientCornerRadius

/**
 * [OrderHistorySnippetType2View] - Order History Snippet Type 2
 */
class OrderHistorySnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OrderHistorySnippetType2View.OrderHistorySnippetType2Interaction? = null
    ) : FrameLayout(context, attrs, defStyleAttr), DataSetter<OrderHistorySnippetType2Data> {

    /**
     * Bottom buttons are created in setData and added here; the container's children are replaced
     * on every bind.
     */
    private val bottomButtonContainer: LinearLayout
    private val bottomContainer: ConstraintLayout
    private val bottomLeftImage: ZRoundedImageView
    private val clBottomContainer: ConstraintLayout
    private val imageContainer: LinearLayout
    /**
     * Holds one OrderHistorySnippetType2ItemView per entry of data.items, rebuilt on every bind.
     */
    private val itemContainer: LinearLayout
    private val itemContainerDivider: ZSeparator
    private val mainImage: ZRoundedImageView
    private val leftTitle: ZTextView
    private val orderAnimation: ZLottieAnimationView
    private val orderTag: ZTag
    private val rightTitle: ZTextView
    private val ratingContainer: LinearLayout
    private val ratingSnippetItem: RatingSnippetItem
    private val ratingStarBar: FeedbackRatingBar
    private val ratingSubtitle7Container: LinearLayout

    /**
     * The subtitleN fields are named after layout ids, not after the data they show; setData
     * decides which data field goes to each one.
     */
    private val subtitle1Text: ZTextView
    private val subtitle2Text: ZTextView
    private val subtitle4Text: ZTextView
    private val subtitle5Text: ZTextView
    private val subtitle6Text: ZTextView
    private val subtitle7Text: ZTextView
    private val subtitle8Text: ZTextView
    private val subtitle7BottomDivider: ZSeparator
    private val titleText: ZTextView
    private val secondaryImage: ZRoundedImageView
    private val topContainer: ConstraintLayout
    private val topContainerRightButton: ZButton
    private val subtitle9Text: ZTextView

    private val subtitle9Icon: ZIconFontTextView
    /**
     * Pixel sizes read once in init: spacingBase is the start margin between bottom buttons and
     * spacingBetween is their corner radius.
     */
    private val spacingBase: Int
    private val spacingBetween: Int
    private val topLeftImage: ZRoundedImageView
    private val subtitle4TopDivider: ZSeparator
    private val topContainerDivider: ZSeparator

    /**
     * Last bound data. The listeners read this field when they fire rather than capturing a value,
     * so they always report the current binding and do nothing while it is null.
     */
    @JvmField var data: OrderHistorySnippetType2Data? = null

    /**
     * The layout must be inflated into this view before any findViewById call below, because every
     * lookup searches the children it adds.
     */
    init {
        // inflate Layout
        inflate(context, R.layout.order_history_snippet_type_2, this)

        // set Layout Params
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        spacingBetween = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomLeftImage = findViewById(R.id.bottom_left_image)
        mainImage = findViewById(R.id.image)
        leftTitle = findViewById(R.id.tv_left_title)
        secondaryImage = findViewById(R.id.image_secondary)
        imageContainer = findViewById(R.id.image_container)
        itemContainer = findViewById(R.id.item_container)
        itemContainerDivider = findViewById(R.id.item_container_divider)
        orderAnimation = findViewById(R.id.order_anim)
        orderTag = findViewById(R.id.order_tag)
        rightTitle = findViewById(R.id.tv_right_title)
        ratingContainer = findViewById(R.id.rating_container)
        ratingSnippetItem = findViewById(R.id.rating_snippet_item)
        ratingStarBar = findViewById(R.id.rating_star_bar)
        ratingSubtitle7Container = findViewById(R.id.rating_subtitle7_container)

        subtitle1Text = findViewById(R.id.subtitle1)
        subtitle2Text = findViewById(R.id.subtitle2)
        subtitle4Text = findViewById(R.id.subtitle4)
        subtitle5Text = findViewById(R.id.subtitle5)
        subtitle6Text = findViewById(R.id.subtitle6)
        subtitle7Text = findViewById(R.id.subtitle7)
        subtitle7BottomDivider = findViewById(R.id.subtitle7_bottom_divider)
        subtitle8Text = findViewById(R.id.subtitle8)
        titleText = findViewById(R.id.title)
        topContainer = findViewById(R.id.top_container)
        topContainerRightButton = findViewById(R.id.top_container_right_button)

        clBottomContainer = findViewById(R.id.cl_bottom_container)
        subtitle9Text = findViewById(R.id.subtitle9)
        subtitle9Icon = findViewById(R.id.subtitle9_icon)

        topLeftImage = findViewById(R.id.top_left_image)

        subtitle4TopDivider = findViewById(R.id.subtitle4_top_divider)
        topContainerDivider = findViewById(R.id.top_container_divider)

        // Round only the top corners: the outline extends below the view by the radius
        topContainer.outlineProvider = object : ViewOutlineProvider() {
            // Worked example: for a view 100 px tall and a radius r, the rect runs from 0 to 100 +
            // r, so the two lower rounded corners lie below the view's bounds and only the top
            // corners show.
            override fun getOutline(view: View, outline: Outline) {
                val radius = resources.getDimension(R.dimen.sushi_spacing_macro)
                val extraHeight = radius.toInt()
                outline.setRoundRect(0, 0, view.width, view.height + extraHeight, radius)
            }
        }
        // Without clipToOutline the outline would only shape shadows; with it, the background
        // colour set in setData is cut to the rounded top.
        topContainer.clipToOutline = true
        // Applies sushi_spacing_base to the first margin argument and to right, leaving the rest
        // unchanged.
        setMarginsFromDimens(R.dimen.sushi_spacing_base, right = R.dimen.sushi_spacing_base)
        // Tap on the card as a whole; nothing is sent when no data has been bound.
        setOnClickListener {
            data?.let { interaction?.onOrderHistoryType2SnippetClicked(it) }
        }
        // The top container has its own listener, so taps inside it go to the top-container
        // callback and not to the card callback above.
        topContainer.setOnClickListener {
            data?.let { interaction?.onOrderHistoryType2SnippetTopContainerClicked(it) }
        }
        // The callback fires only when data is bound and its top container's right button has a
        // click action; otherwise the tap is dropped.
        topContainerRightButton.setOnClickListener {
            val snippetData = data ?: return@setOnClickListener
            interaction?.onOrderHistoryType2TopRightButtonClicked(
                snippetData,
                snippetData.topContainer?.rightButton?.clickAction ?: return@setOnClickListener
            )
        }

        // The star bar gets its starting FeedbackRatingData once here; setData later only toggles
        // its visibility and replaces its change listener.
        ratingStarBar.setData(
            FeedbackRatingData(
                0,
                spacing = R.dimen.sushi_spacing_page_side,
            )
        )
    }

    /**
     * Binds every section in turn and accepts null, in which case every optional part falls back
     * to its hidden or default state. Each branch sets visibility both ways, so a recycled view
     * does not keep parts from an earlier binding.
     */
    override fun setData(data: OrderHistorySnippetType2Data?) {
        this.data = data

        // Falls back to sushi_grey_050 whenever resolveColorData yields null for the top
        // container's colour.
        topContainer
            .setBackgroundColor(
                context.resolveColorData(data?.topContainer?.bgColor) ?: context.resources.getColor(R.color.sushi_grey_050)
            )

        // The separator type is 4 only when the configured type string is exactly "dashed",
        // otherwise 0; the dashed case also sets dimen_12 margins on the divider in the first and
        // third positions.
        topContainerDivider.setZSeparatorType(
            if (data?.topContainer?.topContainerSeparator?.snippetConfigSeparatorType?.type == "dashed") {
                topContainerDivider.setMarginsFromDimens(R.dimen.dimen_12, null, R.dimen.dimen_12, null)
                4
            } else {
                0
            }
        )

        // Markdown title, grey_900 by default and ended with an ellipsis when it does not fit.
        titleText.setMarkdownTextData(
            data = ZTextData.create(
                24,
                data?.topContainer?.titleData,
                defaultTextColor = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle1Text.setMarkdownTextData(
            data = ZTextData.create(
                21,
                data?.topContainer?.subtitleData,
                defaultTextColor = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle2Text.setMarkdownTextData(
            data = ZTextData.create(
                21,
                data?.topContainer?.subtitle2Data,
                defaultTextColor = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        // A tag shows the tag view and may also show the Lottie animation; with no tag, both the
        // tag and the animation are hidden.
        data?.topContainer?.tag?.let { tag ->
            orderTag.visibility = View.VISIBLE
            orderTag.applyTagStyle(
                tag,
                R.color.color_transparent,
                R.color.sushi_blue_500,
                R.color.color_transparent,
                2
            )

            // The animation is loaded from the URL and started only when the tag image carries
            // animation data with a URL.
            if (tag.image?.animationData?.url != null) {
                orderAnimation.setAnimationFromUrl(tag.image?.animationData?.url)
                orderAnimation.playAnimation()
                orderAnimation.visibility = View.VISIBLE
            } else {
                orderAnimation.visibility = View.GONE
            }
        } ?: run {
            orderTag.visibility = View.GONE
            orderAnimation.visibility = View.GONE
        }

        rightTitle.setTextData(ZTextData.create(12, data?.topContainer?.rightTitleData))

        // The image column stays visible when any of three things is present: a non-empty main
        // image URL, non-null left title data, or a non-empty secondary image URL. The first true
        // case wins and all of them show it; for example, a left title with no images still shows
        // the column.
        when {
            data?.topContainer?.imageData?.url.isNullOrEmpty().not() -> imageContainer.visibility = View.VISIBLE
            data?.topContainer?.leftTitleData != null -> imageContainer.visibility = View.VISIBLE
            data?.topContainer?.secondaryImageData?.url.isNullOrEmpty().not() -> imageContainer.visibility = View.VISIBLE
            else -> imageContainer.visibility = View.GONE
        }

        mainImage.loadImageAndToggleVisibilityDefault(data?.topContainer?.imageData, 1f)

        leftTitle.setTextData(ZTextData.create(24, data?.topContainer?.leftTitleData))

        secondaryImage.loadImageAndToggleVisibilityDefault(data?.topContainer?.secondaryImageData, 1f)

        ZButton.setButtonData(topContainerRightButton, data?.topContainer?.rightButton)

        // A null or empty imageTag URL hides the bottom-left image; otherwise it is sized from
        // imageTag with 2.5f and dimen_13 before loading with the same 2.5f.
        if (data?.topContainer?.imageTag?.url.isNullOrEmpty()) {
            bottomLeftImage.visibility = View.GONE
        } else {
            setImageHeightByAspect(bottomLeftImage, data?.topContainer?.imageTag, 2.5f, R.dimen.dimen_13)
            bottomLeftImage.loadZImageAndToggleVisibility(
                ZImageData.create(data?.topContainer?.imageTag),
                2.5f
            )
        }

        // Same rule for the top-left image with imageTag2, except its size is set through
        // resizeAppCompatImage.
        if (data?.topContainer?.imageTag2?.url.isNullOrEmpty()) {
            topLeftImage.visibility = View.GONE
        } else {
            topLeftImage.resizeAppCompatImage(data?.topContainer?.imageTag2, 2.5f, R.dimen.dimen_13)
            topLeftImage.loadZImageAndToggleVisibility(
                ZImageData.create(data?.topContainer?.imageTag2),
                2.5f
            )
        }

        // Uses the same "dashed" check as the top divider, but reads the bottom container's
        // separator config and sets no margins.
        itemContainerDivider.setZSeparatorType(
            if (data?.bottomContainer?.separator?.snippetConfigSeparatorType?.type == "dashed") {
                4
            } else {
                0
            }
        )
        // Rows from an earlier binding must be removed first; otherwise rebinding would append
        // duplicates.
        itemContainer.removeAllViews()
        // Computed once over the whole list and passed to every row, so either all rows get the
        // extra spacing or none do. For example, with three items of which only one has an image
        // URL, all three rows get it.
        var isImageAvailable = data?.items?.any {
            it.imageData?.url.isNullOrEmpty().not()
        } ?: false

        // A non-null items list shows the divider above the bottom block, even when the list is
        // empty. A null list collapses the container's margins to femto and hides that divider.
        data?.items?.let { dataItems ->
            subtitle4TopDivider.visibility = View.VISIBLE
            dataItems.forEach { item ->
                val itemView = OrderHistorySnippetType2ItemView(itemContainer.context, isExtraSpacingRequired = isImageAvailable)
                itemView.setMarginsFromDimens(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                itemView.setItemDetails(item)
                itemContainer.addView(itemView)
            }
        } ?: itemContainer.setMarginsFromDimens(
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        ).also {
            subtitle4TopDivider.visibility = View.GONE
        }

        // The divider under the items is hidden only when the rating container, the buttons list
        // and the subtitle2 text are all null; an empty but non-null buttons list still keeps it
        // visible.
        if (data?.bottomContainer?.ratingContainer == null &&
         data?.bottomContainer?.buttons == null &&
         data?.bottomContainer?.subtitle2Data?.text == null) {
            itemContainerDivider.visibility = View.GONE
        } else {
            itemContainerDivider.visibility = View.VISIBLE
        }

        // Tied to subtitle3 text, which is what subtitle8Text shows below.
        if (data?.bottomContainer?.subtitle3Data?.text == null) {
            subtitle7BottomDivider.visibility = View.GONE
        } else {
            subtitle7BottomDivider.visibility = View.VISIBLE
        }

        // Bottom-container mapping: titleData goes to subtitle4Text, subtitleData to
        // subtitle5Text, subtitle2Data to subtitle7Text, subtitle3Data to subtitle8Text, the
        // rating title to subtitle6Text and subTitle4Data to subtitle9Text.
        subtitle4Text.setMarkdownTextData(
            data = ZTextData.create(
                21,
                data?.bottomContainer?.titleData,
                defaultTextColor = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle5Text.setMarkdownTextData(
            data = ZTextData.create(
                32,
                data?.bottomContainer?.subtitleData,
                defaultTextColor = R.color.sushi_grey_900,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        // The drawable padding is set before the text so that any compound drawable added by the
        // binding below uses it.
        subtitle7Text.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen
            .sushi_spacing_micro)

        subtitle7Text.setMarkdownTextData(
            data = ZTextData.create(
                22,
                data?.bottomContainer?.subtitle2Data,
                defaultTextColor = R.color.sushi_green_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        subtitle8Text.setMarkdownTextData(
            data = ZTextData.create(
                22,
                data?.bottomContainer?.subtitle3Data,
                defaultTextColor = R.color.sushi_grey_600,
                ellipsize = TextUtils.TruncateAt.END
            )
        )

        // The rating and subtitle7 row hides only when there is no rating container and subtitle2
        // text is null or empty. Hiding it moves the bottom container's bottom padding from femto
        // to base.
        if (data?.bottomContainer?.ratingContainer == null && data?.bottomContainer?.subtitle2Data?.text.isNullOrEmpty()) {
            ratingSubtitle7Container.visibility = View.GONE
            bottomContainer.setPaddingFromDimens(
                paddingEndDimen = R.dimen.sushi_spacing_femto,
                paddingBottomDimen = R.dimen.sushi_spacing_base
            )
        } else {
            ratingSubtitle7Container.visibility = View.VISIBLE
            bottomContainer.setPaddingFromDimens(
                paddingEndDimen = R.dimen.sushi_spacing_femto,
                paddingBottomDimen = R.dimen.sushi_spacing_femto
            )
        }

        // Only the middle branch differs. The fourth padding argument becomes base when subtitle2
        // text or the rating title is non-empty and at least one button exists; the other two
        // branches both give femto on every side.
        if (data?.bottomContainer?.subtitle2Data?.text.isNullOrEmpty() &&
            data?.bottomContainer?.ratingContainer?.titleData?.text.isNullOrEmpty()
        ) {
            bottomButtonContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else if ((data?.bottomContainer?.buttons?.size ?: 0) > 0) {
            bottomButtonContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base
            )
        } else {
            bottomButtonContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        // The second padding argument is sushi_spacing_extra when a non-empty rating title and at
        // least one button are present, and sushi_spacing_base otherwise.
        if (data?.bottomContainer?.ratingContainer?.titleData?.text.isNullOrEmpty().not() &&
            (data?.bottomContainer?.buttons?.size ?: 0) > 0
        ) {
            ratingContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            ratingContainer.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        }

        // Without a rating container, its title, rating snippet and star bar are left unbound and
        // only the container's visibility changes.
        if (data?.bottomContainer?.ratingContainer == null) {
            ratingContainer.visibility = View.GONE
        } else {
            ratingContainer.visibility = View.VISIBLE

            subtitle6Text.setMarkdownTextData(
                data = ZTextData.create(
                    23,
                    data?.bottomContainer?.ratingContainer?.titleData,
                    defaultTextColor = R.color.sushi_grey_600,
                    ellipsize = TextUtils.TruncateAt.END
                )
            )

            // A ratingSnippet shows the RatingSnippetItem and hides the star bar; without one, the
            // star bar is shown instead.
            data?.bottomContainer?.ratingContainer?.ratingSnippet?.let {
                ratingSnippetItem.visibility = View.VISIBLE
                ratingStarBar.visibility = View.GONE
                ratingSnippetItem.bindRatingData(null, it)
            } ?: run {
                ratingSnippetItem.visibility = View.GONE
                ratingStarBar.visibility = View.VISIBLE
            }

            // Set on every bind with a rating container. The handler reads the bound data and the
            // rating container's click action when the rating changes, and sends nothing if either
            // is null.
            ratingStarBar.setOnRatingChangeListener { rating ->
                val snippetData = this.data ?: return@setOnRatingChangeListener
                interaction?.onOrderHistoryType2RatingChanged(
                    snippetData,
                    snippetData.bottomContainer?.ratingContainer?.clickAction ?: return@setOnRatingChangeListener,
                    rating
                )
            }
        }

        // The gradient is applied only when gradient data exists, and missing gradient data hides
        // the banner. The subTitle4Data check below then sets the final visibility: gradient
        // present with no subTitle4Data ends GONE, while subTitle4Data with no gradient ends
        // VISIBLE without a gradient.
        data?.bottomContainer?.gradientColorData?.let {
            applyGradientCornerRadius(clBottomContainer, it, getDimenPixels(R.dimen.size_6, context))
        } ?: run {
            clBottomContainer.visibility = View.GONE
        }

        // Without subTitle4Data the banner, its text and its icon are all hidden.
        data?.bottomContainer?.subTitle4Data?.let {
            clBottomContainer.visibility = View.VISIBLE
            subtitle9Text.setMarkdownTextData(
                data = ZTextData.create(
                    34,
                    it,
                    defaultTextColor = R.color.sushi_blue_500
                )
            )
        } ?: run {
            clBottomContainer.visibility = View.GONE
            subtitle9Text.visibility = View.GONE
            subtitle9Icon.visibility = View.GONE
        }

        // Runs whether or not the banner is shown, passing subtitle4IconData as it is, including
        // null.
        subtitle9Icon.setIconDataWithFallback(data?.bottomContainer?.subtitle4IconData)

        // The buttons built on the previous bind are removed before building new ones.
        bottomButtonContainer.removeAllViews()
        if (data?.bottomContainer?.buttons.isNullOrEmpty()) {
            bottomButtonContainer.visibility = View.GONE
        } else {
            bottomButtonContainer.visibility = View.VISIBLE
            // One ZButton is created per entry in list order; the first has zero start margin and
            // each later one spacingBase, so a three-button row gets gaps only before the second
            // and third.
            data?.bottomContainer?.buttons?.forEachIndexed { position, button ->
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Type, dimension, data and corner radius are set on a freshly built button before
                // it is added to the container.
                ZButton(bottomButtonContainer.context).apply {
                    if (position == 0) {
                        params.marginStart = 0
                    } else {
                        params.marginStart = spacingBase
                    }
                    layoutParams = params
                    setButtonType(0)
                    setButtonDimension(1)
                    setButtonData(button)
                    cornerRadius = spacingBetween
                    setOnClickListener {
                        // The bound data is read at click time, but the action comes from the
                        // button entry captured at build time; a null clickAction sends nothing.
                        val snippetData = this@OrderHistorySnippetType2View.data ?: return@setOnClickListener
                        interaction?.onOrderHistoryType2ButtonClicked(
                            snippetData,
                            button.clickAction ?: return@setOnClickListener
                        )
                    }
                    bottomButtonContainer.addView(this)
                }
            }
        }

        // Impression is tracked only once per data item
        if (data != null && !data.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
        }
        // Set even when no logger or tracking provider is available, so a skipped impression is
        // still marked as tracked.
        data?.isTracked = true
    }

    /**
     * Every call from this view passes non-null data, and for the action callbacks a non-null
     * action, even though the parameters are declared nullable.
     */
    interface OrderHistorySnippetType2Interaction {
        fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)
        fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?, rating: Int)
        fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
