/*
 * Renders one order-history entry from a ZOrderHistorySnippetType1Data as a card. setData stores
 * the item, sets the card's corner radius, clickability and elevation, and then fills four
 * sections in a fixed order: the inner container's border, the title block, a list of info rows
 * inflated one per entry, and a status block with image, title, rating and button. Each section
 * hides itself, and its separator where it has one, when its part of the data is null. The status
 * step runs last because it can override the info separator's visibility set just before it. Taps
 * on the card, taps on the status block and long presses on the title block pass the last bound
 * item to the optional Interaction, and do nothing until a non-null item has been bound.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The interaction is a val, so it is fixed when the view is built and cannot be swapped when the
 * view is re-bound; when it is null, every listener below does nothing.
 */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataSetter<ZOrderHistorySnippetType1Data> {

    /**
     * Holds the item from the last non-null setData call. The listeners read it when the event
     * happens, so they always report the latest bound item.
     */
    var snippetData: ZOrderHistorySnippetType1Data? = null

    companion object {
        /**
         * Index of the first info row; only rows after it get a top margin.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each callback receives the current snippetData, and the listeners call them only when it is
     * non-null.
     */
    interface Interaction {
        fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
        fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    }

    /**
     * Maximum lines for an info row's subtitle before it is truncated and the tail text is
     * appended.
     */
    private val subtitleMaxLines = 2

    /**
     * Resolved on first use, which is the first info row bind.
     */
    private val delimiter by lazy {
        resources.getString(R.string.expandable_text_delimiter)
    }
    private val tailText by lazy {
        resources.getString(R.string.expandable_tail_text)
    }
    /**
     * Used for all eight radii of the inner container's border when enableBorder is true.
     */
    private val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)

    private val mainImage: ZRoundedImageView
    private val infoContainer: LinearLayout
    private val internalContainer: LinearLayout
    private val itemsBottomImage: ZRoundedImageView
    private val itemsBottomTitle: ZTextView
    private val ratingBar: RatingSnippetItem
    private val rightButton: ZButton
    private val titleSeparator: View
    private val infoSeparator: View
    private val statusContainer: LinearLayout
    private val subtitle: ZTextView
    private val tag: ZTag
    private val title: ZTextView
    private val titleContainer: LinearLayout

    init {
        inflate(context, R.layout.order_history_type1_layout, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        cardElevation = resources.getDimension(R.dimen.elevation_micro)

        resources.getDimensionPixelSize(R.dimen.size_37)
        val smallRoundedCornerRadius = resources.getDimension(R.dimen.sushi_tag_extra_rounded_corner_radius)

        mainImage = findViewById(R.id.image)
        infoContainer = findViewById(R.id.infoContainer)
        internalContainer = findViewById(R.id.internalContainer)
        itemsBottomImage = findViewById(R.id.itemsBottomImage)
        itemsBottomTitle = findViewById(R.id.itemsBottomTitle)
        ratingBar = findViewById(R.id.rating_bar)
        rightButton = findViewById(R.id.rightButton)
        titleSeparator = findViewById(R.id.separator1)
        infoSeparator = findViewById(R.id.separator2)
        statusContainer = findViewById(R.id.statusContainer)
        subtitle = findViewById(R.id.subtitle)
        tag = findViewById(R.id.tag1)
        title = findViewById(R.id.title)
        titleContainer = findViewById(R.id.titleContainer)

        // Registering this listener makes the card clickable, but setData then resets isClickable
        // from clickAction.
        setOnClickListener {
            snippetData?.let { data ->
                interaction?.onOrderHistoryType1SnippetClicked(data)
            }
        }

        statusContainer.setOnClickListener {
            interaction?.onOrderHistoryType1SnippetStatusClicked(snippetData ?: return@setOnClickListener)
        }

        titleContainer.setOnLongClickListener {
            // Returning false when nothing is bound leaves the long press unhandled; otherwise it
            // is consumed.
            interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData ?: return@setOnLongClickListener false)
            true
        }
    }

    /**
     * Rebuilds the info rows on every bind. A null infoContainer hides both the rows and the
     * separator above them.
     */
    private fun setDataToInfoContainer(data: ZOrderHistorySnippetType1Data) {
        val infoContainerData: OrderHistorySnippetInfoContainer = data.infoContainer ?: run {
            this.infoContainer.visibility = View.GONE
            infoSeparator.visibility = View.GONE
            return
        }

        (this.infoContainer).visibility = View.VISIBLE
        infoSeparator.visibility = View.VISIBLE
        // With a border, the separator is inset only slightly so it meets the stroked edge;
        // without one, it uses page-side spacing.
        if (data.enableBorder == true) {
            infoSeparator.setMarginsFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_femto,
                end = R.dimen.sushi_spacing_femto
            )
        } else {
            infoSeparator.setMarginsFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_page_side,
                end = R.dimen.sushi_spacing_page_side
            )
        }

        // Clears the rows from an earlier bind; without this, a recycled view would stack old and
        // new rows.
        this.infoContainer.removeAllViews()

        // A null textContainers list leaves the section visible but empty, with its separator
        // still shown.
        infoContainerData.textContainers?.forEachIndexed { index, textContainerData ->
            LayoutInflater.from(context).inflate(R.layout.order_history_type1_container_info_item, this.infoContainer, false).apply {

                findViewById<ZTextView>(R.id.textContainerTitle).bindTextDataWithDefaults(ZTextData.create(22, textContainerData.titleData))

                val zTruncatedTextView: ZTruncatedTextView = findViewById(R.id.textContainerSubtitle)
                // Subtitles longer than subtitleMaxLines are cut and end with the delimiter and
                // tail text.
                ZTruncatedTextView.bindTruncatedText(
                    zTruncatedTextView,
                    ZTextData.create(13, textContainerData.subtitleData),
                    subtitleMaxLines,
                    tailText,
                    delimiter,
                    textFont = R.font.okra_regular
                )

                findViewById<ImageView>(R.id.textContainerImage).loadImageAndToggleVisibilityDefault(
                    imageData = textContainerData.imageData
                )
            }.let {
                // The margin is applied after addView, so it uses the layout params created for
                // this container.
                this.infoContainer.addView(it)
                // With three entries, the first row has no extra top margin and the second and
                // third each get size18 above them.
                if (index != DEFAULT_INDEX) {
                    it.setMarginsFromDimensWithDefaults(
                        top = R.dimen.size18
                    )
                }
            }
        }
    }

    /**
     * Only enableBorder == true draws the border; false or null clears any background left from an
     * earlier bind.
     */
    private fun setDataToInternalContainer(data: ZOrderHistorySnippetType1Data) {
        if (data.enableBorder == true) {
            internalContainer?.let {
                // The eight radii are x and y pairs for the four corners, so every corner is
                // rounded.
                it.setStrokedRoundedBackground(
                    resources.getColor(R.color.color_transparent),
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                )
            }
        } else {
            internalContainer?.background = null
        }
    }

    private fun setDataToStatusContainer(data: ZOrderHistorySnippetType1Data) {
        val statusContainerData: OrderHistorySnippetStatusContainer = data.statusContainer ?: run {
            this.statusContainer.visibility = View.GONE
            this.statusContainer.background = null
            return
        }

        this.statusContainer.visibility = View.VISIBLE
        (itemsBottomImage)?.loadZImageAndToggleVisibility(ZImageData.create(statusContainerData.imageData), null)
        (itemsBottomTitle)?.bindTextDataWithDefaults(ZTextData.create(22, statusContainerData.bottomTitle))
        ratingBar.setRatingSnippetItemWithVisibility(statusContainerData.ratingSnippetData)
        // This changes the button data object itself before it is bound, forcing the prefix icon
        // to a fixed size.
        statusContainerData.rightButton?.prefixIcon?.size = resources.getDimensionPixelSize(R.dimen.sushi_textsize_400)
        // Binding a null rightButton is left to ZButton.setButtonData.
        ZButton.setButtonData(rightButton, statusContainerData.rightButton)

        // When bgColor resolves, the status block draws its own background, so the separator above
        // it is hidden; otherwise the separator shows when there is an info section, and any
        // earlier background is cleared.
        context.resolveColorData(statusContainerData.bgColor)?.let {
            // The same fallback rule sets the card radius in setData, so these bottom corners
            // follow the card's outline.
            val statusCornerRadius = data.cornerRadius?.toPixels()?.toFloat() ?: resources.getDimension(R.dimen.sushi_corner_radius)
            infoSeparator.visibility = View.GONE
            (this.statusContainer)?.let { llStatusContainer ->
                // Only the bottom corners are rounded
                llStatusContainer.setStrokedRoundedBackground(
                    context.resolveColorData(statusContainerData.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    floatArrayOf(0f, 0f, 0f, 0f, statusCornerRadius, statusCornerRadius, statusCornerRadius, statusCornerRadius),
                    context.resolveColorData(statusContainerData.borderColor) ?: resources.getColor(R.color.sushi_white),
                    resources.getDimensionPixelOffset(R.dimen.dimen_2)
                )
            }
        } ?: run {
            // Repeats the rule from setDataToInfoContainer, because the bgColor branch above may
            // have hidden the separator on an earlier bind of this view.
            infoSeparator.visibility = if (data.infoContainer != null) View.VISIBLE else View.GONE
            this.statusContainer.background = null
        }
    }

    private fun setDataToTitleContainer(data: ZOrderHistorySnippetType1Data) {
        // A null titleContainer hides the block and the separator below it, leaving the title, tag
        // and image views untouched.
        val titleContainerData: OrderHistorySnippetTitleContainer = data.titleContainer ?: run {
            this.titleContainer.visibility = View.GONE
            titleSeparator.visibility = View.GONE
            return
        }

        this.titleContainer.visibility = View.VISIBLE
        titleSeparator.visibility = View.VISIBLE
        (title)?.bindTextDataWithDefaults(ZTextData.create(24, titleContainerData.titleData))
        (subtitle)?.bindTextDataWithDefaults(ZTextData.create(13, titleContainerData.subtitleData))
        // A null tagData passes null, which the tag binding uses to set the tag's visibility.
        tag.setZTagDataWithVisibility(titleContainerData.tagData?.let { ZTagData.build(it) })
        titleContainerData.imageData?.let { imageData ->
            mainImage.visibility = View.VISIBLE
            mainImage.loadImageWithDefaults(imageData)
            // Runs before the corner-radius step, because that step's circular radius reads
            // mainImage.layoutParams.height at call time; for example, a 48-pixel height gives a
            // 24-pixel radius.
            ViewStyleUtils.applyImageSize(mainImage, imageData)
            ViewStyleUtils.applyCornerRadiusForType(
                imageData = imageData,
                imageView = mainImage,
                cardRadiusCornerRadius = resources.getDimension(R.dimen.size_6),
                fixedCornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini),
                circularCornerRadius = mainImage.layoutParams.height.toFloat() / 2,
                topCornerRadius = resources.getDimension(R.dimen.size_6)
            )
        } ?: run {
            // Without image data the main image is hidden, so a recycled view shows no image from
            // an earlier item.
            mainImage.visibility = View.GONE
        }
    }

    override fun setData(item: ZOrderHistorySnippetType1Data?) {
        // A null item is ignored, so the view keeps everything from the previous bind.
        item ?: return
        snippetData = item
        // A null cornerRadius falls back to sushi_corner_radius; otherwise the value is converted
        // to pixels.
        radius = item.cornerRadius?.toPixels()?.toFloat() ?: resources.getDimension(R.dimen.sushi_corner_radius)
        // With no clickAction the card ignores taps, although the status and title listeners still
        // respond.
        isClickable = snippetData?.clickAction != null
        // Elevation is re-applied on every bind, so a recycled card does not keep an earlier
        // item's shadow.
        cardElevation = if (item.elevationRequired) {
            resources.getDimension(R.dimen.elevation_micro)
        } else {
            0f
        }
        // The status step must stay after the info step, because it decides the info separator's
        // final visibility.
        setDataToInternalContainer(item)
        setDataToTitleContainer(item)
        setDataToInfoContainer(item)
        setDataToStatusContainer(item)
    }
}
