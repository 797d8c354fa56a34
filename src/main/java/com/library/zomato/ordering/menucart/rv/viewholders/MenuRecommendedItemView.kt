/*
 * Binds one recommended menu item into a card view showing its name, prices, discount, dietary and
 * pill tags, image, quantity stepper, stock, customisation and disclaimer state, and rating. Data
 * arrives through setData or setItem, which stores it in recommendedItemData and then rebinds
 * every child view from it. Most visible widgets have a matching ...Dummy widget, and setItem
 * keeps the two in step for text, tags and visibility. Stepper events go to
 * RecommendedItemStepperListener and card clicks go to ClickHandler, each given this view, while
 * onShow reports the bound item to the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener is required, so this view can only be built from code. Layout inflation in the
 * first init block must come before the findViewById property initialisers further down.
 */
class MenuRecommendedItemView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    listener: MenuRecommendedItemListener
) : LinearLayout(ctx, attrs, defStyle), ActionListener, DataSetter<MenuRecommendedItemData> {

    val listener: MenuRecommendedItemListener = listener
    /**
     * Holds the currently bound item and stays null until setItem runs. menuItemId, menuItemData,
     * onShow and the rating builder all read it.
     */
    var recommendedItemData: MenuRecommendedItemData? = null

    /**
     * These pixel sizes are written into the image's layout params and are also passed as the
     * decode size override when the image is loaded.
     */
    val itemImageWidth: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_width)
    val itemImageHeight: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.menu_orp_grid_recommended_item_image_height)

    /**
     * Extends the view holder's Listener with a visibility callback that takes the item id,
     * position, price, category and item data.
     */
    interface MenuRecommendedItemListener : MenuRecommendedItemViewHolder.Listener {
        fun onDishVisible(itemId: String, position: String, price: String, categoryName: String?, itemData: MenuItemData?)
    }

    init {
        // Kotlin runs init blocks and property initialisers in source order, so this inflation
        // must stay above the findViewById fields. If it were moved lower, every lookup would
        // return null, and the non-null imageView would fail.
        View.inflate(context, R.layout.layout_menu_item_recommendation_with_image_reverse, this)
    }

    /**
     * Returns an empty string rather than null when no item is bound.
     */
    val menuItemId: String
        get() = recommendedItemData?.id.orEmpty()

    val stepper: ZStepper? = findViewById(R.id.dish_stepper)
    private val dummyStepper: ZStepper? = findViewById(R.id.dish_stepper_dummy)
    private val dishName: ZTextView? = findViewById(R.id.dish_name)
    private val dishNameDummy: ZTextView? = findViewById(R.id.dish_name_dummy)
    private val vegNonVegIcon: ZImageTagView? = findViewById(R.id.veg_non_veg_icon)
    private val tertiaryPillTag: ZImageTagView? = findViewById(R.id.tertiary_pill_tag)
    private val dietaryTag: ZTag? = findViewById(R.id.dietary_tag)
    private val vegNonVegIconDummy: ZImageTagView? = findViewById(R.id.veg_non_veg_icon_dummy)
    private val tertiaryPillTagDummy: ZImageTagView? = findViewById(R.id.tertiary_pill_tag_dummy)
    private val dietaryTagDummy: ZTag? = findViewById(R.id.dietary_tag_dummy)
    private val dishOriginalPrice: ZTextView? = findViewById(R.id.dish_original_price)
    private val dishFinalPrice: ZTextView? = findViewById(R.id.dish_final_price)
    private val dishDiscountText: ZTextView? = findViewById(R.id.dish_discount_text)
    private val dishOriginalPriceDummy: ZTextView? = findViewById(R.id.dish_original_price_dummy)
    private val dishFinalPriceDummy: ZTextView? = findViewById(R.id.dish_final_price_dummy)
    private val savePriceDummy: ZTextView? = findViewById(R.id.save_price_dummy)
    private val dishDiscountTextDummy: ZTextView? = findViewById(R.id.dish_discount_text_dummy)
    val textParentLayout: FrameLayout? = findViewById(R.id.text_container)
    private val outOfStockTag: ZTag? = findViewById(R.id.out_of_stock_tag)
    private val dishCustomisation: ZTextView? = findViewById(R.id.dish_customisation)
    private val disclaimerText: ZTextView? = findViewById(R.id.disclaimer_text)
    private val disclaimerTextDummy: ZTextView? = findViewById(R.id.disclaimer_text_dummy)
    private val outOfStockTagDummy: ZTag? = findViewById(R.id.out_of_stock_tag_dummy)
    private val dishCustomisationDummy: ZTextView? = findViewById(R.id.dish_customisation_dummy)
    private val dummyImageContainer: LinearLayout? = findViewById(R.id.dummy_image_container)
    /**
     * Unlike the other children, this field is non-null, so the inflated layout must contain
     * image_view.
     */
    private val imageView: ImageView = findViewById(R.id.image_view)
    private val savePriceLayoutDummy: LinearLayout? = findViewById(R.id.savePriceLayoutDummy)
    private val dishRatingItem: RatingSnippetItem? = findViewById(R.id.dish_rating_item)
    private val dishRatingItemDummy: RatingSnippetItem? = findViewById(R.id.dish_rating_item_dummy)

    /**
     * The setter only stores the data and does not refresh any view; call setItem to redraw.
     */
    var menuItemData: MenuRecommendedItemData?
        get() = recommendedItemData
        set(data) {
            this.recommendedItemData = data
        }

    init {

        // This runs after the fields above are resolved. If the layout has no dish_stepper, no
        // stepper listener is attached.
        stepper?.setStepperInterface(RecommendedItemStepperListener(this))
        this.setOnClickListener(ClickHandler(this, 3))
    }

    override fun setData(data: MenuRecommendedItemData?) {
        setItem(data)
    }

    /**
     * Reports a view only when an item is bound; with null data nothing is sent.
     */
    override fun onShow() {
        recommendedItemData?.let { listener.onItemViewed(it) }
    }

    override fun onHide() { }

    fun setItem(data: MenuRecommendedItemData?) {

        // Stored first because every later step reads recommendedItemData instead of the data
        // parameter.
        this.recommendedItemData = data

        setTextOrHide(dishName, data?.name)
        // The name size is forced to the type23 title size on every bind, overriding whatever the
        // layout declares.
        dishName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset(R.dimen.type23_title_size).toFloat())
        dishOriginalPrice.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(13, MenuCartUIHelper.getUnitPriceText(recommendedItemData), color = R.color.sushi_grey_700))
        setTextOrHide(dishFinalPrice, MenuCartUIHelper.getDiscountPriceText(recommendedItemData))
        dishDiscountText.bindTextDataWithDefaults(ZTextData.Companion.create(42, recommendedItemData?.discountTag, color = R.color.sushi_blue_500))

        // The line count is capped at 3, and a null value falls back to 0. For example, minLines 5
        // gives 3 lines and minLines 2 gives 2.
        val nameLines = minOf(recommendedItemData?.minLines ?: 0, 3)
        dishNameDummy?.let {
            it.setLines(nameLines)
        }

        dishOriginalPriceDummy?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(13, MenuCartUIHelper.getUnitPriceText(recommendedItemData), color = R.color.sushi_grey_700))
        setTextOrHide(dishFinalPriceDummy, MenuCartUIHelper.getDiscountPriceText(recommendedItemData))
        setTextOrHide(savePriceDummy, recommendedItemData?.savePrice)
        dishDiscountTextDummy?.bindTextDataWithDefaults(ZTextData.Companion.create(42, recommendedItemData?.discountTag, color = R.color.sushi_blue_500))
        val primarySlugTagData = recommendedItemData?.primarySlugTagData
        // Both icons are bound even when primarySlugTagData is null; in that case they receive a
        // ZImageTagData with null imageData.
        vegNonVegIcon?.bindImageTagData(ZImageTagData(imageData = primarySlugTagData?.imageData))
        vegNonVegIconDummy?.bindImageTagData(ZImageTagData(imageData = primarySlugTagData?.imageData))

        // The dietary tags show only when the slug tag has non-empty text. A null tag or blank
        // text goes to the run branch, which hides both tags.
        primarySlugTagData?.takeIf { it.textData?.text.isNullOrEmpty().not() }?.let { slugTagData ->
            dietaryTag?.visibility = View.VISIBLE
            dietaryTagDummy?.visibility = View.VISIBLE

            val tagData = TagData(
                tagText = slugTagData.textData,
                tagColorData = slugTagData.tagObjectData?.tagColorData,
                borderColor = slugTagData.tagObjectData?.borderColor,
                tagColor = slugTagData.tagObjectData?.tagColor,
                tagSize = slugTagData.tagObjectData?.tagSize
            )

            val defaultTextSize = TextSizeData("medium", "050")
            // Ensures the tag text always has a font: an existing font is kept, and otherwise the
            // medium 050 size is set. Because of this, the font blocks below run whenever tagText
            // is non-null.
            tagData.tagText?.apply {
                val font = tagData.tagText?.font
                if (font != null) {
                    this.font = tagData.tagText?.font ?: defaultTextSize
                } else {
                    this.font = defaultTextSize
                }
            }
            dietaryTag?.apply {
                setTagData(tagData)

                tagData.tagText?.font?.let {
                    // Converts the tag's font style to a pixel text size, then pads the tag by the
                    // micro spacing horizontally and the nano spacing vertically.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionPixelOffset(buildTextStyle(it), this@MenuRecommendedItemView.context.resources).toFloat())

                    setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_micro, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_micro, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, this@MenuRecommendedItemView.context)
                    )
                }
            }

            dietaryTagDummy?.apply {
                setTagData(tagData)
                tagData.tagText?.font?.let {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionPixelOffset(buildTextStyle(it), this@MenuRecommendedItemView.context.resources).toFloat())

                    setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_micro, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_micro, this@MenuRecommendedItemView.context),
                        getDimenPixels(R.dimen.sushi_spacing_nano, this@MenuRecommendedItemView.context)
                    )
                }
            }

        } ?: run {
            dietaryTag?.visibility = View.GONE
            dietaryTagDummy?.visibility = View.GONE
        }

        // The pill tag is rebound on every call, so an item without tertiary pill data gets null
        // image data rather than the previous item's image.
        tertiaryPillTag?.bindImageTagData(ZImageTagData(imageData = recommendedItemData?.tertiaryPillTagData?.imageData))
        tertiaryPillTagDummy?.bindImageTagData(ZImageTagData(imageData = recommendedItemData?.tertiaryPillTagData?.imageData))

        // The image is sized and loaded only for a non-empty URL; otherwise it is hidden below.
        if (!TextUtils.isEmpty(recommendedItemData?.imageUrl)) {
            // Both casts return the same params object, so height and width are set on one
            // instance. If the params are not FrameLayout params, sizing is skipped.
            val imageParams = imageView.layoutParams as? FrameLayout.LayoutParams
            imageParams?.height = itemImageHeight
            val widthParams = imageView.layoutParams as? FrameLayout.LayoutParams
            widthParams?.width = itemImageWidth

            val imageUrl = recommendedItemData?.imageUrl
            val imageSize = ZImageLoader.ImageSize(itemImageWidth, itemImageHeight)
            // The checks short-circuit: nothing loads when the view is destroyed, and a successful
            // vector or drawable resource load also stops the chain. The request is built and
            // started only when all three checks fail.
            if (!ZImageLoader.isViewDestroyed(imageView) && !ZImageLoader.loadVectorResource(imageUrl, imageView) &&
                !ZImageLoader.loadDrawableResource(imageView, null, imageUrl, 8, null, R.drawable.ic_bg, R.drawable.ic_bg, null)
            ) {
                var requestOptions = ZImageLoader.buildPlaceholderOptions(imageView, 8, R.drawable.ic_bg, R.drawable.ic_bg, null)
                // The override is applied only when both sizes are positive, so a zero dimension
                // resource leaves the loader to choose the size.
                if (imageSize.width > 0 && imageSize.height > 0) {
                    requestOptions = requestOptions.override(imageSize.width, imageSize.height)
                }
                ZImageLoader.startLoad(null, null, imageView, ZImageLoader.buildRequest(requestOptions, imageView, imageUrl, 8, null, null, null))
            }

            // Forwards image taps to this view's own click listener, so tapping the image acts
            // like tapping the card.
            imageView.setOnClickListener {
                performClick()
            }
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        // A null or false stepperEnabled disables the stepper and forces the count to 0. For
        // example, enabled with count 2 gives 2, and a null count gives 0. A null maxQuantity
        // leaves the maximum at Int.MAX_VALUE.
        val noStepper = !(recommendedItemData?.stepperEnabled ?: false)
        val itemCount = if (noStepper.not()) recommendedItemData?.count ?: 0 else 0
        val maxQuantity = recommendedItemData?.maxQuantity ?: Int.MAX_VALUE

        ZStepper.Builder(stepper).apply {
            disabled = noStepper
            count = itemCount
            maxCount = maxQuantity
            build()
        }

        // Out of stock shows the tags and hides both steppers, and in stock does the reverse. A
        // null outOfStock leaves all four visibilities as an earlier bind set them.
        recommendedItemData?.outOfStock?.let {
            outOfStockTag?.visibility = if (it) View.VISIBLE else View.GONE
            outOfStockTagDummy?.visibility = if (it) View.VISIBLE else View.GONE
            stepper?.visibility = if (it.not()) View.VISIBLE else View.GONE
            dummyStepper?.visibility = if (it.not()) View.VISIBLE else View.GONE
        }

        if (recommendedItemData?.customizable == true) {
            dishCustomisation?.visibility = View.VISIBLE
            dishCustomisationDummy?.visibility = View.VISIBLE
            // Only the visible customisation text receives the string; the dummy only has its
            // visibility toggled.
            dishCustomisation?.bindTextDataWithDefaults(ZTextData.Companion.create(20, null, ResourceHelper.getString(R.string.menu_item_customizable), color = R.color.sushi_grey_500))
        } else {
            dishCustomisation?.visibility = View.GONE
            dishCustomisationDummy?.visibility = View.GONE
        }

        // Footer slugs keep the disclaimer's space reserved
        if (recommendedItemData?.containsFooterSlugs == true) {
            // INVISIBLE keeps the disclaimer's space in the layout, while GONE removes it.
            disclaimerText?.visibility = View.INVISIBLE
            disclaimerTextDummy?.visibility = View.INVISIBLE
        } else {
            disclaimerText?.visibility = View.GONE
            disclaimerTextDummy?.visibility = View.GONE
        }

        // Show the first footer tag's title as the disclaimer
        val footerTags = recommendedItemData?.footerTags?.takeIf { it.isNotEmpty() }
        // Non-empty footer tags override the visible disclaimer to VISIBLE, but the dummy keeps
        // the visibility chosen just above. Only the first tag's title text is used, drawn at half
        // opacity. With no footer tags, the dummy is limited to one line.
        if (footerTags != null) {
            disclaimerText?.visibility = View.VISIBLE

            val topTitle = footerTags.firstOrNull()?.title
            val text = TextData(topTitle?.text)

            disclaimerTextDummy.bindTextDataWithDefaults(ZTextData.Companion.create(30, text, color = R.color.sushi_grey_600))
            disclaimerText.bindTextDataWithDefaults(ZTextData.Companion.create(30, text, color = R.color.sushi_grey_600))
            disclaimerTextDummy?.alpha = 0.5f
            disclaimerText?.alpha = 0.5f
        } else {
            disclaimerText?.visibility = View.GONE
            disclaimerTextDummy?.setLines(1)
        }

        (textParentLayout?.layoutParams as? LinearLayout.LayoutParams)?.marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        // A null shouldAddBorder counts as true. The card then gets base padding and a white
        // rounded background with a grey_200 border of pico width; only an explicit false removes
        // the background and padding.
        if (recommendedItemData?.shouldAddBorder != false) {
            setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
            setRectBackgroundWithDefaults(this, ResourceHelper.getColor(R.color.sushi_white), ResourceHelper.getDimension(R.dimen.sushi_corner_radius), ResourceHelper.getColor(R.color.sushi_grey_200), ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        } else {
            background = null
            setPadding(0, 0, 0, 0)
        }

        // Only an explicit false removes the container; null or true keeps it INVISIBLE so its
        // space stays reserved.
        if (recommendedItemData?.showDummyImageContainer == false) {
            dummyImageContainer?.visibility = View.GONE
        } else {
            dummyImageContainer?.visibility = View.INVISIBLE
        }

        // The rating shows only when not hidden and the rating is non-zero. If dishRatingItem is
        // missing from the layout, the dummy rating is left untouched.
        if (data?.hideDishRating == true) {
            dishRatingItem?.visibility = View.GONE
            dishRatingItemDummy?.visibility = View.GONE
        } else {
            dishRatingItem?.let {
                if (recommendedItemData?.rating.isNonZero()) {
                    it.visibility = View.VISIBLE
                    dishRatingItemDummy?.visibility = View.VISIBLE
                    it.setRatingSnippetItem(getRatingSnippetItemData())
                } else {
                    it.visibility = View.GONE
                    dishRatingItemDummy?.visibility = View.GONE
                }
            }
        }

        // The save price layout is always hidden, even though savePriceDummy received text earlier
        // in this method.
        savePriceLayoutDummy?.visibility = View.GONE
    }

    /**
     * Builds the rating widget data from the bound item.
     */
    private fun getRatingSnippetItemData(): RatingSnippetItemData {
        // The solo_star layout is used only when ratingType exactly equals that enum name; any
        // other value, including null, gives the bar layout. For example, solo_star with rating
        // 4.2 shows the tag text "4.2" and uses ratingCount as the subtitle.
        return if (recommendedItemData?.ratingType == RATING_SNIPPET_ITEM_TYPE.solo_star.name) {
            val type = RATING_SNIPPET_ITEM_TYPE.solo_star.name
            val starRatingData = StarRatingData().apply {
                value = recommendedItemData?.rating
                tagText = TextData(recommendedItemData?.rating?.toString())
                subtitle = TextData(recommendedItemData?.ratingCount)
            }
            RatingSnippetItemData(
                type,
                ZStarRatingData(starRatingData)
            )
        } else {
            val type = RATING_SNIPPET_ITEM_TYPE.bar.name
            val barRatingData = BarRatingData().apply {
                // Missing dish rating fields fall back to value 0.0 and to the yellow 500, 100 and
                // 300 colours for the fill, container background and border respectively.
                value = recommendedItemData?.dishRatingData?.value ?: 0.0
                tagColorData = recommendedItemData?.dishRatingData?.ratingFillColor ?: ColorData("yellow", "500")
                tagText = TextData(recommendedItemData?.dishRatingData?.totalRatings)
                containerBackgroundColor = recommendedItemData?.dishRatingData?.containerBgColor ?: ColorData("yellow", "100")
                containerBorderColor = recommendedItemData?.dishRatingData?.containerBorderColor ?: ColorData("yellow", "300")
            }
            RatingSnippetItemData(
                type,
                barRatingData
            )
        }
    }
}
