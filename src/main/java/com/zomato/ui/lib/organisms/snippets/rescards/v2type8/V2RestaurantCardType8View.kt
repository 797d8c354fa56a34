/*
 * Renders a restaurant card from V2RestaurantCardDataType8 inside an asynchronously inflated cell.
 * Views are looked up in onViewInflated, and each is null until then, so the safe calls in the
 * binders do nothing before inflation. setData stores the data and then runs one binder per
 * section: lottie badge, texts, top and bottom strips, media carousel or static image, rating,
 * toggle button, image tags and price box. The carousel binder writes back into the data object,
 * caching the built carousel model and a scrolling flag so a rebind reuses them. onDraw reads the
 * stored data to paint an optional gradient border, and onShow and onHide start and pause the
 * lottie animation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import java.lang.ref.WeakReference

/**
 * The Interaction passed to the constructor is kept in the public interaction field, which is the
 * receiver for card clicks, story-open clicks and, when it also implements ToggleInteraction,
 * toggle-button events.
 */
class V2RestaurantCardType8View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null) : AsyncCell(ctx, attrs, defStyleAttr), DataSetter<V2RestaurantCardDataType8>, ActionListener {

    private val layoutId = R.layout.v2_res_snippet_layout_type_8
    /**
     * The card being shown, set by setData even when it is null. setMediaCarousel mutates it and
     * onDraw reads its border, so it must be assigned before those run.
     */
    var currentData: V2RestaurantCardDataType8? = null

    var imageView: ZRoundedImageView? = null
    var imageTopContainerView: ImageBottomContainerView? = null
    var imageTopContainerView1: ImageBottomContainerView? = null
    var imageTopContainerView2: ImageBottomContainerView? = null
    var title: ZStaticTextView? = null
    var subtitle: ZStaticTextView? = null
    var subtitle2: ZStaticTextView? = null
    var subtitle3: ZStaticTextView? = null
    var subtitle4: ZStaticTextView? = null
    /**
     * Pixel end margin for subtitle, read from resources in init.
     */
    private var macroSpacing: Int = 0
    var ratingSnippet: RatingSnippetItem? = null
    var topRightAction: ZButton? = null
    private var topRightActionContainer: FrameLayout? = null
    var bottomTitle: ZStaticTextView? = null
    var priceBoxContainer: LinearLayout? = null
    var priceTitle: ZStaticTextView? = null
    var priceSubtitle: ZStaticTextView? = null

    var topTitle: ZStaticTextView? = null
    var horizontalScrollView: HorizontalScrollView? = null
    var topLeftTag: ZTag? = null
    /**
     * Pixel start and top margin for subtitle, read from resources in init.
     */
    private var extraSpacing: Int = 0

    private var bottomRightText: ZTextView? = null
    private var lottieAnimationView: ZLottieAnimationView? = null

    private var mediaContainer: FrameLayout? = null
    private var mediaContainerViewStub: ViewStub? = null
    var carouselGallery: CarouselGalleryView? = null
    /**
     * Default stroke width for the gradient border drawn in onDraw.
     */
    private val nanoSpacing: Int = getDimenPixels(R.dimen.sushi_spacing_nano, getContext())

    /**
     * Reused bounds, path and paint objects passed to drawGradientBorder, so each frame does not
     * allocate new ones.
     */
    private val borderRect = Rect()

    private val cornerRadius = getContext().getResources().getDimension(R.dimen.dimen_20)
    /**
     * This is a dimension resource id, not pixels. It is handed to the carousel model as the
     * bottom margin of the dots indicator.
     */
    private val carouselSpacingRes: Int =  R.dimen.dimen_20
    /**
     * Eight values, as Path rounded rectangles expect: an x and y radius for each of the four
     * corners, all set to the same cornerRadius.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    private val clipPath = Path()
    /**
     * The gradient returned by drawGradientBorder is stored here and passed back on the next draw.
     */
    private var borderGradient: LinearGradient? = null
    private val borderPaint: Paint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Used in onDraw to shift the border up and left and to widen it.
     */
    private var picoSpacing: Int = 0
    /**
     * Holds this view strongly. The carousel only receives a WeakReference to it, so this field is
     * what keeps the listener alive.
     */
    private val carouselListener = V2RestaurantCardType8CarouselListener(this)
    var interaction: Interaction? = null
    var subtitleImage: ZRoundedImageView? = null

