/*
 * Wraps one menu item row in a highlighted card with a coloured header strip, an optional
 * full-width image and a stroked rounded border. setData stores the data, creates a fresh
 * MenuItemHolder, inflates either the no-image or the with-image item layout into itemContainer,
 * and builds the matching view holder. It then binds the item through that holder and calls
 * setSuperHitData to style the header, image, stepper and borders. setSuperHitData reads
 * currentData and the holder as well as its argument, so it has to run after setData has assigned
 * them. Taps on the full-width image and on the description go to the Interaction given to the
 * constructor.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.UtilityHelpers
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.applyGradientBackgroundWithStroke
import com.zomato.zimageloader.ZImageLoader
import unnamed.CartButtonStyleables

@SuppressLint("ViewConstructor", "AddVMFromInit")
class SuperHitCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<SuperHitMenuItemData> {

    /**
     * Replaced with a new holder on every setData call; setSuperHitData reads the item's media
     * list from it.
     */
    private var menuCartViewModel: MenuItemHolder? = null
    /**
     * Holds the last value passed to setData; setSuperHitData takes card type, image size, stepper
     * settings and header colours from here rather than from its parameter.
     */
    var currentData: SuperHitMenuItemData? = null
    /**
     * A MenuItemViewHolder for full-width image cards and a MenuItemImageViewHolder2 otherwise;
     * setSuperHitData picks the containers and image views to resize by checking which one it is.
     */
    var menuItemWithHolder: MenuItemViewHolder? = null

    /**
     * Screen width minus base spacing on each side; this is the target width of the full-width
     * image request.
     */
    private val fullImageWidth = ViewUtils.getScreenWidth() - 2 * ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val fullImageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_240)
    private val imageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_height_new)
    private val imageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_grid_item_image_width_new)
    private val whiteColor = ResourceHelper.getColor(R.color.sushi_white)
    /**
     * Serves three roles: the stroke width of the header and root borders, and the height trimmed
     * from the bottom of the header outline.
     */
    private val bottomOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val headerCornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14).toFloat()
    private val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()

    val corner: Float
        get() = cornerRadius

    private lateinit var headerLayout: LinearLayout
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var leftImageView: ZRoundedImageView
    private lateinit var leftAnimationView: ZLottieAnimationView
    private lateinit var fullWidthImageView: ZRoundedImageView

    lateinit var rootContainer: LinearLayout
    private lateinit var itemContainer: FrameLayout

    /**
     * Reads rootContainer's measured height, so it is zero until a layout pass has measured the
     * card.
     */
    val superHitCardParentContainer: Int
        get() = rootContainer.measuredHeight

    init {
        // The layout is attached to this view, so the findViewById lookups below only work after
        // this call.
        inflate(context, R.layout.layout_super_hit, this)
        headerLayout = findViewById(R.id.super_hit_header)
        titleView = findViewById(R.id.super_hit_title)
        subtitleView = findViewById(R.id.super_hit_subtitle)
        leftImageView = findViewById(R.id.header_left_image)
        leftAnimationView = findViewById(R.id.header_left_animation)
        fullWidthImageView = findViewById(R.id.superhit_card_full_width_image)
        rootContainer = findViewById(R.id.superHitRootContainer)
        itemContainer = findViewById(R.id.item_container_super_hit)
        // The listener reads currentData when the tap happens, so setting it once here keeps it
        // correct after later setData calls.
        fullWidthImageView?.setOnClickListener {
            interaction.onCarouselItemClicked(
                currentData,
                "added_from_super_hit_card"
            )
        }

        // The outline is a plain rectangle that stops bottomOffset pixels above the view's bottom,
        // so clipping cuts off the lowest strip of the header. For example, with a height of 100
        // px and bottomOffset at 4 px, only rows 0 to 96 are drawn.
        headerLayout?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return

                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height - bottomOffset,
                    0f,
                )
                // Clipping is switched on from inside getOutline, so it takes effect the first
                // time the outline is queried.
                view.clipToOutline = true
            }
        }

    }

    @SuppressLint("CheckResult")
    private fun setSuperHitData(data: SuperHitMenuItemData?) {

        // The header is hidden only when both title and subtitle text are null or empty. The early
        // return then also skips the full-width image, image sizing, stepper layout and all border
        // styling below.
        if (TextUtils.isEmpty(data?.headerData?.title?.text) && TextUtils.isEmpty(data?.headerData?.subtitle1?.text)) {
            headerLayout.visibility = View.GONE
            return
        } else {
            headerLayout.visibility = View.VISIBLE
            data?.headerData?.title?.let { titleData ->
                titleView.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(44, titleData, textColorRes = R.color.sushi_white)
                )
                // If the data gives no letter spacing, the title defaults to 0.4, which the margin
                // shift below then uses.
                if (titleData.letterSpacing == null) {
                    titleView.letterSpacing = 0.4f
                }
            } ?: run { titleView.visibility = View.GONE }

            data?.headerData?.subtitle1?.let { subtitle ->
                subtitleView.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(12, subtitle, textColorRes = R.color.sushi_white)
                )
            } ?: run { subtitleView.visibility = View.GONE }

            // A missing or empty animation URL shows the static header image and stops any running
            // animation; otherwise the Lottie view replaces the image.
            if (data?.headerData?.image?.animationData?.url.isNullOrEmpty()) {
                leftImageView.visibility = View.VISIBLE
                leftAnimationView.cancelAnimation()
                leftAnimationView.visibility = View.GONE
                data?.headerData?.image?.url
                leftImageView.loadImageAndToggleVisibilityDefault(data?.headerData?.image, 1f)
            } else {
                leftImageView.visibility = View.GONE
                leftAnimationView.visibility = View.VISIBLE
                // Load Lottie animation from URL
                data?.headerData?.image?.animationData?.let {
                    leftAnimationView.setAnimationFromUrl(it.url)
                    // When repeat is false the animation plays once (0 repeats). When repeat is
                    // null or true it uses repeatCount, or loops forever if that is null; for
                    // example, repeat null with repeatCount 3 gives 3.
                    leftAnimationView.repeatCount =
                        if (it.repeat != false) it.repeatCount?.toInt() ?: LottieDrawable.INFINITE else 0
                    leftAnimationView.repeatMode = LottieDrawable.RESTART
                    leftAnimationView.playAnimation()
                }
            }
        }
        // Shift the title by its letter spacing so the spaced text stays visually aligned
        val dpVal = if (titleView.letterSpacing != 0f) {
            // For a spacing of 0.4 this gives (0.4 - 0.05) * -10 = -3.5 dp, converted to pixels,
            // which is a negative margin. A spacing of 0.05 gives 0.
            getDensityPixels((titleView.letterSpacing - 0.05f) * -10)
        } else {
            0
        }
        titleView.setMarginsIfChangedWithDefaults(dpVal)
        (
                if(menuItemWithHolder is MenuItemImageViewHolder2){
                    (menuItemWithHolder as? MenuItemImageViewHolder2)
                        ?.itemView
                        ?.findViewById<LinearLayout>(R.id.root_container)
                }else{
                    // The with-image holder's root_container or the other holder's base_container
                    // gets base spacing on the left and right and femto spacing at the bottom.
                    menuItemWithHolder?.itemView?.findViewById<ConstraintLayout>(R.id.base_container)}
                )?.setMarginsFromDimensWithDefaults(
                        right = R.dimen.sushi_spacing_base,
                        bottom = R.dimen.sushi_spacing_femto,
                        left = R.dimen.sushi_spacing_base,
                    )
        // The card type is compared ignoring case; a null cardType is not equal, so it falls to
        // the normal-card branch.
        if (currentData?.cardType.equals("full_width_image_card", true)) {
            fullWidthImageView.visibility = View.VISIBLE
            // The image turns grey exactly when the holder's out-of-stock tag is visible, and the
            // filter is cleared otherwise, so a reused view never keeps an old filter.
            val outOfStock = menuItemWithHolder?.outOfStockTag?.visibility == View.VISIBLE
            if (outOfStock) {
                applyImageFilter(fullWidthImageView, 
                    ImageFilter(
                        "grayscale",
                        null
                    )
                )
            } else {
                applyImageFilter(fullWidthImageView, null)
            }

            // Takes the first media entry whose payload is ImageData; if there is none, imageData
            // and its URL stay null.
            val imageData =
                menuCartViewModel?.menuItemData?.media?.firstOrNull { it.mediaData is ImageData }?.mediaData as? ImageData
            // fullImage gets the grid-size params. customImage is the same URL with its crop param
            // removed for CENTER_INSIDE images. fullScreenImage appends the larger card size on
            // top of fullImage.
            val fullImage = OrderUtils.appendImageParams(
                imageHeight,
                imageWidth,
                imageData?.url
            )
            val customImage = if (imageData?.scaleType == ScaleType.CENTER_INSIDE) {
                ViewStyleUtils.removeCropQueryParam(fullImage)
            } else {
                fullImage
            }
            val fullScreenImage =
                OrderUtils.appendImageParams(
                    fullImageHeight,
                    fullImageWidth,
                    fullImage
                )
            // Loads the large bitmap with the grid-size image as a thumbnail and a grey
            // placeholder. If any Throwable is raised, it falls back to a rounded load of
            // customImage at the full card size.
            try {
                UtilityHelpers.getImageLoaderForView(fullWidthImageView).asBitmap()
                    .load(fullScreenImage)
                    .thumbnail(
                        UtilityHelpers.getImageLoaderForView(fullWidthImageView).asBitmap().load(customImage)
                    )
                    .placeholder(
                        CartButtonStyleables.getPlaceholderDrawable(
                            fullWidthImageView.context,
                            R.color.sushi_grey_200
                        )
                    )
                    .into(fullWidthImageView)
            } catch (e: Throwable) {
                ZImageLoader.loadRounded(
                    fullWidthImageView,
                    customImage,
                    ZImageLoader.ImageSize(fullImageWidth, fullImageHeight),
                    CartButtonStyleables.getPlaceholderDrawable(
                        fullWidthImageView.context,
                        R.color.sushi_grey_200
                    )
                )
            }
        } else {
            fullWidthImageView.visibility = View.GONE
        }

        // The stepper's top margin and width are read before they are overwritten so the normal
        // branch below can restore them. A non-null imageSize sets the same width and height on
        // the image and its border; a null one writes back their current values.
        val normalStepperMarginTop =
            (menuItemWithHolder?.dishStepperContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageView?.layoutParams?.width =
            currentData?.imageSize ?: (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageView?.layoutParams?.width!!
        (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageView?.layoutParams?.height =
            currentData?.imageSize ?: (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageView?.layoutParams?.height!!
        (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageBorder?.layoutParams?.width =
            currentData?.imageSize ?: (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageBorder?.layoutParams?.width!!
        (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageBorder?.layoutParams?.height =
            currentData?.imageSize ?: (menuItemWithHolder as? MenuItemImageViewHolder2)?.imageBorder?.layoutParams?.height!!
        val normalStepperContainerWidth =
            menuItemWithHolder?.dishStepperContainer?.layoutParams?.width

        // The stepper size type changes only when the data supplies one.
        currentData?.stepperSize?.let { stepperSize ->
            menuItemWithHolder?.dishStepper?.setZStepperSizeType(stepperSize)
        }
        // Bottom tags are always hidden inside this card.
        menuItemWithHolder?.bottomTagsContainer?.visibility = View.GONE

        // With no media, or on a full-width card, the stepper wraps its content with no top margin
        // and a negative base right margin. Otherwise it takes the data's width, or the width
        // captured above, and gets its earlier top margin back.
        if (menuCartViewModel?.menuItemData?.media?.isEmpty() == true ||
            currentData?.cardType.equals("full_width_image_card", true)) {
            menuItemWithHolder?.dishStepperContainer?.layoutParams?.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            menuItemWithHolder?.dishStepperContainer?.setMarginsFromDimensWithDefaults(
                top = R.dimen.dimen_0,
                right = R.dimen.sushi_spacing_base_negative,
            )
        } else {
            menuItemWithHolder?.dishStepperContainer?.layoutParams?.width =
                currentData?.stepperContainerWidth ?: normalStepperContainerWidth!!
            menuItemWithHolder?.dishStepperContainer?.setMarginsWithDefaults(
                top = normalStepperMarginTop
            )
        }

        // Resolves in this order: bgColor, then the first gradient colour, then pink. The result
        // is the stroke colour for both the header and the root border.
        val color = context.resolveColorData(currentData?.headerData?.bgColor)
            ?: context.resolveColorData(
                currentData?.headerData?.gradientBgColors?.colors?.let { CommonExtensions.getOrNull(0, it) }
            )
            ?: ResourceHelper.getColor(R.color.sushi_pink_800)

        // The gradient branch runs when gradientBgColors is present and its colour list is null,
        // empty, or has more than one entry. A single-colour list, for example [A], falls to the
        // solid branch and is filled with A.
        headerLayout.let { headerLayout ->
            if (currentData?.headerData?.gradientBgColors != null &&
                (CommonExtensions.isNullOrEmpty(currentData?.headerData?.gradientBgColors?.colors) ||
                        (currentData?.headerData?.gradientBgColors?.colors!!.size > 1))
            ) {

                headerLayout.applyGradientBackgroundWithStroke(
                    gradientBgColors = currentData?.headerData?.gradientBgColors!!,
                    floatArrayOf(
                        headerCornerRadius,
                        headerCornerRadius,
                        headerCornerRadius,
                        headerCornerRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    ),
                    GradientDrawable.Orientation.LEFT_RIGHT, // Set the gradient orientation
                    color,
                    bottomOffset
                )
            } else {
                // The fill colour resolves in the opposite order to color: first gradient colour,
                // then bgColor, then pink.
                val borderColor = headerLayout.context.resolveColorData(
                    currentData?.headerData?.gradientBgColors?.colors?.let { CommonExtensions.getOrNull(0, it) }
                ) ?: headerLayout.context.resolveColorData(
                    currentData?.headerData?.bgColor
                ) ?: ResourceHelper.getColor(R.color.sushi_pink_800)

                // Only the top corners are rounded, so the header's bottom edge meets the item
                // area square.
                headerLayout.setStrokedRoundedBackground(
                    bgColor = borderColor,
                    cornerRadii = floatArrayOf(
                        headerCornerRadius, headerCornerRadius, // Top-left
                        headerCornerRadius, headerCornerRadius, // Top-right
                        0f, 0f, // Bottom-right
                        0f, 0f  // Bottom-left
                    ),
                    strokeColor = color,
                    strokeWidth = bottomOffset
                )
            }
        }

        // The outline clips children to the rounded shape, while the background draws a white fill
        // with all eight radii and a stroke of bottomOffset width in the header colour.
        rootContainer.setRoundOutlineBoth(cornerRadius)
        rootContainer.setStrokedRoundedBackground(
            whiteColor,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            color,
            bottomOffset
        )
    }

    /**
     * The order is fixed: store the data, build a fresh holder and item view, bind the item, then
     * style it through setSuperHitData.
     */
    override fun setData(data: SuperHitMenuItemData?) {
        this.currentData = data

        // Each call discards the previous holder and item view, so no state from an earlier bind
        // carries over.
        this.menuCartViewModel = MenuItemHolder()
        // Clearing first keeps exactly one item view in the container across repeated binds.
        itemContainer.removeAllViews()

        if (currentData?.cardType.equals("full_width_image_card", true)) {
            val customView =
                LayoutInflater.from(context).inflate(
                    R.layout.layout_menu_item_no_image,
                    itemContainer,
                    false
                )
            // Full-width cards use the no-image layout because fullWidthImageView shows the
            // picture instead.
            menuItemWithHolder = MenuItemViewHolder(customView, menuCartViewModel!!, interaction)
            itemContainer.addView(customView)
        } else {
            val customView =
                LayoutInflater.from(context).inflate(
                    R.layout.layout_menu_item_with_image,
                    itemContainer,
                    false
                )
            menuItemWithHolder = MenuItemImageViewHolder2(customView, menuCartViewModel!!, interaction)
            itemContainer.addView(customView)
        }

        // The old listener is cleared before the new one is set. The new listener reads
        // currentData at tap time and fires only for a non-empty description.
        menuItemWithHolder?.descriptionText?.setOnClickListener(null)
        menuItemWithHolder?.descriptionText?.setOnClickListener {
            currentData?.desc?.let {
                if (!it.isEmpty()) {
                    // GUESS: the description tap is the listener's description click.
                    interaction.onMenuItemDescClicked(currentData)
                }
            }
        }

        // Binding runs before setSuperHitData, which reads holder state such as the out-of-stock
        // tag and the stepper layout params, so it sees the state that binding left.
        menuItemWithHolder?.bindMenuItem(currentData)
        setSuperHitData(data)
        menuItemWithHolder?.shouldPostViewedEvent = true
    }

    /**
     * Adds a viewed callback on top of the carousel item callbacks, and also gets the default
     * image-tap handling below.
     */
    interface Interaction : MenuItemImageViewHolder2.CarouselItemCallbacks {
        fun onSuperHitCarouselItemViewed(
            data: SuperHitMenuItemData,
            action: String
        )

        /**
         * A tap on the card's full-width image: the item is opened as an image tap, with [source]
         * kept as the item's dish-modification source. No position is known, so -1 is passed.
         */
        fun onCarouselItemClicked(itemData: com.library.zomato.ordering.menucart.rv.data.MenuItemData?, source: String) {
            // A null item is ignored, so a tap before any data is set does nothing.
            itemData ?: return
            itemData.sourceForDishModification = source
            onMenuItemImageClicked(itemData, -1, false)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
