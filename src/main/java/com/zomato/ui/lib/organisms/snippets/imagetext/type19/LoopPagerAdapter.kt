/*
 * Builds the pages of a ViewPager carousel from a list of CarouselGalleryItem. For each item it
 * picks a view by the item's viewType string and binds the item's data into it. The pager calls
 * getCount for the page total, instantiateItem to create a page and destroyItem to drop it. In
 * infinite mode the count is inflated and every page index is folded back onto the list with a
 * modulo, so the pages repeat the items in order. Each created view is its own page key, and
 * getItemPosition forces every page to be rebuilt on notifyDataSetChanged. The companion's
 * bindTagContainer draws the image-and-gradient-pill badges on either side of the type_19 layout.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MarginLayoutParamsCompat
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.overflowindicator.CustomIndicatorProvider
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorSizeProvider
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.splitTextToLines
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetType31View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView as ImageTextSnippetType32View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import kotlin.math.abs

/**
 * getCount, getSizeFor and instantiateItem read items on every call. After items is reassigned,
 * the pager has to be told with notifyDataSetChanged, and getItemPosition then makes it rebuild
 * every page. cornerRadiusRes and horizontalPadding are dimension resource ids, not pixels.
 * showMuteFlag and autoplayFlag only take effect when equal to 1, and they are written into each
 * video item's config.
 */
