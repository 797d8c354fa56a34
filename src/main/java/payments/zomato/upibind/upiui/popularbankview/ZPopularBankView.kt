/*
 * Renders one tappable bank tile: a logo inside a styled container, up to three text lines, and
 * either a bottom image or a tag pinned across the container's bottom edge. Construction inflates
 * the layout, caches the child views and the image widths declared in XML, and wires taps to the
 * listener using whatever data setData last stored. setData restyles every child from a
 * PopularBankViewData. It chooses between a padded, bordered logo on a background colour and an
 * edge-to-edge logo, then posts the bottom image and tag placement until after layout, when
 * heights are known. Hidden dummy text views mirror each text line to reserve its height.
 */
package payments.zomato.upibind.upiui.popularbankview

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView

/**
 * Implements DataSetter so a host can rebind the same instance repeatedly; the listener is fixed
 * at construction and may be null, in which case taps do nothing.
 */
class ZPopularBankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: PopularBankViewListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<PopularBankViewData> {

    /**
     * These lazy dimensions are resolved from resources on first read, not when the object is
     * created.
     */
    private val imagePadding by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro) }

    private val imageNoPadding by lazy { resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto) }

    /**
     * Fallback used by the companion placement code for heights and margins when a child view is
     * missing.
     */
    private val dimen0 by lazy { resources.getDimensionPixelOffset(R.dimen.dimen_0) }

    /**
     * Holds the last value passed to setData, including null; the click handler reads it, while
     * the companion functions receive the item directly.
     */
    internal var data: PopularBankViewData? = null

    private var imageContainer: FrameLayout? = null

    private var image: ZRoundedImageView? = null
    private var bottomImage: ZRoundedImageView? = null
    private var bottomTag: ZFontExtraMarginTagView? = null

    /**
     * Dummy copies of the three text lines; setData binds them with the same text and minimum
     * lines but keeps them INVISIBLE or GONE, so they only affect measured size.
     */
    private var titleDummy: ZTextView? = null
    private var subtitleDummy: ZTextView? = null
    private var subtitle2Dummy: ZTextView? = null

    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitle2: ZTextView? = null

    private val bottomImageAspectRatio = 2.5f

    /**
     * These start as WRAP_CONTENT and are replaced in init by the widths from the inflated layout;
     * the background-colour branch of setData restores them after the other branch forces a fixed
     * width.
     */
    private var imageDefaultWidth = LayoutParams.WRAP_CONTENT
    private var imageContainerDefaultWidth = LayoutParams.WRAP_CONTENT

    init {
        View.inflate(context, R.layout.layout_popular_bank_view, this)

        // parse views from xml
        imageContainer = findViewById(R.id.imageContainer)
        image = findViewById(R.id.image)
        bottomImage = findViewById(R.id.bottomImage)
        bottomTag = findViewById(R.id.bottomTag)
        titleDummy = findViewById(R.id.titleDummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        subtitle2Dummy = findViewById(R.id.subtitle2Dummy)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        // Captured before setData ever changes the params, so these stay the XML values; a missing
        // view or missing params keeps WRAP_CONTENT.
        imageDefaultWidth = image?.layoutParams?.width ?: imageDefaultWidth
        imageContainerDefaultWidth = imageContainer?.layoutParams?.width ?: imageContainerDefaultWidth

        // Default size for when the view is added without params of its own.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Disabling clipping lets children, such as the elevated image container and the tag
        // placed across its edge, draw outside their bounds.
        clipToPadding = false
        clipChildren = false

        // setup
        setOnClickListener {
            // Taps report the last bound item; before any setData call, or after setData(null),
            // the tap is ignored.
            data?.let { listener?.onBankDataChanged(it) }
        }
        // Baseline image styling; setData overrides the scale type and padding on every bind.
        image?.run {
            scaleType = ImageView.ScaleType.FIT_CENTER
            aspectRatio = 1f
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }

        // The loaded animator responds to changes in this view's state, animating the whole tile
        // rather than a single child.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
    }

    /**
     * The same view can be rebound with a different item, so each if/else below assigns both
     * outcomes of every property the other branch may have changed.
     */
    override fun setData(item: PopularBankViewData?) {
        data = item
        // Null clears the stored item but returns before touching any child, so previously bound
        // content stays on screen.
        if (item == null) return

        // image
        image?.run {
            loadImage(ZImageData.create(item.imageData))
        }

        // check for background
        if (item.imageData?.backgroundColorHex?.isNotEmpty() == true) {
            // A non-empty background colour selects the padded logo style: FIT_CENTER, pico
            // margins on every side, and the parsed colour as the container fill, with white
            // passed as the default.
            image?.scaleType = ImageView.ScaleType.FIT_CENTER
            val color = parseColorOrDefault(ContextCompat.getColor(context, R.color.sushi_white), item.imageData?.backgroundColorHex)
            image?.setMarginsFromDimens(
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
            )
            // A null removeBorder counts as false, so the border is drawn unless the item
            // explicitly disables it; the same holds in the other branch.
            if (item.removeBorder != true) {
                imageContainer?.setRectBackgroundWithDefaults(
                    bgColor = color,
                    cornerRadius = getDimenPixels(R.dimen.dimen_10, context),
                    strokeColor = resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context),
                )
            } else {
                imageContainer?.background = null
            }
            // The corner radius is reset to zero because the other branch may have rounded the
            // image on an earlier bind.
            image?.cornerRadius = getDimenPixels(R.dimen.dimen_0, context).toFloat()
            imageContainer?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // Restores the XML widths captured in init, undoing the fixed width that the other
            // branch applies.
            val params = image?.layoutParams
            params?.width = imageDefaultWidth
            image?.layoutParams = params
            val containerParams = imageContainer?.layoutParams
            containerParams?.width = imageContainerDefaultWidth
            imageContainer?.layoutParams = containerParams
        } else {
            // Without a background colour, the logo is stretched to fill its bounds at a fixed
            // size50 width, with femto padding and zero margins.
            image?.scaleType = ImageView.ScaleType.FIT_XY
            if (item.removeCornerRadius == true) {
                image?.cornerRadius = getDimenPixels(R.dimen.dimen_0, context).toFloat()
            } else {
                image?.cornerRadius = getDimenPixels(R.dimen.dimen_10, context).toFloat()
            }
            imageContainer?.setPadding(imageNoPadding, imageNoPadding, imageNoPadding, imageNoPadding)

            image?.setPadding(imageNoPadding, imageNoPadding, imageNoPadding, imageNoPadding)
            image?.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)

            val params = image?.layoutParams
            params?.width = resources.getDimensionPixelOffset(R.dimen.size50)
            image?.layoutParams = params

            val containerParams = imageContainer?.layoutParams
            containerParams?.width = LayoutParams.WRAP_CONTENT
            imageContainer?.layoutParams = containerParams

            // In this branch the border is a white fill with a zero-width stroke, unlike the grey
            // stroke used in the background branch.
            if (item.removeBorder != true) {
                imageContainer?.setRectBackgroundWithDefaults(
                    bgColor = resources.getColor(R.color.sushi_white),
                    cornerRadius = getDimenPixels(R.dimen.dimen_10, context),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_white),
                    strokeWidth = getDimenPixels(R.dimen.dimen_0, context),
                )
            } else {
                imageContainer?.background = null
            }
        }

        // check for elevation
        if (item.removeElevation != true) {
            // Elevation applies unless removeElevation is exactly true; when it is true, both
            // values drop to femto spacing rather than to zero.
            imageContainer?.elevation = getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat()
            imageContainer?.translationZ = getDimenPixels(R.dimen.sushi_spacing_nano, context).toFloat()
        } else {
            imageContainer?.elevation = getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
            imageContainer?.translationZ = getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
        }

        // title
        title?.run { bindTextData(ZTextData.create(23, item.titleData)) }
        title?.setPaddingFromData(item.titlePaddingLayoutConfigData)

        // subtitle
        subtitle?.run { bindTextData(ZTextData.create(12, item.subtitleData)) }

        // subtitle2
        subtitle2?.run { bindTextData(ZTextData.create(12, item.subtitle2Data)) }

        // bottom image
        if (item.bottomImageData?.url.isNullOrEmpty() || item.tagData != null) {
            // The bottom image shows only when it has a URL and no tag is present; tag data always
            // takes precedence over the image.
            bottomImage?.visibility = View.GONE
        } else {
            setImageHeightByAspect(
                bottomImage,
                item.bottomImageData,
                bottomImageAspectRatio,
                R.dimen.sushi_spacing_base
            )
            bottomImage?.loadZImageAndToggleVisibility(
                ZImageData.create(item.bottomImageData),
                bottomImageAspectRatio
            )

            // Deferred until after layout because the margin depends on the measured heights of
            // the bottom image and the image container, which are not known before layout.
            bottomImage?.post {
                adjustBottomImageMargin(this@ZPopularBankView)
            }

        }

        // bottom tag
        bottomTag?.run {
            // Without tag data or a tag font, the text type is 23; otherwise it is built from the
            // font, and the earlier branches ensure tagData, tagText and font are non-null there.
            val type = when {
                item.tagData == null -> 23
                item.tagData?.tagText?.font == null -> 23
                else -> buildTextStyle(item.tagData!!.tagText!!.font!!)
            }
            textViewType = type
            if (item.tagData != null) {
                // A missing multi-tag type falls back to 0.
                bindTagData(item.tagData, item.bottomTagMultiTagViewTagType?.toInt() ?: 0)
            } else {
                // With shouldTagInvisible the tag keeps its space in the layout instead of being
                // removed from it.
                visibility = if (item.shouldTagInvisible) View.INVISIBLE else View.GONE
            }
            // Alpha is one minus the transparency: a transparency of 0.25 gives an alpha of 0.75,
            // and missing tag data or transparency gives full opacity.
            alpha = 1 - (item.tagData?.transparency?.toFloat() ?: 0f)
        }

        // Posted even when there is no tag, so on every bind the tag's margin is recomputed and
        // its background is set to null.
        bottomTag?.post {
            ZPopularBankView.bindBottomTag(this@ZPopularBankView, item)
        }

        // check visibility
        var visibility = item.titleData?.text.isNullOrEmpty().not()
        if (!visibility && (item.titleMinLines > 0)) {
            visibility = true
        }

        if (visibility) {
            // Int.MIN_VALUE marks an unset minimum and maps to zero lines.
            if (item.titleMinLines != Int.MIN_VALUE) {
                titleDummy?.minLines = item.titleMinLines
            } else {
                titleDummy?.minLines = 0
            }

            titleDummy?.bindTextData(
                ZTextData.create(
                    23, item.titleData, textColorAttr = android.R.attr.textColorPrimary
                )
            )
            // INVISIBLE keeps the dummy's height in the layout while drawing nothing; GONE removes
            // it entirely.
            titleDummy?.visibility = View.INVISIBLE
        } else {
            titleDummy?.visibility = View.GONE
        }

        // check visibility
        visibility = item.subtitleData?.text.isNullOrEmpty().not()
        if (!visibility && (item.subtitleMinLines > 0)) {
            visibility = true
        }

        if (visibility) {
            if (item.subtitleMinLines != Int.MIN_VALUE) {
                subtitleDummy?.minLines = item.subtitleMinLines
            } else {
                subtitleDummy?.minLines = 0
            }

            subtitleDummy?.bindTextData(
                ZTextData.create(
                    12, item.subtitleData, textColorAttr = android.R.attr.textColorSecondary
                )
            )
            subtitleDummy?.visibility = View.INVISIBLE
        } else {
            subtitleDummy?.visibility = View.GONE
        }

        // check visibility
        visibility = item.subtitle2Data?.text.isNullOrEmpty().not()
        if (!visibility && (item.subtitle2MinLines > 0)) {
            visibility = true
        }

        if (visibility) {
            if (item.subtitle2MinLines != Int.MIN_VALUE) {
                subtitle2Dummy?.minLines = item.subtitle2MinLines
            } else {
                subtitle2Dummy?.minLines = 0
            }

            subtitle2Dummy?.bindTextData(
                ZTextData.create(
                    12, item.subtitle2Data, textColorAttr = android.R.attr.textColorSecondary
                )
            )
            subtitle2Dummy?.visibility = View.INVISIBLE
        } else {
            subtitle2Dummy?.visibility = View.GONE
        }
    }

    companion object {
        // Places the tag across the bottom edge of the image container and applies its gradient background
        internal fun bindBottomTag(view: ZPopularBankView, data: PopularBankViewData) {
            val tagView = view.bottomTag
            // Before layout a view's height is 0, which the post in setData avoids; a missing tag
            // view falls back to dimen0.
            val tagH = tagView?.height ?: view.dimen0

            // The top margin equals the container height minus half the tag height. A 120 px
            // container and a 30 px tag give 105 px; integer division means a 31 px tag also gives
            // 105. This puts the tag's centre on the container's bottom edge when both are
            // measured from the same top.
            val margin = view.imageContainer?.let { it.height - (tagH / 2) } ?: view.dimen0
            val params = tagView?.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // Only the top margin changes; start, end and bottom are copied from the existing
                // params, and reassigning layoutParams requests a new layout.
                params.setMargins(params.marginStart, margin, params.marginEnd, params.bottomMargin)
                tagView?.layoutParams = params
            }

            // The background is null whenever there is no gradient data; otherwise the gradient
            // data's cornerRadius is overwritten before a top-to-bottom drawable is built from it.
            tagView?.background = data.tagData?.gradientColorData?.run {
                val spacingMicro = view.resources.getDimension(R.dimen.sushi_spacing_micro)
                // With bottomTagRadiusEqualToHeight set, a 30 px tag gets a radius of 15, rounding
                // its ends fully; null or false uses micro spacing.
                cornerRadius = if (data.bottomTagRadiusEqualToHeight == true) {
                    tagH / 2f
                } else {
                    spacingMicro
                }

                getLinearGradientColorDrawable(view.context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            }
        }

        // Places the bottom image across the bottom edge of the image container
        fun adjustBottomImageMargin(view: ZPopularBankView) {
            // Uses the same margin formula as bindBottomTag, but for the bottom image: a 120 px
            // container and a 40 px image give a top margin of 100 px.
            val imageH = view.bottomImage?.height ?: view.dimen0

            val margin = view.imageContainer?.let { it.height - (imageH / 2) } ?: view.dimen0
            val params = view.bottomImage?.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.setMargins(params.marginStart, margin, params.marginEnd, params.bottomMargin)
                view.bottomImage?.layoutParams = params
            }
        }
    }
}
