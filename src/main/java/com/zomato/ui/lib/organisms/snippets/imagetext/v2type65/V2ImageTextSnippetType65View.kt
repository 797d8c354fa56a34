/*
 * Builds a card view from one ZV2ImageTextSnippetType65Data: a media image with two tags, an
 * optional strip of image-tag items, a top title with rating, a list of info rows and a bottom row
 * of text with a button. The constructor inflates the layout, looks up each child view once,
 * styles the card and wires two click listeners. setData stores the data first and then binds the
 * sections from top to bottom. Info rows are inflated only when more are needed and are kept and
 * reused on later binds, so the same view can be rebound many times.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Clicks are forwarded to interaction; when it is null, tapping the card or the button does
 * nothing.
 */
class V2ImageTextSnippetType65View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val interaction: InteractionListener? = null
) : LinearLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
),
    DataSetter<ZV2ImageTextSnippetType65Data> {

    companion object {
        /**
         * Passed as both defStyle and defStyleRes when the caller gives no style.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The card tap and the bottom button tap are reported through separate callbacks, and each
     * receives the data bound at click time.
     */
    interface InteractionListener {
        fun onV2ImageTextSnippetType65Clicked(
            actionItemData: ActionItemData?,
            currentData: ZV2ImageTextSnippetType65Data?
        )

        fun onV2ImageTextSnippetType65ButtonClicked(
            actionItemData: ActionItemData?,
            currentData: ZV2ImageTextSnippetType65Data?
        )
    }

    /**
     * Used only when the image-tag strip has at most two items and its orientation is null or
     * VERTICAL.
     */
    private val firstBottomContainer: ImageBottomContainerView
    private val secondBottomContainer: ImageBottomContainerView
    val bottomButton: ZButton
    private val bottomSubtitle1: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomTitle: ZTextView
    private val bottomRightTag: ZImageTagView
    /**
     * Used instead of the two containers above when the strip has more than two items or a
     * non-VERTICAL orientation.
     */
    private val bottomLeftItemContainer: LinearLayout
    /**
     * Its child rows persist between binds; surplus rows are hidden rather than removed.
     */
    private val infoItemsContainer: LinearLayout
    val mediaImage: ZRoundedImageView
    private val ratingView: RatingSnippetItem
    private val topTitle: ZTextView
    private val topEndTag: ZTag

    /**
     * Assigned at the start of setData and read lazily by both click listeners, so a click always
     * reports the most recent bind.
     */
    var currentData: ZV2ImageTextSnippetType65Data? = null

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below resolve them.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_65, this)

        firstBottomContainer = findViewById(R.id.bottomContainer1)
        secondBottomContainer = findViewById(R.id.bottomContainer2)
        bottomButton = findViewById(R.id.bottom_container_button)
        bottomSubtitle1 = findViewById(R.id.bottom_container_subtitle1)
        bottomSubtitle2 = findViewById(R.id.bottom_container_subtitle2)
        bottomTitle = findViewById(R.id.bottom_container_title1)
        bottomRightTag = findViewById(R.id.bottom_right_tag)
        bottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        val topContainer = findViewById<ConstraintLayout>(R.id.image_container)
        infoItemsContainer = findViewById(R.id.info_items_container)
        mediaImage = findViewById(R.id.media_container_image)
        val textContainer = findViewById<LinearLayout>(R.id.text_container)
        ratingView = findViewById(R.id.top_container_rating)
        topTitle = findViewById(R.id.top_container_title)
        topEndTag = findViewById(R.id.top_end_tag)
        orientation = VERTICAL
        // The state list animator runs animators when view state changes, such as being pressed.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        elevation =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        // The media image, the text container and the card background all use
        // res_card_corner_radius, so their corners line up.
        setBottomRoundOutline(
            mediaImage,
            getDimenPixels(R.dimen.res_card_corner_radius, context)
        )

        setRoundOutline(
            textContainer,
            getDimenPixels(R.dimen.res_card_corner_radius, context).toFloat(),
            SideConfig.BOTH
        )

        val solidColor = ContextCompat.getColor(context, R.color.sushi_white)
        setSolidBackgroundWithRadius(getDimenPixels(R.dimen.res_card_corner_radius, context),
            solidColor, this)

        // Children may draw outside their own bounds.
        clipChildren = false
        setOnClickListener {
            interaction?.onV2ImageTextSnippetType65Clicked(
                currentData?.clickAction,
                currentData
            )
        }
        // This reports the end button's own click action, not the card's clickAction.
        bottomButton.setOnClickListener {
            interaction?.onV2ImageTextSnippetType65ButtonClicked(
                currentData?.bottomContainer?.endButtonData?.clickAction, currentData
            )
        }
    }

    /**
     * Sections bound from null data or null fields are either hidden or passed null.
     */
    override fun setData(data: ZV2ImageTextSnippetType65Data?) {
        currentData = data

        /** Media Container **/
        mediaImage.loadZImage(ZImageData.create(data?.mediaContainer?.imageData))
        // Reset on every bind regardless of the data, so the image shape stays fixed.
        mediaImage.aspectRatio = 1.83F
        // Only null fields are filled: white 500 background, grey 900 text, and a border that
        // falls back to the background colour. When bottomTrailingTag is null, also passes null to
        // setTagData.
        data?.mediaContainer?.bottomTrailingTag?.apply {
            tagColorData = tagColorData ?: ColorData("white", "500")
            tagText?.apply {
                color = color ?: ColorData("grey", "900")
            }
            borderColor = borderColor ?: tagColorData
        }.also {
            bottomRightTag.setTagData(it)
        }
        setImageHeightByAspect(bottomRightTag?.image, data?.mediaContainer?.bottomTrailingTag?.image, 1f ,R.dimen.dimen_12)
        // Transparency is inverted into alpha; for example, transparency 0.3 gives alpha 0.7, and
        // a missing value gives a fully opaque 1.
        bottomRightTag.alpha =1 - (data?.mediaContainer?.bottomTrailingTag?.transparency?.toFloat() ?: 0f)
        bottomRightTag.applyTextStyle(32)
        // Unlike the bottom tag, the top tag is bound without any default colours.
        topEndTag.setTagData(data?.mediaContainer?.topTrailingTag)

        /** Media Container Image Tag Bottom Container **/
        val imageTagBottomContainer = data?.mediaContainer?.imageTagBottomContainer
        if (!imageTagBottomContainer?.items.isNullOrEmpty()) {
            val items = imageTagBottomContainer?.items
            // Three or more items, or any orientation other than VERTICAL, choose the half-width
            // layout. For example, two items with a null orientation fall to the two fixed
            // containers, while one item with another orientation does not.
            if ((items?.size ?: 0) > 2 ||
                (imageTagBottomContainer?.orientation != null && imageTagBottomContainer.orientation?.name != "VERTICAL")) {
                firstBottomContainer.visibility = View.GONE
                secondBottomContainer.visibility = View.GONE
                // Half the screen after removing base spacing on both sides; for example, (1080 −
                // 2·16) / 2 = 524 px, with integer division.
                val width =
                    (getScreenWidthPx(context) - (context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2)) / 2
                val layoutParams = bottomLeftItemContainer.layoutParams
                layoutParams.width = width
                bottomLeftItemContainer.layoutParams = layoutParams
                ImageBottomContainerView.populate(
                    bottomLeftItemContainer,
                    imageTagBottomContainer,
                    width
                )
            } else {
                firstBottomContainer.visibility = View.VISIBLE
                bottomLeftItemContainer.visibility = View.GONE
                firstBottomContainer.setData(items?.let { getItemAt(0, it) })
                // The second container is shown only when an item exists at index 1.
                if (items?.let { getItemAt(1, it) } != null) {
                    secondBottomContainer.visibility = View.VISIBLE
                    secondBottomContainer.setData(items?.let { getItemAt(1, it) })
                } else {
                    secondBottomContainer.visibility = View.GONE
                }
            }
        } else {
            // With no items, all three strip containers are hidden.
            firstBottomContainer.visibility = View.GONE
            secondBottomContainer.visibility = View.GONE
            bottomLeftItemContainer.visibility = View.GONE
        }

        /** Top Container **/
        topTitle.setMarkdownTextDataWithDefaults(data?.topContainer?.titleData)

        val ratingSnippetItemData = data?.topContainer?.ratingSnippetItemData
        // A null or empty rating hides the whole rating view.
        if (ratingSnippetItemData.isNullOrEmpty()) {
            ratingView.visibility = View.GONE
        } else {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingData(null, ratingSnippetItemData)
        }

        /** Middle Container  Items **/
        if (data?.middleContainer?.infoItems.isNullOrEmpty()) {
            infoItemsContainer.visibility = View.GONE
        } else {
            infoItemsContainer.visibility = View.VISIBLE
            val listSize = data?.middleContainer?.infoItems?.size ?: 0
            // The child count is reconciled with the list size: missing rows are inflated and
            // surplus rows are hidden from the last one down. For example, with 5 children and 3
            // items, children 4 and 3 are hidden.
            if (listSize > infoItemsContainer.childCount) {
                repeat(listSize - infoItemsContainer.childCount){
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_v2_image_text_snippet_type_65_info_items, null, false)
                    infoItemsContainer.addView(view)
                }
            } else if (listSize < infoItemsContainer.childCount) {
              for (index in  (infoItemsContainer.childCount-1) downTo listSize) {
                  infoItemsContainer.getChildAt(index).visibility = View.GONE
              }
            }

            // Every item index has a matching child here, because the step above made the child
            // count at least the list size.
            data?.middleContainer?.infoItems?.forEachIndexed { index, infoItem ->
                val child =  infoItemsContainer.getChildAt(index)

                val infoImage = child.findViewById<ImageView>(R.id.info_item_image)
                infoImage.loadZImage(infoItem.leadingImage)

                val titleTextView = child.findViewById<ZTextView>(R.id.info_item_title)
                titleTextView.setMarkdownTextDataWithDefaults(infoItem.titleData)

                val subtitle1TextView = child.findViewById<ZTextView>(R.id.info_item_subtitle1)
                subtitle1TextView.setMarkdownTextDataWithDefaults(infoItem.subtitle1Data)

                val subtitle2TextView = child.findViewById<ZTextView>(R.id.info_item_subtitle2)
                subtitle2TextView.setMarkdownTextDataWithDefaults(infoItem.subtitle2Data)

                val subtitle3TextView = child.findViewById<ZTextView>(R.id.info_item_subtitle3)
                subtitle3TextView.setMarkdownTextDataWithDefaults(infoItem.subtitle3Data)

                // Rows hidden by an earlier, shorter list become visible again; for example, going
                // from 3 items back to 5 reuses the two hidden rows.
                child.visibility = View.VISIBLE

            }
            val layoutParams = infoItemsContainer.layoutParams
            // maxContainerHeight is used directly as the pixel height; without it the container
            // wraps its content.
            layoutParams.height = data?.middleContainer?.maxContainerHeight ?: LinearLayout.LayoutParams.WRAP_CONTENT
            infoItemsContainer.layoutParams = layoutParams
        }


        /** Bottom Container */
        bottomTitle.setMarkdownTextDataWithDefaults(data?.bottomContainer?.titleData)
        bottomSubtitle1.setMarkdownTextDataWithDefaults(data?.bottomContainer?.subtitle1Data)
        bottomSubtitle2.setMarkdownTextDataWithDefaults(data?.bottomContainer?.subtitle2Data)
        // Only the button's appearance is bound here; its click action is read from currentData
        // when the button is tapped.
        bottomButton.setButtonData(data?.bottomContainer?.endButtonData)

    }
}