    companion object {
        /**
         * Page returned by getNormalisedCurrentIndex when the data has no selected page.
         */
        private const val DEFAULT_PAGE = 0
    }

    init {
        this.interaction = interaction
        extraSpacing = getDimenPixels(R.dimen.sushi_spacing_extra, getContext())
        macroSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, getContext())
        picoSpacing = getDimenPixels(R.dimen.sushi_spacing_pico, getContext())
    }
    /**
     * Wraps the stored page into the carousel's range. For example, page 5 with 3 media items
     * gives 5 % 3 = 2, and a null page gives DEFAULT_PAGE. It is only called after mediaCarousel
     * is known to be non-empty, so the divisor is at least 1.
     */
    private fun getNormalisedCurrentIndex(): Int {
        val totalItems = currentData?.mediaCarousel?.size ?: 1
        val selectedPage = currentData?.currentSelectedPage ?: return DEFAULT_PAGE
        return selectedPage % totalItems
    }

    /**
     * The badge's visibility depends on overlayText, while its click handling depends only on
     * clickAction. The two are decided separately, so a badge can be clickable yet hidden, or
     * shown without being clickable.
     */
    private fun setLottieImage(cardData: V2RestaurantCardDataType8) {
        cardData.bottomRightImage?.takeIf { it.overlayText != null }?.let { lottieImageData ->
            lottieAnimationView?.visibility = View.VISIBLE
            lottieAnimationView?.setAnimationFromUrl(lottieImageData.animationData?.url)
            bottomRightText?.setMarkdownTextDataWithDefaults(ZTextData.create(
                32, lottieImageData.overlayText, colorRes = R.color.sushi_white
            ))
        } ?: kotlin.run {
            // The overlay text is hidden along with the animation when there is no overlayText.
            lottieAnimationView?.visibility = View.GONE
            bottomRightText?.visibility = View.GONE
        }

        // The view is rebound with new data, so the else branch removes the listener, animator and
        // clickable state. Otherwise a click set up for earlier data would remain.
        cardData.bottomRightImage?.clickAction?.let {
            lottieAnimationView?.apply {
                isClickable = true
                isFocusable = true
                stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
                // Tracks the click on the bottom-right image data and passes its clickAction to
                // onV2ResCardType8StoryOpenClicked.
                setOnClickListener { view ->
                    view.performHapticFeedback(1, 2)
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(cardData.bottomRightImage)
                    this@V2RestaurantCardType8View.interaction?.onV2ResCardType8StoryOpenClicked(cardData.bottomRightImage?.clickAction)
                }
            }
        } ?: run {
            lottieAnimationView?.apply {
                isClickable = false
                isFocusable = false
                stateListAnimator = null
                setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the media carousel when mediaCarousel has items and otherwise falls back to the static
     * image. The built carousel model is cached in currentData.carouselData, so only the selected
     * page is refreshed on later binds of the same data object.
     */
    private fun setMediaCarousel(cardData: V2RestaurantCardDataType8) {
        // enableScrolling is defaulted to true on the stored data only when it is unset, so an
        // explicit false is kept.
        if (currentData?.enableScrolling == null) {
            currentData?.enableScrolling = true
        }
        // Falls back to the static image when there is no media or no carousel view.
        cardData.mediaCarousel?.takeIf { it.isNotEmpty() }?.let {
            imageView?.visibility = View.GONE
            // The stub was already inflated in onViewInflated. Setting a ViewStub's visibility
            // after inflation applies that visibility to the inflated view, which here is the
            // media container.
            mediaContainerViewStub?.let { stub -> stub.visibility = View.VISIBLE } ?: run {
                inflateCarousel()
                mediaContainerViewStub?.visibility = View.VISIBLE
            }
            carouselGallery?.visibility = View.VISIBLE
            carouselGallery?.interaction = WeakReference(carouselListener)
            // Builds the carousel model only once per data object. Each media entry gets an id
            // from its content type: "video" and "image" map to fixed ids, and any other type gets
            // null.
            if (currentData?.carouselData == null) {
                val list = mutableListOf<CarouselGalleryItem>()
                cardData.mediaCarousel?.forEach { mediaData ->
                    val uniqueId = when(mediaData.mediaContent?.type) {
                        "video" -> "media_video_1"
                        "image" -> "media_image_1"
                        else -> null
                    }
                    list.add(CarouselGalleryItem(uniqueId, mediaData))
                }
                // The positional arguments are passed to ZCarouselGalleryRvData as written. The
                // named ones turn off the infinite pager, set 5000 ms auto-scroll and apply the
                // spacing resources.
                currentData?.carouselData = ZCarouselGalleryRvData(
                    list,
                    false,
                    0,
                    IndicatorPosition.inside,
                    shouldShowIndicatorView = true,
                    currentSelectedPage = currentData?.currentSelectedPage ?: 0,
                    isInfinitePagerEnabled = false,
                    autoScrollTime = 5000L,
                    bottomDotsIndicatorMargin = carouselSpacingRes,
                    marginPageSideDimenRes = R.dimen.sushi_spacing_page_side,
                    extraSideMargin = R.dimen.sushi_spacing_extra,
                )
            } else {
                currentData?.carouselData?.currentSelectedPage = currentData?.currentSelectedPage
            }
            currentData?.carouselData?.currentSelectedPage = currentData?.currentSelectedPage
            // The normalised page is pushed to the gallery before setData, so it opens on the
            // stored page rather than the first one.
            carouselGallery?.setCurrentPageValue(getNormalisedCurrentIndex())
            carouselGallery?.setData(currentData?.carouselData)
        } ?: run {
            // With no media, the media container is hidden. The static image is loaded only when
            // imageData is present, so with no imageData the image view keeps its current state.
            mediaContainerViewStub?.visibility = View.GONE
            cardData.imageData?.let {
                imageView?.loadImageAndToggleVisibilityDefault(it, 1.145F)
            }
        }
        // This runs after both branches, so the gallery gradient is hidden whether or not the
        // carousel was used.
        carouselGallery?.setGradientVisibility(View.GONE)
    }

    /**
     * Title and subtitles are each limited to one line and ellipsised at the end. The number
     * passed first to ZTextData.create is 36 for the title and 13 for each subtitle.
     */
    private fun setTitleAndSubtitles(cardData: V2RestaurantCardDataType8) {
        title?.bindTextData(ZTextData.create(
            36, cardData.title, colorRes = com.application.zomato.R.color.sushi_grey_900, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
        ))
        subtitle?.bindTextData(ZTextData.create(
            13, cardData.subtitle1, colorRes = com.application.zomato.R.color.sushi_grey_600, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
        ))
        subtitle2?.bindTextData(ZTextData.create(
            13, cardData.subtitle2, colorRes = com.application.zomato.R.color.sushi_grey_600, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
        ))
        subtitle3?.bindTextData(ZTextData.create(
            13, cardData.subtitle3, colorRes = com.application.zomato.R.color.sushi_grey_600, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
        ))
        subtitle4?.bindTextData(ZTextData.create(
            13, cardData.subtitle4, colorRes = com.application.zomato.R.color.sushi_grey_600, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
        ))
        subtitleImage?.loadImageAndToggleVisibilityDefault(cardData.subtitleImage, null)
        // When subtitle3 has no text, subtitle gets a top margin of extraSpacing. Otherwise the
        // top margin is left to the helper's default. Start and end margins are set in both cases.
        if(cardData.subtitle3?.text.isNullOrEmpty()) {
            subtitle?.setMarginsIfChangedWithDefaults(
                start = extraSpacing,
                end = macroSpacing,
                top = extraSpacing
            )
        } else {
            subtitle?.setMarginsIfChangedWithDefaults(
                start = extraSpacing,
                end = macroSpacing,
            )
        }

        topLeftTag?.run{
            this.bindTagData(cardData.topLeftTag,
                R.color.sushi_black,
                R.color.sushi_white)
            // Alpha is 1 minus the tag's transparency. For example, transparency 0.3 gives alpha
            // 0.7, and a missing value gives full opacity.
            alpha = 1 - (cardData.topLeftTag?.transparency?.toFloat() ?: 0f)
        }
    }

    /**
     * Puts the first two items of imageTagBottomContainer into imageTopContainerView1 and
     * imageTopContainerView2, and the first item of imageTagTopContainer into
     * imageTopContainerView. A slot whose item is absent is hidden, and each item is marked
     * shouldFoldAtStart before it is bound, which changes the data object itself.
     */
    private fun setupImageTags(cardData: V2RestaurantCardDataType8) {
        cardData.imageTagBottomContainer?.takeIf { it.items.isNullOrEmpty().not() }?.run {
            getItemAt(0, items)?.let { item ->
                imageTopContainerView1?.apply {
                    visibility = View.VISIBLE
                    item.shouldFoldAtStart = true
                    setData(item)
                } ?: run {
                    imageTopContainerView1?.visibility = View.GONE
                }
            } ?: run {
                imageTopContainerView1?.visibility = View.GONE
            }
            getItemAt(1, items)?.let { item ->
                imageTopContainerView2?.apply {
                    visibility = View.VISIBLE
                    item.shouldFoldAtStart = true
                    setData(item)
                } ?: run {
                    imageTopContainerView2?.visibility = View.GONE
                }
            } ?: run {
                imageTopContainerView2?.visibility = View.GONE
            }
        } ?: run {
            // A missing container or an empty item list hides both bottom slots.
            imageTopContainerView1?.visibility = View.GONE
            imageTopContainerView2?.visibility = View.GONE
        }

        cardData.imageTagTopContainer?.takeIf { it.items.isNullOrEmpty().not() }?.let {
            getItemAt(0, it.items)?.let { item ->
                imageTopContainerView?.apply {
                    visibility = View.VISIBLE
                    item.shouldFoldAtStart = true
                    setData(item)
                } ?: run {
                    imageTopContainerView?.visibility = View.GONE
                }
            } ?: run {
                imageTopContainerView?.visibility = View.GONE
            }
        } ?: run {
            imageTopContainerView?.visibility = View.GONE
        }
    }

    /**
     * The box is shown only when priceBoxContainer data exists. Its background and border colours
     * fall back to white and grey_200 when the data's colours do not resolve.
     */
    private fun setupPriceContainer(cardData: V2RestaurantCardDataType8) {
        cardData.priceBoxContainer?.let { priceBoxData ->
            priceBoxContainer?.visibility = View.VISIBLE

            priceTitle?.bindTextData(ZTextData.create(
                45, priceBoxData.title, colorRes = com.application.zomato.R.color.sushi_black, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
            ))
            priceSubtitle?.bindTextData(ZTextData.create(
                11, priceBoxData.subtitle, colorRes = com.application.zomato.R.color.sushi_grey_400, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
            ))

            priceBoxContainer?.setRectBackgroundWithDefaults(
                bgColor = resolveColorData(context, priceBoxData.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
                strokeColor = resolveColorData(context, priceBoxData.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } ?: run { priceBoxContainer?.visibility = View.GONE }
    }

    /**
     * Only the first rating item is shown. A null or empty list hides the rating view.
     */
    private fun setupRatingView(cardData: V2RestaurantCardDataType8) {
        cardData.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let { data ->
            ratingSnippet?.visibility = View.VISIBLE
            data.firstOrNull()?.let {
                ratingSnippet?.setRatingSnippetItem(it)
            } ?: run { ratingSnippet?.visibility = View.GONE }
        } ?: run { ratingSnippet?.visibility = View.GONE }
    }


    /**
     * The background and the text of each strip are handled separately. A bgColor with no title
     * still sets a background, and a missing bgColor clears any earlier background.
     */
    private fun setupTopAndBottomContainer(cardData: V2RestaurantCardDataType8){
        cardData.topContainerData?.bgColor?.let {
            topTitle?.let { titleView ->
                setSolidBackgroundWithRadius(
                    radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                    backgroundColor = resolveColorData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_purple_400),
                    view = titleView
                )
            }
        } ?: run { topTitle?.background = null }

        cardData.topContainerData?.title?.let { title->
            topTitle?.apply {
                bindTextData(ZTextData.create(
                    13, title, colorRes = com.application.zomato.R.color.sushi_white, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
                ))
            }
        } ?: run { topTitle?.visibility = View.GONE }

        cardData.bottomContainerData?.bgColor?.let {
            bottomTitle?.let { titleView ->
                setSolidBackgroundWithRadius(
                    radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                    backgroundColor = resolveColorData(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white),
                    view = titleView
                )
            }
        } ?: run { bottomTitle?.background = null }

        // The bottom title lives inside horizontalScrollView, so the scroll view's visibility
        // follows whether a bottom title exists.
        cardData.bottomContainerData?.title?.let { title->
            horizontalScrollView?.visibility = View.VISIBLE
            bottomTitle?.apply {
                bindTextData(ZTextData.create(
                    13, title, colorRes = com.application.zomato.R.color.sushi_blue_500, maxLines = 1, ellipsize = TextUtils.TruncateAt.END
                ))
            }
        } ?: run {
            horizontalScrollView?.visibility = View.GONE
            bottomTitle?.visibility = View.GONE
        }

    }

    override fun onShow() {
        lottieAnimationView?.playAnimation()
    }
    override fun onHide() {
        lottieAnimationView?.pauseAnimation()
    }

    /**
     * Finds every child view once after inflation and inflates the carousel stub at once. It also
     * sets the card's fixed look, which is not data-driven and applies to every bind: elevation,
     * shadow colours, a white rounded background, the toggle's circular backing, the press
     * animation, rounded outlines and clipping.
     */
    override fun onViewInflated(view: View) {
        imageTopContainerView = findViewById(R.id.image_tag_top_container)
        imageTopContainerView1 = findViewById(R.id.image_tag_top_container_1)
        imageTopContainerView2 = findViewById(R.id.image_tag_top_container_2)
        lottieAnimationView = findViewById(R.id.bottom_right_image)
        bottomRightText = findViewById(R.id.bottom_right_text)
        title = findViewById(com.application.zomato.R.id.title)
        subtitle = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        topRightActionContainer = findViewById(R.id.top_right_action_container)
        topRightAction = findViewById(R.id.top_right_action)
        imageView = findViewById(com.application.zomato.R.id.image)
        mediaContainerViewStub = findViewById(R.id.media_container_view_stub)
        ratingSnippet = findViewById(R.id.rating_snippet)
        bottomTitle = findViewById(R.id.bottom_text)
        topTitle = findViewById(R.id.topTitle)
        horizontalScrollView = findViewById(R.id.horizontalScrollVIew)
        topLeftTag = findViewById(R.id.topLeftTag)
        priceBoxContainer = findViewById(R.id.price_box)
        priceTitle = findViewById(R.id.price_title)
        priceSubtitle = findViewById(R.id.price_subtitle)
        subtitleImage = findViewById(R.id.note_image)

        // Must come after mediaContainerViewStub is found, since inflateCarousel reads that field.
        inflateCarousel()

        //setting the background container, inside the main container
        val elevationMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        elevation = elevationMini
        setShadowColors(this, ContextCompat.getColor(context, R.color.color_transparent),ContextCompat.getColor(context, R.color.sushi_grey_600))
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        setSolidBackgroundWithRadius(
            radius = cornerRadius,
            backgroundColor = ContextCompat.getColor(context, R.color.sushi_white),
            view = this
        )

        setCircleStrokeBackground(
            view = topRightActionContainer,
            fillColor = ContextCompat.getColor(context, R.color.sushi_white),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_white),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Clicks on the whole card go through SnippetClickListener, with this view as the first
        // argument.
        setOnClickListener(SnippetClickListener(this, 17))

        // Sends the card's clickAction to the interaction when the media area is clicked.
        mediaContainerViewStub?.setOnClickListener {
            interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
        }
        bottomRightText?.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        // With clipping turned off, children may draw outside their own bounds.
        this.clipChildren = false

        setOutlineWithRadius(
            radius = context.resources.getDimension(R.dimen.sushi_spacing_femto),
            type = 0,
            view = horizontalScrollView
        )
        // Rounds only the bottom corners of the static image and of the top strip, using the
        // card's corner radius.
        setBottomRoundOutline(
            cornerRadius = cornerRadius,
            view = imageView
        )
        setBottomRoundOutline(
            cornerRadius = cornerRadius,
            view = topTitle
        )
    }

    /**
     * Inflates the media stub and stores the container and the carousel found inside it. It also
     * rounds the container's bottom corners, sets a 300 scroll duration and hides both swipe
     * buttons.
     */
    fun inflateCarousel() {
        mediaContainer = mediaContainerViewStub?.inflate() as? FrameLayout
        carouselGallery = mediaContainer?.findViewById(R.id.media)

        setBottomRoundOutline(
            cornerRadius = cornerRadius,
            view = mediaContainer
        )

        carouselGallery?.setCustomScrollDuration(300)
        val leftSwipeButton = mediaContainer?.findViewById<ZIconFontTextView>(R.id.left_swipe_button)
        val rightSwipeButton = mediaContainer?.findViewById<ZIconFontTextView>(R.id.right_swipe_button)
        leftSwipeButton?.visibility = View.GONE
        rightSwipeButton?.visibility = View.GONE
        carouselGallery?.viewPager
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Builds a placeholder card whose height is 0.8 of the screen width. For example, a
     * 1080-pixel-wide screen gives an 864-pixel-tall shimmer, styled with a rounded outline,
     * shadow and elevation like the real card.
     */
    override fun getShimmerView(): View? {
        val root = LayoutInflater.from(context).inflate(R.layout.dummy_res_card_shimmer, this, false)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getScreenWidth() * 0.8).toInt())
        root.layoutParams = params
        setOutlineWithRadius(
            radius = root.resources.getDimension(R.dimen.size_20),
            type = 0,
            view = root
        )
        setShadowColors(
            root,
            ContextCompat.getColor(root.context, R.color.sushi_grey_100),
            ContextCompat.getColor(root.context, R.color.sushi_grey_400)
        )
        root.elevation = root.resources.getDimension(R.dimen.sushi_spacing_mini)
        root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.sushi_white))
        return root
    }

    /**
     * Paints the gradient border only when the stored data has one. It is drawn before
     * super.onDraw, so the view's own content and its children are drawn over it.
     */
    override fun onDraw(canvas: Canvas) {
        val cardData = currentData
        val border = cardData?.border
        if (border != null) {
            // The border box is offset by -picoSpacing at the top and left and is widened by
            // picoSpacing. The default stroke width is nanoSpacing and the corner radii are
            // cornerRadii.
            borderGradient = drawGradientBorder(
                view = this,
                canvas = canvas,
                border = border,
                paint = borderPaint,
                path = clipPath,
                bounds = borderRect,
                gradient = borderGradient,
                defaultStrokeWidth = nanoSpacing,
                corners = cornerRadii,
                top = -picoSpacing,
                left = -picoSpacing,
                width = measuredWidth + picoSpacing
            )
        }

        super.onDraw(canvas)
    }

    /**
     * currentData is replaced even for null input, so a later onDraw sees no border. Non-null data
     * is then bound section by section. setMediaCarousel reads currentData rather than its
     * argument, so the assignment must come first.
     */
    override fun setData(data: V2RestaurantCardDataType8?) {
        currentData = data
        if (data == null) return
        setLottieImage(data)
        setTitleAndSubtitles(data)
        setupTopAndBottomContainer(data)
        setMediaCarousel(data)
        setupRatingView(data)
        // The toggle container is shown only when the data has a topRightToggleButton.
        if (currentData?.topRightToggleButton != null) {
            topRightActionContainer?.visibility = View.VISIBLE
        } else {
            topRightActionContainer?.visibility = View.GONE
        }
        // The interaction is passed as ToggleInteraction only if it implements that interface.
        // Otherwise a null listener is passed.
        SnippetToggleHelper.bindToggleButton(
            button = topRightAction,
            data = currentData?.topRightToggleButton,
            actionListener = interaction as? ToggleInteraction
        )
        setupImageTags(data)
        setupPriceContainer(data)
    }

    /**
     * Callbacks raised by the card: one for clicks on the media area, and one carrying the
     * bottom-right image's clickAction when that image is tapped.
     */
    interface Interaction {
        fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)

        fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)
    }
}
