/*
 * Binds a menu item row whose dish image can switch between a small collapsed thumbnail and a wide
 * expanded banner, and rearranges the row around it. When the item has an image, bindMenuItem
 * decides whether it starts expanded and calls expandImage or collapseImage. Those methods resize
 * the border, update the MenuItemDataWithImage isExpanded flag and start an animated transition on
 * the root container before calling updateImageSize. updateImageSize loads the image at the chosen
 * size and calls applyLayoutMode, which reorders the image and text blocks and makes the root
 * vertical when expanded or horizontal when collapsed. The same bind also sets up an image tag, a
 * multi-image indicator, the calorie card and a restaurant logo.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.AddClickListener
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.library.zomato.ordering.utils.UtilityHelpers
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader
import unnamed.CartButtonStyleables

/**
 * Takes the carousel-aware listener, keeps it as listener and also passes it to MenuItemViewHolder
 * as its interaction listener.
 */
open class MenuItemImageViewHolder2(
    itemView: View,
    viewModel: MenuItemHolder,
    val listener: CarouselItemCallbacks?
) : MenuItemViewHolder(itemView, viewModel, listener) {
    /**
     * Gives the superclass the layout's base_container view as the holder's base container.
     */
    override fun getBaseContainer(): ViewGroup {
            return baseContainer2
        }
    override fun getDescriptionPadding(): Float =
        ResourceHelper.getDimension(R.dimen.v2_menu_item_image_description_padding)
    /**
     * The expanded image spans the screen minus the page side spacing on both sides. For a 1080 px
     * screen with 48 px spacing this is 1080 - 96 = 984 px. It is read once, when the holder is
     * built.
     */
    val expandedWidth =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).let {
            ViewUtils.getScreenWidth() - (it * 2)
        }
    /**
     * A fixed dimension that, together with expandedWidth, sets the expanded aspect ratio in
     * updateImageSize.
     */
    val expandedHeight =
        ResourceHelper.getDimensionPixelOffset(R.dimen.expanded_image_menu_item)
    /**
     * The collapsed size is used for the border in collapseImage, and for the image and its URL in
     * updateImageSize when not expanding.
     */
    val collapsedHeight = ResourceHelper
        .getDimensionPixelOffset(R.dimen.v17_menu_grid_item_image_height)
    val collapsedWidth = ResourceHelper
        .getDimensionPixelOffset(R.dimen.v17_menu_grid_item_image_width)
    /**
     * The grid sizes only feed the shrinked dimensions in updateImageSize when collapsing.
     */
    private val gridHeight = ResourceHelper
        .getDimensionPixelOffset(R.dimen.menu_grid_item_image_height_new)
    private val gridWidth = ResourceHelper
        .getDimensionPixelOffset(R.dimen.menu_grid_item_image_width_new)
    /**
     * applyLayoutMode changes the order of this root's first child and its orientation, and the
     * transition set is started on it.
     */
    private val rootContainer = itemView.findViewById<LinearLayout>(R.id.root_container)
    /**
     * Typed as View, so image loading, aspect ratio and scale type only take effect when the
     * inflated view is a ZRoundedImageView.
     */
    val imageView = itemView.findViewById<View>(R.id.image_view)
    val calorieInfoCard =
        itemView.findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout)
    /**
     * The stepper container's width, gravity and margins are rewritten on every size or layout
     * change.
     */
    val dishStepperContainer2 =
        itemView.findViewById<LinearLayout>(R.id.dish_stepper_container)
    private val topTextContainer =
        itemView.findViewById<LinearLayout>(R.id.top_text_container)
    private val imageTagContainer =
        itemView.findViewById<LinearLayout>(R.id.image_tag)
    private val imageTagText = itemView.findViewById<ZTextView>(R.id.image_tag_text)
    private val baseContainer2: LinearLayout = itemView.findViewById(R.id.base_container)
    private val textContainer = itemView.findViewById<LinearLayout>(R.id.text_container)
    private val belowTagsContainer = itemView.findViewById<LinearLayout>(R.id.ll_below_tags)
    /**
     * imageBorder, multiImageIndicator and cardView are nullable, so every use of them goes
     * through a safe call.
     */
    val imageBorder: LinearLayout? = itemView.findViewById(R.id.image_border)
    private val multiImageIndicator: ZRoundedImageView? = itemView.findViewById(R.id.multi_image_indicator)
    private val cardView: CardView? = itemView.findViewById(R.id.cardView)
    private val resLogo: ZRoundedImageView = itemView.findViewById(R.id.res_logo)
    /**
     * Captured once at construction. updateImageSize changes this same params object and assigns
     * it back to the image view.
     */
    val imageLayoutParams = imageView.layoutParams
    /**
     * Filled in init and reused for every expand and collapse animation.
     */
    private val transitionSet = androidx.transition.TransitionSet()

    companion object {
        // Used as the zero layout weight for the text container in grid mode.
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Adds carousel tap, swipe and impression events and an image-click event to the base
     * interaction listener.
     */
    interface CarouselItemCallbacks : MenuItemViewHolder.MenuItemInteractionListener {
        fun onMenuCarouselItemTap(
            itemData: MenuItemDataWithCarousel?,
            position: Int,
            isItemTap: Boolean
        )
        fun onMenuCarouselItemSwiped(
            itemData: MenuItemDataWithCarousel?,
            position: Int
        )
        fun onMenuCarouselItemImpression(
            itemData: MenuItemDataWithCarousel?,
            carouselPosition: Int,
            visible: Boolean
        )

        fun onMenuItemImageClicked(
            itemData: MenuItemData?,
            itemPosition: Int,
            useExpandedTransition: Boolean
        )
    }

    /**
     * Runs once per holder, so the border style, click listener and transition set are shared by
     * every item later bound to it.
     */
    init {
        // Styles the optional border with transparent and grey_300 colors, the shared extra
        // spacing and a half-dp dimension. Binds never restyle it.
        imageBorder?.setRectBackgroundWithDefaults(ResourceHelper.getColor(R.color.color_transparent), MenuCartUIHelper.extraSpacing, ResourceHelper.getColor(R.color.sushi_grey_300), ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp))
        // The listener is attached once. Whether a touch reaches it on a given bind depends on the
        // isClickable value set in bindMenuItem, because a non-clickable view does not handle
        // click touches.
        imageView.setOnClickListener(AddClickListener(this, 29))
        // The bounds change uses a decelerating interpolator, so the resize slows as it settles.
        val interpolatedTransition: androidx.transition.Transition = androidx.transition.ChangeBounds().apply {
            setInterpolator(DecelerateInterpolator())
        }
        val halfDurationTransition: androidx.transition.Transition = androidx.transition.Fade(2)
        // The bounds change lasts 225 ms and the fade half of that, 112 ms after Long division.
        // Because a set plays its transitions together by default, the fade finishes midway
        // through the resize.
        interpolatedTransition.setDuration(225L)
        halfDurationTransition.setDuration(225L / 2)
        // Both transitions go into one set, which is started on rootContainer before each animated
        // size change.
        transitionSet.addTransition(interpolatedTransition)
        transitionSet.addTransition(halfDurationTransition)
    }

    /**
     * Runs the superclass bind first, then layers the image, tag, indicator and logo state on top.
     * The branches below set both visible and gone states, so a recycled holder does not keep the
     * last item's look.
     */
    override fun bindMenuItem(data: MenuItemData?) {
        super.bindMenuItem(data)

        // A null description clears whatever the recycled view held for its previous item.
        itemView.contentDescription = data?.contentDescription?.accessibilityTextToRead
        // Expanded only when the item is both expandable and marked expanded. A null item counts
        // as collapsed.
        val isExpanded = data?.imageExpandable == true && data.imageExpanded
        // With no interaction listener, item details default to shown for any non-null item.
        val hasItemDetails = data != null && (interactionListener?.shouldShowItemDetails(data) ?: true)

        // An expandable item with details hidden gives clickable true and collapseIfClick true. A
        // non-expandable item with details shown gives clickable true and collapseIfClick false.
        val isImageClickable = data?.imageExpandable == true || hasItemDetails
        val collapseIfClick = data?.imageExpandable == true && !hasItemDetails
        // This branch reads viewModel.menuItemData rather than the data argument, both for the
        // show check and for the image below.
        if (viewModel.menuItemData?.showImage == true && !TextUtils.isEmpty(viewModel.menuItemData?.imageUrl)) {
            // collapseIfClick is passed as closeCategoriesMenuIfClick, so the extra opposite-size
            // request in updateImageSize happens only for expandable items without details.
            if (isExpanded) {
                expandImage(collapseIfClick)
            } else {
                collapseImage(collapseIfClick)
            }
            // First media entry that carries an image.
            val imageData = viewModel.menuItemData?.media
                ?.firstOrNull { it.mediaData is ImageData }?.mediaData as? ImageData
            // The target is 40 percent of screen height by the full screen width. On a 2000 x 1080
            // screen that is 800 x 1080.
            val imageUrl = OrderUtils.appendImageParams(
                ViewUtils.getScreenHeight() * 40 / 100,
                ViewUtils.getScreenWidth(),
                imageData?.url
            )
            // Requests the same image at that size, fitting it whole for CENTER_INSIDE items and
            // cropping it otherwise.
            ZImageLoader.loadWithScale(
                imageUrl,
                8,
                if (imageData?.scaleType == ScaleType.CENTER_INSIDE)
                    ImageView.ScaleType.FIT_CENTER
                else
                    ImageView.ScaleType.CENTER_CROP,
                ZImageLoader.ImageSize(
                    ViewUtils.getScreenWidth(),
                    ViewUtils.getScreenHeight() * 40 / 100
                )
            )
            imageView.visibility = View.VISIBLE
            imageBorder?.visibility = View.VISIBLE
        } else {
            // With no image, the row is forced into the horizontal list layout before the image
            // and border are hidden.
            applyLayoutMode(false)
            imageView.visibility = View.GONE
            imageBorder?.visibility = View.GONE
        }
        // Applied on every bind, so an item with neither expansion nor details leaves the image
        // unclickable even though its listener is still attached.
        imageView.isClickable = isImageClickable

        (data?.imageTag?.takeIf { TextUtils.isEmpty(it.tagText?.text).not() })?.let { tag ->
            imageTagContainer?.visibility = View.VISIBLE

            // The tag is bound only when its text is non-empty. Otherwise the whole tag container
            // is hidden below.
            imageTagText.bindTextDataWithDefaults(
                ZTextData.create(
                    31,
                    tag.tagText
                )
            )

            imageTagText.compoundDrawablePadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // The radius comes from the macro spacing, and bottom-right corners use twice this
            // value.
            val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            // When a gradient is present, it is used instead of the flat tag color.
            tag.gradientColorData?.let { colorData ->
                val drawable = colorData.getLinearGradientColorDrawable(imageTagContainer.context)
                // The eight values are x,y pairs for top-left, top-right, bottom-right and
                // bottom-left. So the top-left corner uses radius, the bottom-right uses twice
                // radius, and the other two stay square.
                drawable?.cornerRadii = floatArrayOf(radius, radius, 0F, 0F, radius * 2, radius * 2,0F, 0F)
                imageTagText.background = drawable

            } ?: run {
                // The flat color falls back to sushi_black when tagColorData gives no color.
                val bgColor = getColorWithTransparency(imageTagContainer.context, tag.tagColorData) ?: ResourceHelper.getColor(R.color.sushi_black)
                // Uses the same corner shape as the gradient case, with zero for the two trailing
                // arguments.
                imageTagText.setStrokedRoundedBackground(
                    bgColor,
                    floatArrayOf(radius, radius, 0F, 0F, radius * 2, radius * 2, 0F, 0F),
                    0,
                    0
                )
            }
        } ?: run {
            // Hidden when the tag is missing or its text is empty.
            imageTagContainer?.visibility = View.GONE
        }

        // Secondary tag slugs are set into the superclass's container on every bind, including
        // when they are null.
        setTagSlugs(data?.secondarytagSlugs, secondaryTagSlugsContainer)

        // The indicator needs a non-empty media list and an identifier image, and it appears only
        // for more than one media entry. With three entries it is loaded and shown; with one it is
        // hidden.
        if (!CommonExtensions.isNullOrEmpty(viewModel.menuItemData?.media) && viewModel.menuItemData?.multiImageIdentifier != null) {
            if (viewModel.menuItemData!!.media!!.size > 1) {
                multiImageIndicator?.visibility = View.VISIBLE
                viewModel.menuItemData?.multiImageIdentifier?.let {
                    multiImageIndicator?.loadZImage(
                        ZImageData.create(
                            it
                        )
                    )
                }
            } else {
                multiImageIndicator?.visibility = View.GONE
            }
        } else {
            multiImageIndicator?.visibility = View.GONE
        }

        // The sub-restaurant logo is styled into the card at size_42, and only when the layout
        // includes cardView.
        cardView?.let {
            ViewStyleUtils.applyImageContainerStyle(
                resLogo,
                it,
                viewModel.menuItemData?.subResLogo,
                R.dimen.size_42
            )
        }
    }

    /**
     * The border is resized only when the flag reads true. Either way the flag ends up
     * false and the calorie card is hidden.
     */
    fun collapseImage(closeCategoriesMenuIfClick:Boolean) {
        // Along with the border, the text container's start margin goes back to zero, undoing the
        // base spacing that expandImage adds.
        if ((viewModel.menuItemData as? MenuItemDataWithImage)?.isExpanded == true) {
            val layoutParam = imageBorder?.layoutParams
            layoutParam?.width = collapsedWidth
            layoutParam?.height = collapsedHeight
            textContainer?.setMarginsFromDimensWithDefaults(
                start = R.dimen.zerodp
            )
        }
        (viewModel.menuItemData as? MenuItemDataWithImage)?.isExpanded = false
        // The calorie card belongs only to the expanded state.
        calorieInfoCard.visibility = View.GONE
        // The delayed transition must begin before updateImageSize changes bounds, so the set
        // records the old layout and animates to the new one.
        androidx.transition.TransitionManager.beginDelayedTransition(rootContainer, transitionSet)
        updateImageSize(false, closeCategoriesMenuIfClick)
    }

    /**
     * Unlike collapseImage, this method stops early for items that are not expandable, after the
     * flag and calorie card have already been updated.
     */
    fun expandImage(closeCategoriesMenuIfClick:Boolean) {
        var imageData = viewModel.menuItemData as? MenuItemDataWithImage
        // Only an explicit false triggers a resize. A null flag, as for items that are not
        // MenuItemDataWithImage, skips the border and margin change.
        if (imageData?.isExpanded == false) {
            val layoutParam = imageBorder?.layoutParams
            layoutParam?.width = expandedWidth
            layoutParam?.height = expandedHeight
            textContainer?.setMarginsFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_base
            )
        }
        (viewModel.menuItemData as? MenuItemDataWithImage)?.isExpanded = true
        viewModel.menuItemData?.let { data ->
            if (data is MenuItemDataWithImage && data.showCalorieTag == true) {
                // A new size listener bound to this holder is attached on each expand.
                calorieInfoCard.setListener(CalorieInfoSizeListener(this))
                calorieInfoCard.visibility = View.VISIBLE

                val calorieTagTitle = data.calorieTagTitle
                val calorieTagSubtitle = data.calorieTagSubtitle
                // When both texts are null, the card keeps the title and subtitle it last showed.
                if (calorieTagTitle != null || calorieTagSubtitle != null) {
                    calorieInfoCard.titleView?.text = calorieTagTitle
                    calorieInfoCard.subtitleView?.text = calorieTagSubtitle
                }
                calorieInfoCard.setType(CalorieInfoCardView.Size.MEDIUM)
            }
        }
        // Non-expandable items return here without starting the transition or updating the image
        // size.
        if(viewModel.menuItemData?.imageExpandable != true){
            return
        }
        androidx.transition.TransitionManager.beginDelayedTransition(rootContainer, transitionSet)
        updateImageSize(true, closeCategoriesMenuIfClick)
    }

    /**
     * Grid mode is the vertical image-over-text arrangement that updateImageSize asks for when
     * expanding. List mode is the horizontal arrangement it asks for when collapsing.
     */
    fun applyLayoutMode(inGridMode: Boolean) {
        val containerView = rootContainer.getChildAt(0)
        // Moves the first child to the end when it is in the wrong place: grid mode needs
        // text_container not to be first, and list mode needs it first. With the two blocks this
        // swaps their order; a matching order is left alone.
        if ((inGridMode && containerView.id == R.id.text_container) ||
            (inGridMode.not() && containerView.id != R.id.text_container)) {
            rootContainer.removeViewAt(0)
            rootContainer.addView(containerView)
        }
        // Update stepper.
        dishStepperContainer2.layoutParams.let {
            // Gravity is set only on LinearLayout params. Assigning the params back on the next
            // line lays the view out again, which also applies the width that updateImageSize
            // wrote.
            if (it is LinearLayout.LayoutParams) {
                it.gravity = if (inGridMode) Gravity.END else Gravity.CENTER
            }
            dishStepperContainer2.layoutParams = it
        }

        // In grid mode the text block spans the full width with zero weight.
        if (inGridMode) {

            (LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, ZERO_VALUE.toFloat())).apply {
                topMargin =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }.also { textContainer.layoutParams = it }

            // The tag container is copied into a local so the null check holds for the margin
            // call.
            val topTags = topTagsContainer
            if(topTags != null){
                // The stepper's top margin clears the top tags. With dimen_14 at 42 px and tags
                // measuring 60 px, the stepper starts 102 px down.
                dishStepperContainer2.setMarginsIfChangedWithDefaults(
                    top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14) + ViewStyleUtils.measureViewHeight(
                        containerView.context,
                        topTagsContainer,
                        0
                    ),
                    bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                )
            }
            // The text's top margin is dimen_12 minus the stepper's measured height and top
            // margin, which pulls the text up beside the stepper. With 36 px, a 96 px stepper and
            // a 102 px margin, it is 36 - 198 = -162 px.
            textContainer.setMarginsIfChangedWithDefaults(
                top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12) - (ViewStyleUtils.measureViewHeight(
                    containerView.context,
                    dishStepperContainer2,
                    0
                ) + dishStepperContainer2.let { it.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }  })
            )

            // A hidden stepper leaves the tags only a small end gap. Otherwise their end margin
            // equals the grid image width, keeping room for the stepper column.
            if(viewModel.menuItemData?.stepper?.shouldHide == true){
                belowTagsContainer.setMarginsFromDimensWithDefaults(
                    end = R.dimen.snippets_between_spacing
                )
            } else {
                belowTagsContainer.setMarginsFromDimensWithDefaults(
                    end = R.dimen.menu_grid_item_image_width_new
                )
            }
        } else {
            // The stepper sits flat only when it is hidden and the item is explicitly in stock.
            // Out-of-stock, unknown-stock or visible steppers get a negative size22 top margin
            // that lifts them up.
            if (viewModel?.menuItemData?.stepper?.shouldHide == true) {
                if (viewModel?.menuItemData?.outOfStock == false) {
                    dishStepperContainer2.setMarginsIfChangedWithDefaults(
                        top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
                        bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    )
                } else {
                    dishStepperContainer2.setMarginsIfChangedWithDefaults(
                        top = -ResourceHelper.getDimensionPixelOffset(R.dimen.size22),
                        bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    )
                }
            } else {
                dishStepperContainer2.setMarginsIfChangedWithDefaults(
                    top = -ResourceHelper.getDimensionPixelOffset(R.dimen.size22),
                    bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                )
            }
            // The top text and below-tag rows get small end gaps in the horizontal layout.
            topTextContainer.setMarginsFromDimensWithDefaults(
                end = R.dimen.sushi_spacing_micro
            )
            belowTagsContainer.setMarginsFromDimensWithDefaults(
                end = R.dimen.sushi_spacing_femto
            )
            (LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)).apply {
                // A zero width with weight 1 lets the text block take all the horizontal space
                // left beside the image.
                topMargin =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }.also { textContainer.layoutParams = it }
        }

        // Switch orientation.
        rootContainer.orientation = if (inGridMode) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }

    /**
     * Picks target sizes for the requested state, adjusts the stepper, loads the image into the
     * view at that size and rearranges the layout. When asked, it also requests the image at the
     * opposite state's size.
     */
    open fun updateImageSize(expand: Boolean, closeCategoriesMenu:Boolean) {
        // These locals shadow the fields. Expanding keeps the expanded size and collapsing swaps
        // in the collapsed size, so the rest of the method works from one pair in both cases.
        val expandedHeight = if (expand) this.expandedHeight else collapsedHeight
        val expandedWidth = if (expand) this.expandedWidth else collapsedWidth
        // The shrinked pair is the expanded size when expanding and the grid size otherwise.
        val shrinkedHeight = if (expand) expandedHeight else gridHeight
        val shrinkedWidth = if (expand) expandedWidth else gridWidth

        if (expand) {
            // -2 is WRAP_CONTENT, so the expanded stepper sizes to its content and sits at the
            // end.
            dishStepperContainer2.layoutParams.width = -2
            dishStepperContainer2.gravity = Gravity.END
        } else {
            // When collapsed, the stepper matches the collapsed image width and is centered under
            // the image.
            dishStepperContainer2.layoutParams.width =
                ResourceHelper.getDimensionPixelOffset(R.dimen.v17_menu_grid_item_image_width)
            dishStepperContainer2.gravity = Gravity.CENTER
        }

        // First media entry that carries an image.
        val imageData = viewModel.menuItemData?.media
            ?.firstOrNull { it.mediaData is ImageData }?.mediaData as? ImageData
        // Loads the raw image data first. The sized request further down then loads into the same
        // view.
        if (imageData != null) {
            (imageView as? ZRoundedImageView).loadZImage(ZImageData.create(imageData))
        }
        (imageView as? ZRoundedImageView)?.aspectRatio =
            if (expand) expandedWidth.toFloat() / expandedHeight else 1F

        OrderUtils.appendImageParams(
            shrinkedHeight,
            shrinkedWidth,
            imageData?.url
        )

        // Passing expand gives an expanded image the vertical grid arrangement and a collapsed one
        // the horizontal list arrangement.
        applyLayoutMode(expand)

        imageData?.placeHolderColor

        val scaleType = imageData?.scaleType
        val imageUrl = imageData?.url
        val shrinkedImage = (imageView as? ZRoundedImageView)

        // Everything in this block needs the image view to be a ZRoundedImageView.
        shrinkedImage?.let {
            imageLayoutParams.apply {
                // Changes the shared params captured at construction and assigns them back, so the
                // new size is laid out.
                height = expandedHeight
                width = expandedWidth
            }
            shrinkedImage.layoutParams = imageLayoutParams
            shrinkedImage.contentDescription = viewModel?.menuItemData?.name
            // Grayscale follows the out-of-stock tag's visibility. The null filter clears
            // grayscale left by a previous item on a recycled view.
            if (outOfStockTag?.visibility == View.VISIBLE) {
                applyImageFilter(shrinkedImage, ImageFilter("grayscale", null))
            } else {
                applyImageFilter(shrinkedImage, null)
            }

            // For CENTER_INSIDE images the crop parameter is removed, so the thumbnail shows the
            // whole image.
            var placeholderUrl =
                if (scaleType == ScaleType.CENTER_INSIDE) ViewStyleUtils.removeCropQueryParam(
                    imageUrl
                ) else imageUrl
            // The full image URL is sized to the current state, expanded or collapsed.
            var elaboratedImageUrl = if (expand) {
                OrderUtils.appendImageParams(
                    expandedHeight,
                    expandedWidth,
                    imageUrl
                )
            } else {
                OrderUtils.appendImageParams(
                    collapsedHeight,
                    collapsedWidth,
                    imageUrl
                )
            }

            (imageView as? ZRoundedImageView)?.scaleType =
                if (scaleType == ScaleType.CENTER_INSIDE) {
                    ImageView.ScaleType.FIT_CENTER
                } else ImageView.ScaleType.CENTER_CROP
            // The sized image loads as a bitmap, with the placeholder URL as its thumbnail and a
            // grey_200 placeholder until either arrives.
            try {
                val imageLoader = UtilityHelpers.getImageLoaderForView(shrinkedImage)
                    .asBitmap()
                    .load(elaboratedImageUrl)
                    .thumbnail(
                        UtilityHelpers.getImageLoaderForView(shrinkedImage)
                            .asBitmap()
                            .load(placeholderUrl)
                    )
                    .placeholder(CartButtonStyleables.getColor(
                        shrinkedImage.context,
                        R.color.sushi_grey_200
                    ))
                imageLoader.into(shrinkedImage)
            } catch (e: Exception) {
                // If building or starting that request throws, the placeholder URL is loaded
                // rounded at the chosen size with the same grey placeholder.
                ZImageLoader.loadRounded(
                    shrinkedImage,
                    placeholderUrl,
                    ZImageLoader.ImageSize(expandedWidth, expandedHeight),
                    CartButtonStyleables.getColor(
                        shrinkedImage.context,
                        R.color.sushi_grey_200
                    )
                )
            }
        }

        // True only for expandable items without details, as passed from bindMenuItem.
        if (closeCategoriesMenu) {
            // Uses the opposite state's size: expanding picks the collapsed size, and collapsing
            // picks the expanded fields, read through this because the locals shadow them.
            val expandedHeightForImage =
                if (expand) collapsedHeight else this.expandedHeight

            val expandedWidthForImage =
                if (expand) collapsedWidth else this.expandedWidth

            val closeCategoriesMenuUrl =
                OrderUtils.appendImageParams(
                    expandedHeightForImage ,
                    expandedWidthForImage,
                    imageUrl
                )
            // As with the placeholder, CENTER_INSIDE images lose the crop parameter.
            val finalImageUrl = if (scaleType == ScaleType.CENTER_INSIDE) {
                ViewStyleUtils.removeCropQueryParam(
                    closeCategoriesMenuUrl
                )
            } else closeCategoriesMenuUrl


            // Hands that URL to loadWithScale with the matching scale type and the opposite-state
            // size.
            ZImageLoader.loadWithScale(
                finalImageUrl,
                8,
                if (scaleType == ScaleType.CENTER_INSIDE)
                    ImageView.ScaleType.FIT_CENTER
                else ImageView.ScaleType.CENTER_CROP,
                ZImageLoader.ImageSize(expandedWidthForImage, expandedHeightForImage)
            )
        }
    }

}
