/*
 * Renders one dish row of a suborder from ZDineMenuSuborderDishData: a header of image, title,
 * five subtitles, tag, capsule and button, followed by a list of info rows built for each vertical
 * info item. The constructor inflates the layout, caches the child views and reads colour and
 * dimension resources once. setData binds the header fields, stores the item in data, and then
 * calls setupVerticalInfoItems, which reads subtitle2 from that stored item to indent every info
 * row. Button taps are forwarded to the optional interaction.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.content.Context
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.molecules.ZCapsule
import com.zomato.ui.lib.utils.ViewStyleUtils

class SuborderDishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SuborderDishInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZDineMenuSuborderDishData> {

    private val button: ZButton
    private val capsule: ZCapsule
    private val image: ImageView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val tag: ZTag
    private val title: ZTextView
    private val verticalInfoContainer: LinearLayout
    /**
     * Fallback colour for the fill and stroke of an info item's image frame when its border colour
     * does not resolve.
     */
    val defaultColor: Int
    /**
     * Fallback stroke width for that frame when the item gives no border width.
     */
    val defaultBorderWidth: Int
    /**
     * Corner radius of each info item's image frame.
     */
    val radius: Float
    /**
     * Left and right corner radii for the rounded background of an info row's left container.
     */
    val backgroundLeftRadius: Float
    val backgroundRightRadius: Float

    /**
     * Holds the last bound item so that setupVerticalInfoItems can read its subtitle2 as well as
     * the list passed to it.
     */
    private var data: ZDineMenuSuborderDishData? = null

    init {
        // Inflating with this as the root attaches the layout's children to this view, so each
        // findViewById below must run after it.
        View.inflate(context, R.layout.layout_dine_menu_suborder_dish, this)
        button = findViewById(R.id.button)
        capsule = findViewById(R.id.capsule)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        tag = findViewById(R.id.tag)
        title = findViewById(R.id.title)
        verticalInfoContainer = findViewById(R.id.verticalInfoContainer)
        orientation = VERTICAL
        // The listener is set once here rather than on every bind, and it reads interaction at tap
        // time.
        button.setOnClickListener { interaction?.onClick() }
        defaultColor = resources.getColor(R.color.sushi_grey_300)
        defaultBorderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        radius = resources.getDimensionPixelOffset(R.dimen.size_34).toFloat()
        backgroundLeftRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge).toFloat()
        backgroundRightRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large).toFloat()
    }

    private fun setupVerticalInfoItems(verticalInfoAppearance: List<ZDineMenuSuborderDishData.ZDineMenuSuborderDishVerticalInfoItem?>?) {
        // A null or empty list hides the container, but the method still clears old rows and
        // measures subtitle2.
        verticalInfoContainer.visibility = if (verticalInfoAppearance.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Clearing first keeps rows from an earlier bind from piling up when this view is bound
        // again.
        verticalInfoContainer.removeAllViews()

        // Info items are indented by the rendered width of the subtitle2 text
        val bounds =
            ViewStyleUtils.measureTextBounds(
                data?.subtitle2?.text?.toString() ?: "",
                context.resources.getDimensionPixelOffset(
                    ZTextView.getTextSizeDimen(data?.subtitle2?.type ?: 22)
                ).toFloat(),
                null
            )

        // Null entries are skipped. Each remaining entry inflates a new row without attaching it,
        // and addView at the end of the loop adds it.
        verticalInfoAppearance?.forEach { item ->
            item?.let {
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.layout_dine_menu_suborder_dish_customization_info_item,
                    verticalInfoContainer,
                    false
                )

                // The root of the item layout must be a LinearLayout, or this cast throws.
                val container = itemView as LinearLayout

                // These lookups search the row, not this view, so the local title and tag hide the
                // class fields inside this block.
                val verticalInfoImageView = itemView.findViewById<ZRoundedImageView>(R.id.image)
                val verticalInfoImageContainer = itemView.findViewById<FrameLayout>(R.id.imageContainer)
                val bgAppearanceContainer = itemView.findViewById<View>(R.id.leftContainer)
                val preTitle = itemView.findViewById<ZTextView>(R.id.preTitle)
                val title = itemView.findViewById<ZTextView>(R.id.title)
                val tag = itemView.findViewById<ZTag>(R.id.tagView)

                // The background is drawn only when the colour resolves. The first two and last
                // two radius values use the left radius, and the middle four use the right radius.
                context.resolveColorData(item.bgColorData)?.let { bgColor ->
                    setRoundedBackground(
                        bgColor,
                        bgAppearanceContainer, floatArrayOf(
                        backgroundLeftRadius,
                        backgroundLeftRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundRightRadius,
                        backgroundLeftRadius,
                        backgroundLeftRadius)
                    )
                }

                verticalInfoImageView?.loadZImage(item.imageData)
                // The frame copies the image's visibility after loading, so the bordered frame
                // follows the image.
                verticalInfoImageContainer.visibility = verticalInfoImageView.visibility
                // Only the first border colour is used. A null colour list, or a colour that does
                // not resolve, falls back to defaultColor.
                val borderColor = image.context.resolveColorData(item.imageData?.border?.colors?.let { getItemAt(0, it) }) ?: defaultColor
                // Fill and stroke share one colour. The border width from the data is truncated by
                // toInt.
                verticalInfoImageContainer.setRectBackgroundWithDefaults(
                    bgColor = borderColor,
                    cornerRadius = radius,
                    strokeColor = borderColor,
                    strokeWidth = item.imageData?.border?.width?.toInt() ?: defaultBorderWidth
                )

                title.bindTextData(item.titleData, 4, null)
                preTitle.bindTextDataWithDefaults(item.preTitleData)
                tag.setZTagDataWithVisibility(item.tag)

                // This colours the whole row and is separate from the left container's rounded
                // background.
                itemView.context.resolveColorData(item.bgColorViewContainerData)?.let { bgColor ->
                    itemView.setBackgroundColor(bgColor)
                }

                // The left padding is sushi_spacing_extra plus the measured width of subtitle2.
                // For example, with 16px spacing and text 120px wide, each row starts 136px in.
                itemView.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) + bounds.width(),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                verticalInfoContainer.addView(container)
            }
        }
    }

    /**
     * A null item returns early and leaves the previous binding on screen.
     */
    override fun setData(item: ZDineMenuSuborderDishData?) {
        item ?: return
        // This must be set before setupVerticalInfoItems, which reads subtitle2 from it.
        data = item
        // Falls back to white when the item's colour is missing or does not resolve.
        setBackgroundColor(context.resolveColorData(item.bgColor) ?: resources.getColor(R.color.sushi_white))
        image.loadZImageAndToggleVisibility(item.image, null)
        title.bindTextDataWithDefaults(item.title)
        subtitle.bindTextDataWithDefaults(item.subtitle)
        subtitle2.bindTextDataWithDefaults(item.subtitle2)
        subtitle3.bindTextDataWithDefaults(item.subtitle3)
        subtitle4.bindTextDataWithDefaults(item.subtitle4)
        subtitle5.bindTextDataWithDefaults(item.subtitle5)
        tag.setZTagDataWithVisibility(item.tagData)
        button.setButtonData(item.button)
        // A null capsule hides it. A non-null capsule is only passed to setData here.
        item.capsule?.let { capsule.setData(it) } ?: run {
            capsule.visibility = GONE
        }
        // Horizontal padding is always femto. The config's paddingTop and paddingBottom are used
        // as dimension resource ids.
        item.layoutConfigData?.let { layoutConfig ->
            setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(layoutConfig.paddingTop),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(layoutConfig.paddingBottom)
            )
        } ?: run {
            // With no layout config, femto padding is used on all four sides.
            setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }
        // This runs last because it measures the subtitle2 of the data stored above.
        setupVerticalInfoItems(item.verticalInfoItems)
    }

    /**
     * Callback for taps on the dish row's button.
     */
    interface SuborderDishInteraction {
        fun onClick()
    }
}