class LoopPagerAdapter(
    var items: List<CarouselGalleryItem>,
    val interaction: CarouselGalleryView.CarouselInteraction?,
    val videoVmInteraction: MediaSnippetType1VideoVM.MediaSnippetType1VideoListener? = null,
    val noCornerRadius: Boolean? = false,
    val isInfinite: Boolean = false,
    val cornerRadiusRes: Int = R.dimen.sushi_corner_radius_large,
    val horizontalPadding: Int = R.dimen.sushi_spacing_page_side,
    val removeInsets: Boolean? = false,
    val showMuteFlag: Int? = null,
    val autoplayFlag: Int? = null
) : PagerAdapter(), IndicatorSizeProvider {

    companion object {
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun bindTagContainer(
            imageView: ZRoundedImageView?,
            textView: ZTextView?,
            triangleView: View?,
            container: ImageTagBottomContainer?,
            isStart: Boolean
        ) {
            val images = container?.items
            // A null or empty list hides the image and the text and returns at once, so no margin,
            // text or background is set on this path.
            if (images.isNullOrEmpty()) {
                imageView?.visibility = View.GONE
                textView?.visibility = View.GONE
                return
            }
            val imageItem = container?.items?.let { getItemAt(0, it) }
            val textItem = container?.items?.let { getItemAt(1, it) }

            // The image comes from the first item when it has one, else from the second
            val data = imageItem?.imageData ?: textItem?.imageData

            // Loads the chosen image, toggles its visibility, then resizes it with the fixed
            // arguments 2.23f and dimen_18. The margin step below reads the image's layout params
            // after this.
            imageView?.loadImageAndToggleVisibilityDefault(data, null)
            resizeAppCompatImage(imageView, data, 2.23f, R.dimen.dimen_18)

            // The pull-in amount in pixels. It is the image's imageLeadingOffset when set,
            // otherwise the sushi_spacing_micro dimension, otherwise 0 when the view or its
            // context is missing.
            val currentOffset = data?.imageLeadingOffset?.toPixels()
                ?: imageView?.context?.let { getDimenPixels(R.dimen.sushi_spacing_micro, it) } ?: 0

            // Only the magnitude counts. An offset of 6 and an offset of -6 both reduce the margin
            // by 6px, so the image always moves toward its own edge and never inward.
            val offsetMagnitude = abs(currentOffset)

            // The new margin is relative to the margin already on the view. For example, a start
            // margin of 4px and an offset of 6px give a start margin of -2px. The layouts in this
            // adapter are freshly inflated for each page, so the shift is applied once per view.
            if (isStart) {
                val currentStart =
                    (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
                imageView.setMarginsIfChangedWithDefaults(start = currentStart + -1 * offsetMagnitude)
            } else {
                val currentEnd =
                    (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
                imageView.setMarginsIfChangedWithDefaults(end = currentEnd + -1 * offsetMagnitude)
            }
            // The text comes from the first item when it has a title, else from the second
            val showTextItem = if (!imageItem?.titleData?.text.isNullOrBlank()) imageItem else textItem

            // padding (sushi_spacing_macro) is taken twice off half the screen width to cap the
            // title. triangleWidth (sushi_spacing_micro) is reused as the icon-to-text gap and as
            // the fallback corner radius. Both are 0 when the text view or its context is null.
            val padding = textView?.context?.let { getDimenPixels(R.dimen.sushi_spacing_macro, it) }?.toFloat() ?: 0f
            val triangleWidth = textView?.context?.let { getDimenPixels(R.dimen.sushi_spacing_micro, it) }?.toFloat() ?: 0f

            // A blank or missing title hides the text view, and through the last line of the
            // method the triangle too. The background is then not touched.
            if (showTextItem?.titleData?.text.isNullOrBlank()) {
                textView?.visibility = View.GONE
            } else {
                textView?.visibility = View.VISIBLE
                // The pill's corner radius is the item's cornerRadius in pixels, or triangleWidth
                // when that is absent.
                val cornerRadius =
                    showTextItem?.cornerRadius?.toPixels()?.toFloat() ?: (triangleWidth)
                textView?.apply {
                    compoundDrawablePadding = triangleWidth.toInt()
                    val iconData = showTextItem?.iconData
                    val titleData = showTextItem?.titleData
                    // The title's width budget is half the screen minus padding on both sides,
                    // minus the icon size below. Example: a 1080px screen with 8px padding gives
                    // 524px, and a 60px icon leaves 464px for the text.
                    val maxWidth: Float? = (getScreenWidth() / 2f) - (padding * 2f)
                    if (titleData?.text != null && maxWidth != null) {
                        // An item without an icon code reserves the size_20 dimension, and one
                        // with a code reserves size24.
                        val iconSize = if (iconData?.code.isNullOrEmpty()) {
                            context.resources.getDimensionPixelSize(R.dimen.size_20)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.size24)
                        }
                        val availableWidth = maxWidth - iconSize
                        // This writes into the item's own titleData. The icon becomes the title's
                        // prefix icon unless one is already set, so bindTextData below receives
                        // both the icon and the text.
                        if (titleData.prefixIcon == null) {
                            titleData.prefixIcon = iconData
                        }
                        // The text is measured with okra_bold at sushi_textsize_200 against
                        // availableWidth. The cut below depends on these matching the style the
                        // text view is given.
                        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                        paint.typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.okra_bold)
                        paint.textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)
                        val textList = splitTextToLines(titleData.text ?: "", availableWidth, paint)
                        // Keep only the first line that fits and mark the cut
                        if (textList.size > 1) {
                            // The shortened text is written back into titleData, so the item's
                            // data keeps it. Example: a title that splits into three lines becomes
                            // its first line followed by three dots.
                            titleData.text = textList[0] + "..."
                        }
                    }
                    // Binding happens after the cut and the prefix icon are in place. White is the
                    // text colour when the data gives none.
                    bindTextData(ZTextData.create(42, titleData, defaultTextColor = R.color.sushi_white))
                    // With no gradientColorData, or with an empty colour list, the background is
                    // set to null, which clears any background from the layout.
                    background = showTextItem?.gradientColorData?.let { gradientColorData ->
                        val gradientOrientation = if (isStart) {
                            GradientDrawable.Orientation.LEFT_RIGHT
                        } else {
                            GradientDrawable.Orientation.RIGHT_LEFT
                        }
                        // Only the corners facing the image edge stay square
                        val radii = floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            if (isStart) cornerRadius else 0f, if (isStart) cornerRadius else 0f,
                            if (!isStart) cornerRadius else 0f, if (isStart) 0f else cornerRadius
                        )
                        // radii holds x,y pairs in setCornerRadii order: top-left, top-right,
                        // bottom-right, bottom-left. The start badge squares the bottom-left pair
                        // and the end badge squares the bottom-right pair. An empty colour list
                        // gives no drawable.
                        if (gradientColorData.colors.isNullOrEmpty()) {
                            null
                        } else {
                            GradientDrawable().apply {
                                setShape(GradientDrawable.RECTANGLE)
                                val gradientRadius = gradientColorData.cornerRadius ?: 0f
                                if (gradientRadius > 0f) {
                                    setCornerRadius(gradientRadius)
                                }
                                // A border is added only when the stroke colour resolves and a
                                // stroke width is present. Otherwise the let exits and no stroke
                                // is drawn.
                                gradientColorData.strokeColor?.let { strokeColor ->
                                    val color = resolveColorData(context, strokeColor) ?: return@let
                                    gradientColorData.strokeWidth?.let { setStroke(it.toInt(), color) }
                                }
                                // colors is non-empty here because of the check above. A single
                                // colour gives a solid fill, with white if it does not resolve.
                                // Two or more colours build a linear gradient.
                                if (gradientColorData.colors!!.size < 2) {
                                    setColor(
                                        resolveColorData(context, gradientColorData.colors!![0])
                                            ?: context.resources.getColor(R.color.sushi_white)
                                    )
                                    setCornerRadii(radii)
                                } else {
                                    // Any entry that fails to resolve becomes white in its slot.
                                    // For example, three colours with an unresolvable middle one
                                    // give first, white, third.
                                    val colorArray = IntArray(gradientColorData.colors!!.size)
                                    gradientColorData.colors?.forEachIndexed { index, colorData ->
                                        colorArray[index] = resolveColorData(context, colorData)
                                            ?: context.resources.getColor(R.color.sushi_white)
                                    }
                                    setGradientType(GradientDrawable.LINEAR_GRADIENT)
                                    setOrientation(gradientOrientation)
                                    setColors(colorArray)
                                    setCornerRadii(radii)
                                }
                            }
                        }
                    }
                }
            }
            // The triangle follows the text view's visibility and is gone when the text view is
            // null.
            triangleView?.visibility = textView?.visibility ?: View.GONE
        }
    }

    /**
     * Returns the custom indicator type only for an item whose data implements
     * CustomIndicatorProvider. Any other data, or an out-of-range position, gives null. The
     * position is used as given, without the modulo that instantiateItem applies.
     */
    override fun getSizeFor(position: Int): Int? {
        return (items.getOrNull(position)?.data as? CustomIndicatorProvider)?.getCustomIndicatorType()
    }

    /**
     * The page key is the view that instantiateItem returned, so removing it undoes that method's
     * addView.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as? View)
    }

    /**
     * In infinite mode with two or more items the count is a fixed 1000, and instantiateItem folds
     * those pages back onto the list. With zero or one item there is nothing to loop, so the real
     * size is used. Example: 3 items give 1000 pages, and page 500 shows item 500 % 3 = 2.
     */
    override fun getCount(): Int {
        if (isInfinite) {
            val size = items.size
            if (size < 2) {
                return size
            }
            return 1000
        } else {
            return items.size
        }
    }

    /**
     * A page matches its key when the view itself is the key, which holds because instantiateItem
     * returns the view.
     */
    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        return p0 == p1
    }

    /**
     * POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
     * Replaced items or changed data are therefore always bound into new views.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Creates a fresh view for one page on every call, with no reuse. In most branches it adds the
     * view to the container, and it always returns the view as the page key. An unknown viewType
     * gets an empty View. So does data of the wrong class in the type_12, type_16, type_31,
     * type_32, type_37, type_48 and info rail branches.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps the pager position onto the list, which is needed in infinite mode where positions
        // run up to 999. items must be non-empty here, and getCount reports 0 pages for an empty
        // list.
        val virtualPosition = position % items.size

        val baseView: View

        // viewType picks the layout, and the item's data is then cast to the matching class. Each
        // branch handles a failed cast in its own way.
        when (items[virtualPosition].viewType) {
            "type_19" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType19

                val title = data?.titleData
                val subtitle = data?.subtitleData

                // The layout is inflated without attaching it, and it is added to the container at
                // the end of the branch, after all binding.
                baseView =
                    LayoutInflater.from(container.context).inflate(
                        R.layout.layout_image_text_snippet_type_19,
                        container,
                        false
                    )
                // A tap anywhere on the page reports the whole item to the interaction, when one
                // was given.
                baseView.setOnClickListener {
                    interaction?.onCarouselGalleryItemClicked(item)
                }
                val tagLayout =
                    baseView.findViewById<ZTag>(R.id.bottomTag)
                val imageView =
                    baseView.findViewById<ZRoundedImageView>(R.id.image)
                val imageContainer =
                    baseView.findViewById<ConstraintLayout>(R.id.imageContainer)
                val imageTagLayout =
                    baseView.findViewById<LinearLayout>(R.id.image_tag)
                val imageTagTextView =
                    baseView.findViewById<ZTextView>(R.id.image_tag_text)
                val leftImage =
                    baseView.findViewById<ZRoundedImageView>(R.id.leftImage)
                val leftContainer =
                    baseView.findViewById<View>(R.id.left_container)
                val linearLayout =
                    baseView.findViewById<LinearLayout>(R.id.linearLayout)
                val ratingBar =
                    baseView.findViewById<RatingSnippetItem>(R.id.ratingBar)
                val rightAction =
                    baseView.findViewById<ZButton>(R.id.rightAction)
                val rightImage =
                    baseView.findViewById<ZRoundedImageView>(R.id.rightImage)
                val subtitle1View =
                    baseView.findViewById<ZTextView>(R.id.subtitle1)
                val subtitle2View =
                    baseView.findViewById<ZTextView>(R.id.subtitle2)
                val subtitle3View =
                    baseView.findViewById<ZTextView>(R.id.subtitle3)
                val triangleView = baseView.findViewById<View>(R.id.tag_triangle_view)
                val titleView =
                    baseView.findViewById<ZTextView>(R.id.title)
                val rightContainer =
                    baseView.findViewById<View>(R.id.right_container)

                // When the data is of another class, the inflated layout is still added to the
                // container as the page, unbound.
                if (data != null) {
                    if (imageView != null) {
                        // noCornerRadius set to true gives square corners. Otherwise
                        // cornerRadiusRes is read as a dimension, or 0 when the context is
                        // unavailable.
                        val dimension = if (noCornerRadius == true) {
                            imageView.context.resources.getDimension(R.dimen.dimen_0)
                        } else {
                            imageView.context?.resources?.getDimension(cornerRadiusRes) ?: 0f
                        }
                        imageView.setCornerRadius(dimension)
                    }
                    // removeInsets set to true drops the side padding so the image spans the page
                    // width. Otherwise horizontalPadding is applied on both sides.
                    if (removeInsets == true) {
                        imageContainer.setPaddingFromDimensWithDefaults(
                            start = R.dimen.dimen_0,
                            end = R.dimen.dimen_0
                        )
                    } else {
                        imageContainer.setPaddingFromDimensWithDefaults(
                            start = horizontalPadding,
                            end = horizontalPadding
                        )
                    }
                    imageView.loadImageWithDefaults(data.imageData)
                    // A missing aspect ratio falls back to 1.75.
                    imageView.aspectRatio = data.imageData?.aspectRatio ?: 1.75f

                    // Darken the bottom of the image when text is drawn over it
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A non-empty title or, failing that, a non-empty subtitle sets the
                        // gradient foreground; otherwise the foreground is cleared. The version
                        // check means devices below API 23 get no gradient.
                        if (data.titleData != null && !title?.text.isNullOrEmpty()) {
                            imageView.foreground = imageView.context.getDrawable(R.drawable.gradient_bottom_rounded)
                        } else if (data.subtitleData != null && !subtitle?.text.isNullOrEmpty()) {
                            imageView.foreground = imageView.context.getDrawable(R.drawable.gradient_bottom_rounded)
                        } else {
                            imageView.foreground = null
                        }
                    }

                    // The text block is hidden only when all four text fields are null. A title
                    // object with empty text still shows the block.
                    if (data.titleData == null && data.subtitleData == null &&
                        data.subtitle2Data == null && data.subtitle3Data == null
                    ) {
                        linearLayout.visibility = View.GONE
                    } else {
                        linearLayout.visibility = View.VISIBLE
                        titleView.setTextData(
                            ZTextData.create(25, data.titleData, defaultTextColor = R.color.sushi_black)
                        )
                        // The rating row is shown only when rating data exists, and that data is
                        // bound as a one-element list.
                        data.ratingSnippetItemData?.let {
                            ratingBar.visibility = View.VISIBLE
                            ratingBar.bindRatingData(null, listOf(it))
                        } ?: run {
                            ratingBar.visibility = View.GONE
                        }
                        subtitle1View.setTextData(
                            ZTextData.create(22, data.subtitleData, defaultTextColor = R.color.sushi_grey_800)
                        )
                        subtitle2View.setTextData(
                            ZTextData.create(12, data.subtitle2Data, defaultTextColor = R.color.sushi_grey_300)
                        )
                        subtitle3View.setTextData(
                            ZTextData.create(11, data.subtitle3Data, defaultTextColor = R.color.sushi_grey_300)
                        )
                    }

                    // A tag with non-empty text is shown and shifted by sushi_spacing_mini in the
                    // negative x direction. Otherwise its translation is reset to 0 and it is
                    // hidden.
                    data.tagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let { tagData ->
                        imageTagLayout.translationX =
                            -imageTagLayout.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
                        imageTagLayout.visibility = View.VISIBLE
                        imageTagTextView?.text = tagData.tagText?.text ?: ""
                    } ?: run {
                        imageTagLayout.translationX = 0f
                        imageTagLayout.visibility = View.GONE
                    }

                    // This runs after the tag block and sets imageTagLayout visibility again. With
                    // no left image URL the layout is hidden only when no tag text was bound
                    // above. With a left image, the tag text and triangle are hidden in favour of
                    // the image.
                    data.leftImageData?.url?.takeIf { it.isNotEmpty() }?.let {
                        imageTagLayout.visibility = View.VISIBLE
                        imageTagTextView.visibility = View.GONE
                        triangleView.visibility = View.GONE
                        leftImage?.visibility = View.VISIBLE
                        leftImage?.loadImageWithDefaults(data.leftImageData)
                    } ?: run {
                        if (data.tagData?.tagText?.text.isNullOrEmpty()) {
                            imageTagLayout.visibility = View.GONE
                        }
                        leftImage?.visibility = View.GONE
                    }

                    // The right image is shown only for a non-empty URL.
                    data.rightImageData?.url?.takeIf { it.isNotEmpty() }?.let {
                        rightImage.visibility = View.VISIBLE
                        rightImage.loadImageWithDefaults(data.rightImageData)
                    } ?: run {
                        rightImage.visibility = View.GONE
                    }

                    // Only a bottom tag with text is shown. Its background uses the tag colour, or
                    // white, with the alpha component set to 165 of 255. Its text colour falls
                    // back to black.
                    data.bottomTagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let { bottomTagData ->
                        tagLayout.visibility = View.VISIBLE
                        val tagColor = ColorUtils.setAlphaComponent(
                            resolveColorData(tagLayout.context, bottomTagData.tagColorData)
                                ?: ContextCompat.getColor(tagLayout.context, R.color.sushi_white),
                            165
                        )
                        val textColor = resolveColorData(tagLayout.context, bottomTagData.tagText?.color)
                            ?: ContextCompat.getColor(tagLayout.context, R.color.sushi_black)
                        tagLayout.setZTagData(ZTagData.build(bottomTagData))
                        tagLayout.setTagColor(tagColor)
                        tagLayout.setTextColor(textColor)
                    } ?: run {
                        tagLayout.visibility = View.GONE
                    }

                    // The toggle receives the interaction only when it also implements
                    // ToggleInteraction; otherwise null is passed.
                    SnippetToggleHelper.bindToggleButton(
                        rightAction,
                        data.rightToggleButton,
                        interaction as? ToggleInteraction
                    )

                    // The badge views are looked up inside their own containers. The leading
                    // container is bound as the start side and the trailing container as the end
                    // side.
                    val leftContainerImage =
                        leftContainer.findViewById<ZRoundedImageView>(R.id.left_container_image)
                    val leftContainerTag =
                        leftContainer.findViewById<ZTextView>(R.id.left_container_tag)
                    val leftTriangleView = leftContainer.findViewById<View>(R.id.left_tag_triangle_view)
                    val rightContainerImage =
                        rightContainer.findViewById<ZRoundedImageView>(R.id.right_container_image)
                    val rightContainerTag =
                        rightContainer.findViewById<ZTextView>(R.id.right_container_tag)
                    val rightTriangleView = rightContainer.findViewById<View>(R.id.right_tag_triangle_view)
                    bindTagContainer(leftContainerImage, leftContainerTag, leftTriangleView, data.leadingTagsContainer, true)
                    bindTagContainer(rightContainerImage, rightContainerTag, rightTriangleView, data.trailingTagsContainer, false)
                }

                container.addView(baseView)
            }

            "type_12" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType12

                if (data != null) {
                    // The view is built in code and given its interaction handler before setData.
                    // It is padded by sushi_spacing_page_side on the sides and sushi_spacing_femto
                    // at the top and bottom, with full width and wrapped height. Without matching
                    // data, an empty View is returned and not added.
                    val snippet19View = Type12SnippetView(container.context)
                    baseView = snippet19View
                    snippet19View.setInteraction(Type12InteractionHandler(this, item))
                    val dimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_page_side, container.context)
                    val smallDimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_femto, container.context)

                    snippet19View.setPadding(
                        dimenPxlSize,
                        smallDimenPxlSize,
                        dimenPxlSize,
                        smallDimenPxlSize
                    )
                    snippet19View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    snippet19View.setData(data)
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }
            "type_16" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType16
                if (data != null) {
                    // Padding and layout params are the same as for type_12. Here the interaction
                    // goes in through the constructor, and the page is added to the container even
                    // when it is the empty fallback View.
                    val snippet16View =
                        ImageTextSnippetView(container.context, interaction = Type16InteractionHandler(this, item))
                    baseView = snippet16View
                    val dimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_page_side, container.context)
                    val smallDimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_femto, container.context)
                    snippet16View.setPadding(
                        dimenPxlSize,
                        smallDimenPxlSize,
                        dimenPxlSize,
                        smallDimenPxlSize
                    )
                    snippet16View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    snippet16View.setData(data)
                } else {
                    baseView = View(container.context)
                }
                container.addView(baseView)
            }
            "type_13" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType13

                // The type_19 layout is reused only as an image frame. Every text, tag, badge and
                // action view is hidden before the data is checked, so data of the wrong class
                // shows an empty frame.
                baseView =
                    LayoutInflater.from(container.context).inflate(
                        R.layout.layout_image_text_snippet_type_19,
                        container,
                        false
                    )
                baseView.setOnClickListener {
                    interaction?.onCarouselGalleryItemClicked(item)
                }
                val tagLayout =
                    baseView.findViewById<ZTag>(R.id.bottomTag)
                val imageView =
                    baseView.findViewById<ZRoundedImageView?>(R.id.image)
                val imageContainer =
                    baseView.findViewById<ConstraintLayout?>(R.id.imageContainer)
                val imageTagLayout =
                    baseView.findViewById<LinearLayout>(R.id.image_tag)
                val imageTagTextView =
                    baseView.findViewById<ZTextView>(R.id.image_tag_text)
                val leftImage =
                    baseView.findViewById<ZRoundedImageView>(R.id.leftImage)
                val leftContainer =
                    baseView.findViewById<View>(R.id.left_container)
                val linearLayout =
                    baseView.findViewById<LinearLayout?>(R.id.linearLayout)
                val ratingBar =
                    baseView.findViewById<RatingSnippetItem>(R.id.ratingBar)
                val rightAction =
                    baseView.findViewById<ZButton>(R.id.rightAction)
                val rightImage =
                    baseView.findViewById<ZRoundedImageView>(R.id.rightImage)
                val subtitle1View =
                    baseView.findViewById<ZTextView?>(R.id.subtitle1)
                val subtitle2View =
                    baseView.findViewById<ZTextView?>(R.id.subtitle2)
                val subtitle3View =
                    baseView.findViewById<ZTextView?>(R.id.subtitle3)
                val triangleView = baseView.findViewById<View?>(R.id.tag_triangle_view)
                val titleView =
                    baseView.findViewById<ZTextView?>(R.id.title)
                val rightContainer =
                    baseView.findViewById<View>(R.id.right_container)

                tagLayout.visibility = View.GONE
                rightImage.visibility = View.GONE
                imageTagLayout?.visibility = View.GONE
                imageTagTextView?.visibility = View.GONE
                leftImage?.visibility = View.GONE
                linearLayout?.visibility = View.GONE
                leftContainer?.visibility = View.GONE
                ratingBar?.visibility = View.GONE
                rightAction?.visibility = View.GONE
                subtitle2View?.visibility = View.GONE
                subtitle1View?.visibility = View.GONE
                subtitle3View?.visibility = View.GONE
                triangleView?.visibility = View.GONE
                titleView?.visibility = View.GONE
                rightContainer?.visibility = View.GONE

                if (data != null) {
                    // Unlike type_19, this branch always applies horizontalPadding and ignores
                    // removeInsets and the corner settings. Only data.image is loaded.
                    imageContainer?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))

                    imageContainer?.setPaddingFromDimensWithDefaults(
                        start = horizontalPadding,
                        end = horizontalPadding
                    )

                    imageView.loadImageWithDefaults(data.image)
                }

                container.addView(baseView)
            }

            "media_video_1" -> {
                val item = items[virtualPosition]
                val data = item.data as? MediaSnippetType1Data
                val mediaData = (data?.mediaContent?.mediaData as? NetworkVideoData)

                // The video neither keeps the screen on nor takes audio focus.
                val videoData = MediaSnippetType1VideoData()
                videoData.apply {
                    shouldKeepScreenOn = false
                    shouldTakeAudioFocus = false
                }
                // The adapter's flags overwrite showMute and autoplay in the item's own video
                // config before it is passed to setFrom. Every video page therefore follows the
                // adapter's settings, and the item's data keeps them.
                videoData.setFrom(mediaData?.apply {
                    snippetVideoConfig?.showMute = showMuteFlag
                    snippetVideoConfig?.autoplay = autoplayFlag
                })
                val context = container.context
                val view = MediaSnippetType1VideoView(
                    context,
                    marginPageSideDimenRes = horizontalPadding
                )
                // The controls are visible only when showMuteFlag equals 1. Null or any other
                // value hides them.
                view.binding.controlsLayout.visibility = if (showMuteFlag == 1) View.VISIBLE else View.GONE
                // The view model is configured and attached to both the binding and the view
                // before playback can resume.
                val vm = MediaSnippetType1VideoVM(
                    view.playerView,
                    videoData,
                    view.binding,
                    videoVmInteraction
                )
                vm.setInitialState(false)
                // A tap on the video reports the item, as on the other page types.
                vm.videoClickListener = { interaction?.onCarouselGalleryItemClicked(item) }
                vm.setItem(videoData)
                view.binding.viewModel = vm
                view.videoVM = vm
                // With autoplayFlag equal to 1, playback resumes as soon as the page is created.
                // This can happen before the page becomes the current one.
                if (autoplayFlag == 1) {
                    view.videoVM?.resumeVideo()
                }
                baseView = view
                // -1 is MATCH_PARENT for both width and height.
                container.addView(baseView, ViewGroup.LayoutParams(-1, -1))
            }

            "media_image_1" -> {
                val item = items[virtualPosition]

                // The image is a rounded image view built in code and wrapped in a FrameLayout.
                // cornerRadiusRes is always applied here because noCornerRadius is not read, and
                // horizontalPadding becomes the image's start and end margins.
                val cornerRadius = cornerRadiusRes
                val padding = horizontalPadding

                val data = item.data as? MediaSnippetType1Data
                val imageData = (data?.mediaContent?.mediaData as? ImageData)
                val imageView = ZRoundedImageView(container.context)
                val cornerRadiusInPixels = getDimenPixels(cornerRadius, container.context)
                val paddingInPixels = getDimenPixels(padding, container.context)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                imageView.setCornerRadius(cornerRadiusInPixels.toFloat())
                // A missing aspect ratio falls back to 1.75, as in type_19.
                imageView.aspectRatio = imageData?.aspectRatio ?: 1.75f
                layoutParams.marginStart = paddingInPixels
                layoutParams.marginEnd = paddingInPixels
                imageView.loadImageAndToggleVisibilityDefault(imageData, null)

                val bg = FrameLayout(container.context)
                bg.addView(imageView, layoutParams)
                baseView = bg
                // The click listener is on the wrapper, so a tap on the margin area also reports
                // the item.
                baseView.setOnClickListener {
                    interaction?.onCarouselGalleryItemClicked(item)
                }
                container.addView(baseView, ViewGroup.LayoutParams(-1, -1))
            }
            "type_32" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType32
                // setData runs first. Default padding is then added through setContentPadding, and
                // only when the data has neither a background colour nor card UI data.
                if (data != null) {
                    val snippet13View =
                        ImageTextSnippetType32View(ctx = container.context, interaction = Type32InteractionHandler(this, item))
                    baseView = snippet13View
                    snippet13View.setData(data)
                    if (data.bgColor == null && data.cardUIData == null) {
                        val dimenPxlSize =
                            getDimenPixels(R.dimen.sushi_spacing_page_side, container.context)
                        val smallDimenPxlSize =
                            getDimenPixels(R.dimen.sushi_spacing_femto, container.context)
                        snippet13View.setContentPadding(
                            dimenPxlSize,
                            smallDimenPxlSize,
                            dimenPxlSize,
                            smallDimenPxlSize
                        )
                    }
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }

            "type_31" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType31
                if (data != null) {
                    // Built the same way as type_16: the interaction goes in through the
                    // constructor, with page-side and femto padding, full width and wrapped
                    // height.
                    val snippet16View =
                        ImageTextSnippetType31View(container.context, interaction = Type31InteractionHandler(this, item))
                    baseView = snippet16View
                    val dimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_page_side, container.context)
                    val smallDimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_femto, container.context)
                    snippet16View.setPadding(
                        dimenPxlSize,
                        smallDimenPxlSize,
                        dimenPxlSize,
                        smallDimenPxlSize
                    )
                    snippet16View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                    snippet16View.setData(data)
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }

            "type_48" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType48
                if (data != null) {
                    val snippet48View =
                        ImageTextSnippetType48View(container.context)
                    baseView = snippet48View
                    // The interaction is assigned as a property, before the padding and setData.
                    snippet48View.interaction = Type48InteractionHandler(this, item)
                    val dimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_page_side, container.context)
                    val smallDimenPxlSize =
                        getDimenPixels(R.dimen.sushi_spacing_femto, container.context)
                    snippet48View.setPadding(
                        dimenPxlSize,
                        smallDimenPxlSize,
                        dimenPxlSize,
                        smallDimenPxlSize
                    )
                    snippet48View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    snippet48View.setData(data)
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }

            "type_37" -> {
                val item = items[virtualPosition]
                val data = item.data as? ImageTextSnippetDataType37
                if (data != null) {
                    val snippet37View =
                        ImageTextSnippetType37View(container.context)
                    baseView = snippet37View
                    snippet37View.setInteraction(
                        Type37InteractionHandler(
                            data,
                            this,
                            item
                        )
                    )
                    // The padding reaches the view through the item's data rather than through the
                    // view. A new LayoutConfigData replaces any layoutConfig the data already had
                    // and is set before setData. The item's data keeps this change.
                    val updateDefaultPadding = LayoutConfigData()
                    updateDefaultPadding.paddingStart = R.dimen.sushi_spacing_page_side
                    updateDefaultPadding.paddingTop = R.dimen.sushi_spacing_femto
                    updateDefaultPadding.paddingEnd = R.dimen.sushi_spacing_page_side
                    updateDefaultPadding.paddingBottom = R.dimen.sushi_spacing_femto
                    data.layoutConfig = updateDefaultPadding

                    snippet37View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    snippet37View.setData(data)
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }
            "type_8_info_rail" -> {
                val item = items[virtualPosition]
                val data = item.data as? InfoRailType8Data
                if (data != null) {
                    val snippetInfoRailType8View =
                        InfoRailType8View(
                            ctx = container.context,
                            interaction = InfoRailType8InteractionHandler(this, item)
                        )
                    baseView = snippetInfoRailType8View
                    // The info rail page gets full width and wrapped height but no padding from
                    // the adapter.
                    snippetInfoRailType8View.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    snippetInfoRailType8View.setData(data)
                    container.addView(baseView)
                } else {
                    baseView = View(container.context)
                }
            }
            else -> {
                // Unknown view types get an empty View that is not added to the container.
                baseView = View(container.context)
            }
        }

        // The tag holds the list index, not the pager position, so in infinite mode every repeat
        // of an item shares it. With 3 items, pages 1, 4 and 7 are all tagged carousal1.
        baseView.tag = "carousal$virtualPosition"
        return baseView
    }
}
