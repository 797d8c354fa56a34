/*
 * Builds a horizontal header row for a sub-order from ZDineMenuSubOrderHeaderData and reports taps
 * on it through Interaction. setData stores the data in headerData and sets the background. It
 * then sets up the expand icon and the image container, binds the texts and the tag, snaps the
 * icon's rotation to the stored expanded state, and applies any padding override. The click
 * listener reads headerData when a tap happens, so taps before the first setData do nothing.
 * Callers use animateExpand to rotate the icon smoothly when the expanded state changes.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class SubOrderHeaderView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZDineMenuSubOrderHeaderData> {

    /**
     * Receives the bound data with its position and isExpanded as they stand at tap time. The view
     * never flips isExpanded itself, so the caller has to update the data and the icon.
     */
    interface Interaction {
        fun onHeaderAction(data: ZDineMenuSubOrderHeaderData, position: Int, isCurrentlyExpanded: Boolean)
    }

    /**
     * Holds the last non-null data passed to setData and is read by the click listener.
     */
    internal var headerData: ZDineMenuSubOrderHeaderData? = null

    // Helpers
    private val expandedRotation = 90f
    /**
     * Length in milliseconds of the icon rotation animation.
     */
    private val animationDuration = 200L
    /**
     * These three are assigned in the second init block, which runs after inflation and view
     * lookup. defaultImageSize is used as the image container's corner radius.
     */
    private val greyColor: Int
    private val nanoSpacing: Int
    private val defaultImageSize: Float

    // The layout has to be inflated before the views below are looked up
    init {
        View.inflate(context, R.layout.layout_dine_menu_suborder_header, this)
    }

    // Views
    private val expandIcon: ZIconFontTextView = findViewById(R.id.expandIcon)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val imageContainer: FrameLayout = findViewById(R.id.imageContainer)
    private val preTitle: ZTextView = findViewById(R.id.preTitle)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle1: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    private val subtitle4: ZTextView = findViewById(R.id.subtitle4)
    private val tag: ZTag = findViewById(R.id.tag)
    private val title: ZTextView = findViewById(R.id.title)
    
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        orientation = LinearLayout.HORIZONTAL

        greyColor = resources.getColor(R.color.sushi_grey_300)
        nanoSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        defaultImageSize = resources.getDimensionPixelOffset(R.dimen.size_34).toFloat()

        // These are the default paddings: page-side spacing at start, end and bottom, and macro
        // spacing at top. setData replaces them only when layoutConfigData is present.
        setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        setOnClickListener {
            headerData?.let {
                interaction?.onHeaderAction(it, it.position, it.isExpanded)
            }
        }
    }

    private fun setupExpandIcon(data: ZDineMenuSubOrderHeaderData) {
        // With no icon the row is made non-clickable, which undoes the clickability that
        // setOnClickListener turned on in init.
        if (data.expandIcon.icon.isNullOrBlank()) {
            isClickable = false
            expandIcon.visibility = View.GONE
        } else {
            expandIcon.text = data.expandIcon.icon
            expandIcon.setTextColor(data.expandIcon.getColor(context))
            expandIcon.visibility = View.VISIBLE
            val typedValue = TypedValue()
            // Resolves the theme's selectable-item background so that its drawable resource id can
            // be layered over the row.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            isClickable = true
            // The bottom layer is the background colour that setData set just before, and the
            // theme's touch-feedback drawable sits on top of it.
            background = LayerDrawable(arrayOf(background, context.getDrawable(typedValue.resourceId)))
        }
    }

    private fun setupImageContainer(data: ZDineMenuSubOrderHeaderData) {
        image.loadZImageAndToggleVisibility(ZImageData.create(data.image), null)

        // imageContainerSize is a dimension resource id, and size_32 is used when it is null.
        val iconContainerSize = resources.getDimensionPixelOffset(data.imageContainerSize ?: R.dimen.size_32)
        // Reassigning layoutParams, rather than only changing width and height, makes the new size
        // take effect in layout.
        imageContainer.layoutParams?.apply {
            width = iconContainerSize
            height = iconContainerSize
            imageContainer.layoutParams = this
        }
        // The container follows the image's visibility, so a missing image also hides its border.
        imageContainer.visibility = image.visibility

        // Only the first border colour is used. If it is absent or fails to resolve, greyColor is
        // used instead.
        val borderColor = data.image?.border?.colors?.getItemAt(0)
        val resolvedBorderColor = resolveColorData(context, borderColor) ?: greyColor

        // The same colour fills and strokes the container. The stroke width is the border width
        // truncated to Int, or nanoSpacing when it is not given.
        imageContainer.setRectBackgroundWithDefaults(
            bgColor = resolvedBorderColor,
            cornerRadius = defaultImageSize,
            strokeColor = resolvedBorderColor,
            strokeWidth = data.image?.border?.width?.toInt() ?: nanoSpacing
        )
    }

    // Rotates the expand icon at once when isDirty is set, otherwise animates the rotation
    fun animateExpand(isExpanded: Boolean, isDirty: Boolean) {
        // setData passes true here, so a rebound view jumps straight to its state instead of
        // animating from the previous binding's rotation.
        if(isDirty) {
            expandIcon.rotation = if (isExpanded) expandedRotation else 0f
        } else {
            // Animates to 90 degrees when expanded and back to 0 when collapsed, taking
            // animationDuration.
            expandIcon.animate().rotation(if (isExpanded) expandedRotation else 0f)
                .setDuration(animationDuration).start()
        }
    }

    override fun setData(data: ZDineMenuSubOrderHeaderData?) {
        // Null data is ignored and the previous binding stays on screen.
        if (data == null) return
        headerData = data

        // Uses the resolved bgColor, or white when bgColor is null or does not resolve.
        data.bgColor?.let { resolveColorData(context, it) }?.let {
            setBackgroundColor(it)
        } ?: setBackgroundColor(resources.getColor(R.color.sushi_white))

        // This must come after the background is set, because setupExpandIcon layers its ripple
        // over the current background.
        setupExpandIcon(data)
        setupImageContainer(data)

        preTitle.bindTextDataWithDefaults(ZTextData.create(textData = data.preTitle))
        title.bindTextDataWithDefaults(ZTextData.create(textData = data.title))
        subtitle.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle))
        subtitle1.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle1))
        subtitle2.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle2))
        subtitle3.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle3))
        subtitle4.bindTextDataWithDefaults(ZTextData.create(textData = data.subtitle4))
        tag.setZTagDataWithVisibility(ZTagData.build(data.tag))

        // The icon is snapped to the bound state without animation.
        animateExpand(data.isExpanded, true)

        // These fields are dimension resource ids. When layoutConfigData is absent, whatever
        // padding the view already has is kept.
        data.layoutConfigData?.let {
            setPadding(
                ResourceHelper.getDimensionPixelOffset(it.paddingStart),
                ResourceHelper.getDimensionPixelOffset(it.paddingTop),
                ResourceHelper.getDimensionPixelOffset(it.paddingEnd),
                ResourceHelper.getDimensionPixelOffset(it.paddingBottom)
            )
        }
    }
}
