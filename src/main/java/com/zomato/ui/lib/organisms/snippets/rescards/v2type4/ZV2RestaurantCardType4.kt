/*
 * Renders one restaurant card from a V2RestaurantCardDataType4 and reports taps on its parts
 * through the Interaction callbacks. The constructor inflates the layout and looks up every child
 * view. setData then binds the whole card: the top image, the main image, the right block, the
 * title and subtitles, the bottom button, the bottom image strip, the tag and up to two trailing
 * blocks. bindTrailingBlocks is a lighter path that rebinds only the first trailing block, sliding
 * its text out and back in when the text changes. The two paths share lastTrailingBlock and the
 * runningAnimations counter, so setData should run before bindTrailingBlocks.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRoundOutlineRight
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The card itself is always clickable and forwards to onResCardType4SnippetClicked once data is
 * set; the press scale effect is attached only when the data has a clickAction.
 */
class ZV2RestaurantCardType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<V2RestaurantCardDataType4> {

    /**
     * Each callback matches one tappable region of the card. The ActionItemData passed is taken
     * as-is from the bound data, and only a non-null action is ever passed.
     */
    interface Interaction {
        fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4)

        fun onBottomContainerClicked(action: ActionItemData?)

        fun onBottomButtonClicked(action: ActionItemData?)

        fun onRightBlockClicked(actionItemData: ActionItemData?)

        fun onTrailingBlockClicked(actionItemData: ActionItemData?)
    }

    /**
     * Holds the last model given to setData; the card's click listener reads it at tap time, so a
     * tap before any bind does nothing.
     */
    @JvmField var data: V2RestaurantCardDataType4? = null
    /**
     * Upper limit on images built into bottomContainer; extra items in the data are dropped, not
     * wrapped.
     */
    private val maxBottomImages = 5

    /**
     * Holds the first visible trailing block most recently bound. bindTrailingBlocks compares new
     * text against it to decide whether to animate, and the slide endAction reads it when the
     * animation ends.
     */
    private var lastTrailingBlock: ZTrailingBlockData? = null

    // Number of slide animations currently in flight on the first trailing block
    private var runningAnimations = 0

    val bottomView: LinearLayout
    val bottomButton: ZButton
    val bottomContainer: LinearLayout
    val mainImage: ZRoundedImageView
    val rightContainer: LinearLayout
    val subtitle1: ZTextView
    val subtitle2: ZImageWithTextView
    val title: ZTextView
    val titleIcon: ZIconFontTextView
    val topSubtitle1: ZTextView
    val topSubtitle2: ZTextView
    val topText: ZTextView
    val topView: LinearLayout
    val trailingBlock1: ZTrailingBlock
    val trailingBlock2: ZTrailingBlock
    val tagView: ZImageTagView
    val subtitleScrollView: HorizontalScrollView
    var topImageView: ZRoundedImageView? = null

    init {

        // Inflating with this as the root must come first, because every findViewById below
        // resolves against the inflated children.
        inflate(context, R.layout.v2_res_snippet_layout_type_4, this)
        bottomView = findViewById(R.id.bottomView)
        bottomButton = findViewById(R.id.bottom_button)
        bottomContainer = findViewById(R.id.bottom_container)
        mainImage = findViewById(R.id.image)
        rightContainer = findViewById(R.id.rightContainerView)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        titleIcon = findViewById(R.id.titleIconView)
        topSubtitle1 = findViewById(R.id.topSubtitleTextView1)
        topSubtitle2 = findViewById(R.id.topSubtitleTextView2)
        topText = findViewById(R.id.topTextView)
        topView = findViewById(R.id.topView)
        trailingBlock1 = findViewById(R.id.trailing_block_1)
        trailingBlock2 = findViewById(R.id.trailing_block_2)
        tagView = findViewById(R.id.tagView)
        subtitleScrollView = findViewById(R.id.scrollview_subtitle)
        topImageView = findViewById(R.id.top_image)

        // Both trailing blocks get a background image rounded on the right edge only, using the
        // macro spacing as the radius; this is done once, not on each bind.
        trailingBlock2.findViewById<View>(R.id.bg_image).setRoundOutlineRight(
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro).toFloat()
        )
        trailingBlock1.findViewById<View>(R.id.bg_image).setRoundOutlineRight(
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro).toFloat()
        )

        // The data is read when the tap happens, not when the listener is set, so a rebind changes
        // what is reported without setting a new listener.
        setOnClickListener {
            data?.let { interaction?.onResCardType4SnippetClicked(it) }
        }
    }

    override fun setData(data: V2RestaurantCardDataType4?) {


        // Stored first so the card click listener and later steps see the new model even if
        // binding below returns early for some part.
        this.data = data

        // A null model, a null top image or an empty URL all hide the top image, so a recycled
        // card does not keep the previous image.
        if (data?.topImage?.url.isNullOrEmpty()) {
            topImageView?.visibility = View.GONE
        } else {
            topImageView?.let {
                it.visibility = View.VISIBLE
                // The height is set through setImageHeightByAspect with a 4.87 ratio and the
                // size24 dimension before the load, so the view is sized before the image arrives.
                setImageHeightByAspect(topImageView, data?.topImage, 4.87f, R.dimen.size24)
                topImageView?.loadImageWithDefaults(
                    data?.topImage

                )
            }
        }

        data?.image?.let {
            // Half of mainImage's layout height is passed as one of the radii. With a 96px tall
            // image that value is 48px, which rounds the corners fully for a corner type that uses
            // it.
            ViewStyleUtils.applyCornerRadiusForType(
                it,
                mainImage,
                getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat(),
                mainImage.layoutParams.height / 2f,
                getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
            )
        }
        // Runs even when data or image is null, so the helper can hide or clear the view instead
        // of leaving a stale image.
        mainImage.loadImageAndToggleVisibilityDefault(data?.image, null)

        // The right block is bound separately; it hides itself when the model or its rightBlock is
        // null.
        setUpRightBlock(data)

        title.bindTextDataWithDefaults(
            ZTextData.create(
                size = 58,
                data = data?.title,
                color = R.color.sushi_black,
                maxLines = 4
            )
        )
        // A layout config, when present, supplies both margins and padding for the title. When it
        // is absent, the fixed spacing defaults below apply instead, so a recycled title never
        // keeps values from another item.
        data?.titleLayoutConfigData?.let {
            title.setMarginsFromData(it)
            title.setPaddingFromData(it)
        }

        if (data?.titleLayoutConfigData == null) {
            title.setPaddingFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_femto
            )

            title.setMarginsFromDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto
            )
        }

        subtitle1.bindTextDataWithDefaults(
            ZTextData.create(
                size = 22,
                data = data?.subtitle1,
                color = R.color.sushi_grey_800
            )
        )
        // The horizontal scroll view wraps subtitle2, so it is shown and hidden together with it;
        // otherwise an empty scroll area would keep its space.
        if (data?.subtitle2 != null) {
            subtitleScrollView.visibility = View.VISIBLE
            subtitle2.visibility = View.VISIBLE
            subtitle2.bindData(
                ZTextData.create(
                    size = 11,
                    data = data?.subtitle2,
                    color = R.color.sushi_grey_600
                ),
                data?.subtitle2?.prefixImage
            )
        } else {
            subtitle2.visibility = View.GONE
            subtitleScrollView.visibility = View.GONE
        }

        // A button with null or empty text counts as no button, which leads to the GONE branch
        // below.
        val button = data?.button.takeIf {
            !it?.text.isNullOrEmpty()
        }
        button?.let { actionButtonData ->
            if (!actionButtonData.suffixIcon?.code.isNullOrEmpty()) {
                bottomButton.visibility = View.VISIBLE
                val bgColor =
                    context.resolveColorData(actionButtonData.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_600)
                bottomButton.setButtonColor(bgColor)
                bottomButton.setText(
                    ViewStyleUtils.createActionToastText(
                        context,
                        actionButtonData.suffixIcon?.code ?: "",
                        MarkdownParser.parse(actionButtonData.text ?: "", false),
                        getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat(),
                        bgColor,
                        true,
                        context.resolveColorData(actionButtonData.suffixIcon?.color)
                            ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
                    )
                )
            } else {
                // This writes the default grey 500 back into the model, so later binds of the same
                // object see the color as already set.
                data?.button?.color =
                    data?.button?.color
                        ?: ColorData("grey", "500")
                bottomButton.setButtonData(data?.button, R.dimen.dimen_0)
            }

            // Clickability follows the current clickAction on every bind, so a recycled button
            // does not stay tappable for an item without an action.
            val clickAction = actionButtonData.clickAction
            if (clickAction != null) {
                bottomButton.isClickable = true
                bottomButton.setOnClickListener {
                    interaction?.onBottomButtonClicked(clickAction)
                }
            } else {
                bottomButton.isClickable = false
            }
        } ?: run {
            bottomButton.visibility = View.GONE
        }

        // Clearing first is needed because this container's children are built on each bind;
        // without it, repeated binds would stack images.
        bottomContainer.removeAllViews()
        val imageCount = data?.bottomContainer?.items?.size ?: 0
        // For example, 7 items give visibleCount 5, so subList(0, 5) builds five image views; 3
        // items build all three, and a null list builds none.
        val visibleCount = imageCount.coerceAtMost(maxBottomImages)
        data?.bottomContainer?.items?.subList(0, visibleCount)?.forEach {
            val imageView = ZRoundedImageView(context)
            val height = getDimenPixels(R.dimen.v2_res_card3_left_image_height, context)
            // Width follows the item's aspect ratio at the fixed height. If the height resolves to
            // 40px and the ratio is 1.5, the width is 60px; a null item or ratio gives a square.
            val imgWidth = (height * (it?.aspectRatio ?: 1f)).toInt()
            val imageParams = LinearLayout.LayoutParams(
                imgWidth,
                height
            )
            imageParams.gravity = Gravity.CENTER_VERTICAL
            imageView.layoutParams = imageParams

            imageView.setMarginsFromDimens(
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_macro,
                R.dimen.dimen_0
            )

            imageView.loadImageAndToggleVisibilityDefault(it, 1f)

            bottomContainer.addView(imageView)
            // Every image shares the container's single clickAction, so any image tap reports the
            // same action.
            data?.bottomContainer?.clickAction?.let { action ->
                imageView.setOnClickListener {
                    interaction?.onBottomContainerClicked(action)
                }
            }
        }
        // The tail button is added after the images, so it always sits at the end of the strip. It
        // defaults to grey 600 when no color is given, and that default is written back into the
        // model.
        data?.bottomContainer?.tailButton?.let { buttonData ->
            val bottomButton = ZButton(context)
            bottomButton.setButtonType(2)
            if (buttonData.color == null) {
                buttonData.color = ColorData("grey", "600")
            }
            bottomButton.setButtonData(buttonData)
            bottomContainer.addView(bottomButton)
            data?.bottomContainer?.clickAction?.let { action ->
                bottomButton.setOnClickListener {
                    interaction?.onBottomContainerClicked(action)
                }
            }
        }
        // Visibility is decided from the children actually added, so an empty list with no tail
        // button collapses the strip.
        if (bottomContainer.childCount > 0) {
            bottomContainer.visibility = View.VISIBLE
        } else {
            bottomContainer.visibility = View.GONE
        }

        // Writes a fixed 14-size icon dimension into the model before the tag is bound, so the tag
        // view draws the prefix icon at that size.
        data?.tagData?.tagText?.prefixIcon?.size = getDimenPixels(R.dimen.size14, context)

        tagView.setTagData(data?.tagData)
        tagView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )

        // Only items with isVisible count. The first two visible items fill the two slots, and any
        // further items are not shown.
        data?.trailingBlocks?.let { itemsList ->

            val filteredItems = mutableListOf<ZTrailingBlockData>()
            itemsList.forEach { item ->
                if (item.isVisible) {
                    filteredItems.add(item)
                }
            }

            val block1 = getItemAt(0, filteredItems)
            val block2 = getItemAt(1, filteredItems)
            trailingBlock1.visibility = block1?.let { View.VISIBLE } ?: View.GONE
            trailingBlock2.visibility = block2?.let { View.VISIBLE } ?: View.GONE
            // Records the first block so bindTrailingBlocks can later tell whether its title or
            // subtitle changed.
            lastTrailingBlock = block1
            trailingBlock1.setData(block1)
            setTrailingBlockClicks(trailingBlock1, block1)
            trailingBlock2.setData(block2)
            setTrailingBlockClicks(trailingBlock2, block2)

            // A null block or null text counts as length 0 here; for example, titles of 5 and 8
            // characters pick the first branch, and equal lengths pick the else branch.
            val block2Length = block2?.title?.text?.length ?: 0
            val block1Length = block1?.title?.text?.length ?: 0

            // The block with the longer title decides the common width
            if (block2Length > block1Length) {
                // Posted to run later, after the current bind has finished, before block2's width
                // is copied to block1 and to its background image.
                trailingBlock2.post {
                    val params = trailingBlock1.layoutParams
                    params.width = trailingBlock2.layoutParams.width
                    trailingBlock1.layoutParams = params
                    trailingBlock1.findViewById<ZRoundedImageView>(R.id.bg_image).layoutParams.width =
                        trailingBlock2.layoutParams.width
                }
            } else {
                // Block2 takes block1's width at once, with no post, when block1's title is as
                // long or longer.
                val params = trailingBlock2.layoutParams
                params.width = trailingBlock1.layoutParams.width
                trailingBlock2.layoutParams = params
            }
        } ?: run {
            trailingBlock1.visibility = View.GONE
            trailingBlock2.visibility = View.GONE
        }

        contentDescription = data?.contentDescription?.accessibilityTextToRead

        rightContainer.contentDescription = data?.rightBlock?.contentDescription?.accessibilityTextToRead

        // The scale animator on press is attached only for clickable data; setting null removes it
        // from a recycled card.
        stateListAnimator = if (data?.clickAction != null) {
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        } else {
            null
        }
    }

    /**
     * Binds the right-hand block as a top box and a bottom box that meet without a seam, and sets
     * how its taps are handled.
     */
    private fun setUpRightBlock(data: V2RestaurantCardDataType4?) {
        val rightBlock = data?.rightBlock
        // Hiding and returning early means none of the child views are touched when there is
        // nothing to show.
        if (data == null || rightBlock == null) {
            rightContainer.visibility = View.GONE
            return
        }
        rightContainer.visibility = View.VISIBLE

        val topBlock = rightBlock.topContainer
        val topBgColor = context.resolveColorData(topBlock?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val topCornerRadius = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        // Radii come in pairs in the standard top-left, top-right, bottom-right, bottom-left
        // order. Here only the first four values are set, rounding the top corners, while the
        // bottom box below rounds only its last four. The stroke falls back to the fill color, so
        // no border shows when borderColor is missing.
        topView.setStrokedRoundedBackground(
            bgColor = topBgColor,
            cornerRadii = floatArrayOf(
                topCornerRadius,
                topCornerRadius,
                topCornerRadius,
                topCornerRadius,
                0f,
                0f,
                0f,
                0f
            ),
            strokeColor = context.resolveColorData(topBlock?.borderColor) ?: topBgColor,
            strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        )
        topText.bindTextDataWithDefaults(
            ZTextData.create(
                size = 35,
                data = topBlock?.titleData,
                color = R.color.sushi_white
            )
        )

        // Clears any end drawable on the text; the suffix icon is shown in the separate titleIcon
        // view instead.
        topText.setTextDrawableEnd(null)
        titleIcon.setIconDataWithFallback(topBlock?.titleData?.suffixIcon)

        val bottomBlock = rightBlock.bottomContainer
        val bottomBgColor = context.resolveColorData(bottomBlock?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        bottomView.setBackgroundColor(bottomBgColor)
        topSubtitle1.bindTextDataWithDefaults(
            ZTextData.create(
                size = 22,
                data = bottomBlock?.titleData,
                color = R.color.sushi_grey_800
            )
        )
        topSubtitle2.bindTextDataWithDefaults(
            ZTextData.create(
                size = 21,
                data = bottomBlock?.subtitleData,
                color = R.color.sushi_grey_600
            )
        )

        val bottomCornerRadius = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        // A white fill and a grey 300 border are always used, with only the bottom corners rounded
        // so the box closes under the top one.
        bottomView.setStrokedRoundedBackground(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius,
                bottomCornerRadius
            ),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
            strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        )
        rightBlock.clickAction?.let { clickAction ->
            rightContainer.setOnClickListener {
                interaction?.onRightBlockClicked(clickAction)
            }
        } ?: run {
            // Not clickable again, so taps reach the card as on a fresh bind.
            rightContainer.setOnClickListener(null)
            rightContainer.isClickable = false
        }
    }

    /**
     * Both the root frame and the background image get the same handler, so a tap on either
     * reports the block's clickAction.
     */
    fun setTrailingBlockClicks(trailingBlock: ZTrailingBlock?, data: ZTrailingBlockData?) {
        data?.clickAction?.let {
            trailingBlock
                ?.findViewById<FrameLayout>(R.id.trailing_block_root)
                ?.setOnClickListener {
                    interaction?.onTrailingBlockClicked(data.clickAction)
                }
            trailingBlock
                ?.findViewById<ZRoundedImageView>(R.id.bg_image)
                ?.setOnClickListener {
                    interaction?.onTrailingBlockClicked(data.clickAction)
                }
        }
        // Without an action, both views lose their listener and clickability, so a recycled block
        // does not report the previous item's action.
        if (data?.clickAction == null) {
            listOf(
                trailingBlock?.findViewById<FrameLayout>(R.id.trailing_block_root),
                trailingBlock?.findViewById<ZRoundedImageView>(R.id.bg_image)
            ).forEach {
                it?.setOnClickListener(null)
                it?.isClickable = false
            }
        }
    }

    // Slides the view out by distance, runs endAction, then brings it back in from the opposite side
    fun slideView(view: View, distance: Int, slideOut: Boolean, endAction: () -> Unit = {}) {
        // The target is measured from the current translation, so a view already offset moves by
        // distance from where it is.
        val anim = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            view.translationX,
            if (slideOut) (view.translationX - distance) else (view.translationX + distance)
        )
        // 80 ms for each half, so a full out-and-in slide takes about 160 ms.
        anim.duration = 80
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Counted on start and decremented only when the return animation ends, so the
                // counter covers the whole out-and-in cycle.
                runningAnimations++
            }

            override fun onAnimationEnd(animation: Animator) {
                // endAction runs while the view is fully off to one side, so new content is
                // swapped in out of sight.
                endAction()
                // The view jumps to the opposite side and slides back to its starting place.
                // Starting at 0 with distance 100 and slideOut true, it goes 0 to -100, jumps to
                // +100, then returns to 0; with slideOut false it goes 0 to +100, jumps to -100,
                // then returns to 0.
                ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    if (slideOut) (view.translationX + distance + distance) else (view.translationX - distance - distance),
                    if (slideOut) (view.translationX + distance) else (view.translationX - distance)
                ).apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            runningAnimations--
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    duration = 80
                    start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        anim.start()
    }

    /**
     * Updates only the first trailing block, using the same isVisible filter as setData, and
     * slides text that changed.
     */
    fun bindTrailingBlocks(data: V2RestaurantCardDataType4) {
        data.trailingBlocks?.let { itemsList ->

            val filteredItems = mutableListOf<ZTrailingBlockData>()
            itemsList.forEach { item ->
                if (item.isVisible) {
                    filteredItems.add(item)
                }
            }

            // New slides start only when none are running. Otherwise the block is bound directly,
            // so quick successive updates are not animated on top of each other.
            if (runningAnimations == 0) {
                // The slide distance is the block's measured width, so the text moves fully across
                // the block.
                val oldWidth = trailingBlock1.measuredWidth
                val endAction: () -> Unit = {
                    trailingBlock1.setData(lastTrailingBlock)
                    setTrailingBlockClicks(trailingBlock1, lastTrailingBlock)
                }
                val slideOut = data.slideOutBlocks

                // The title and its suffix move together. subtitle1 slides on its own only when
                // its text changed, so unchanged text stays still.
                if (lastTrailingBlock?.title?.text != getItemAt(0, filteredItems)?.title?.text) {
                    slideView(trailingBlock1.findViewById(R.id.title), oldWidth, slideOut, endAction)
                    slideView(trailingBlock1.findViewById(R.id.title_suffix), oldWidth, slideOut, endAction)
                }
                if (lastTrailingBlock?.subtitle1?.text != getItemAt(0, filteredItems)?.subtitle1?.text) {
                    slideView(trailingBlock1.findViewById(R.id.subTitle1), oldWidth, slideOut, endAction)
                }
                // When both texts match, nothing slides and the block is rebound at once, which
                // still picks up changes to other fields.
                if (lastTrailingBlock?.title?.text == getItemAt(0, filteredItems)?.title?.text &&
                    lastTrailingBlock?.subtitle1?.text == getItemAt(0, filteredItems)?.subtitle1?.text
                ) {
                    trailingBlock1.setData(getItemAt(0, filteredItems))
                    setTrailingBlockClicks(trailingBlock1, getItemAt(0, filteredItems))
                }
            } else {
                trailingBlock1.setData(getItemAt(0, filteredItems))
                setTrailingBlockClicks(trailingBlock1, getItemAt(0, filteredItems))
            }

            // Updated synchronously on every call, including when animations are running, so the
            // next comparison is made against the newest data.
            lastTrailingBlock = getItemAt(0, filteredItems)
        }
    }
}
