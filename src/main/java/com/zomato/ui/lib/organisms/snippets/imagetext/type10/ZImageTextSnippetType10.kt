/*
 * Renders one image-text card from ImageTextSnippetDataType10. The constructor inflates the
 * layout, caches its child views and wires the bottom button. setData then binds each field to
 * those views and hands the shared card parts to ZResCardBaseHelper. setInteraction sends
 * bottom-button clicks to this class's callback and everything else to the helper. The click
 * handler reads whatever the latest setData stored. Margin changes on the image container are
 * posted, so they apply after the current bind returns.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.resizeImageView
import kotlin.jvm.internal.Ref

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType10> {

    /**
     * Width-to-height ratio used with dimen_16 when resizing the top-left image.
     */
    private val aspectRatio = 2.5f

    private val bottomButton: ZButton
    private val subtitle: ZTextView
    val image: ZRoundedImageView
    internal val imageContainer: FrameLayout
    private val subtitle3: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3Mock: ZTextView
    private val subtitle5: ZTextView
    private val subtitleImage: ZRoundedImageView
    private val topLeftImage: ZRoundedImageView

    val helper: ZResCardBaseHelper
    var imageTextType10Interaction: ImageTextType10Interaction? = null
    /**
     * Holds the value from the latest setData call, including null, and is read at click time.
     */
    private var snippetData: ImageTextSnippetDataType10? = null

    init {
        // Must run before the lookups below, which search the views this call adds.
        inflate(getContext(), R.layout.layout_image_text_snippet_type_10, this)
        val animators = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator)
        bottomButton = findViewById(R.id.bottom_button)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        findViewById<ZTextView>(R.id.right_info_title)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3Mock = findViewById(R.id.subtitle3Mock)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitleImage = findViewById(R.id.subtitle_image)
        topLeftImage = findViewById(R.id.top_left_image)
        helper = ZResCardBaseHelper(this)

        // The scale animator applies to the whole snippet, not just the button.
        stateListAnimator = animators
        bottomButton.setOnClickListener {
            imageTextType10Interaction?.onImageTextType10BottomButtonClick(snippetData)
        }
    }

    /**
     * Posted, so it runs after any pending work on the view's queue; a marginStart update posted
     * by setData edits the same params.
     */
    fun setImageContainerEndMargin(margin: Int) {
        imageContainer.post(Runnable {
                val params = imageContainer.layoutParams as MarginLayoutParams
                params.marginEnd = margin
                imageContainer.layoutParams = params
        })

    }
    /**
     * If the interaction does not implement ImageTextType10Interaction, the safe cast gives null
     * and bottom-button taps do nothing, while the helper still receives it.
     */
    fun setInteraction(interaction: RestaurantInteraction?) {
        this.imageTextType10Interaction = interaction as? ImageTextType10Interaction
        helper.setInteraction(interaction)
    }

    override fun setData(data: ImageTextSnippetDataType10?) {
        snippetData = data
        // Null data is stored, so later clicks pass null, but the views keep their previous
        // content.
        data ?: return
        val hideImageBorder = data.forceRemoveImageBorder
        val hideSnippetBorder = data.bgColor?.type == "white"
        // True only when a border width exists and is non-zero; for example, width 0f or a missing
        // imageData both give false.
        val addImageBorder = data.imageData?.border?.width?.let {
            it != 0f
        } ?: false
        this.helper.setData(data, addImageBorder, data.secondaryClickAction)

        subtitle.gravity = getGravityFromString(data.subtitle?.alignment)
        subtitle2.gravity = getGravityFromString(data.subtitle2?.alignment)
        // A maxLines of 0 means unlimited lines; a missing subtitle or maxLines falls back to 2.
        if (data.subtitle?.maxLines == 0) {
            subtitle.maxLines = Integer.MAX_VALUE
        } else {
            subtitle.maxLines = data.subtitle?.maxLines ?: 2
        }

        if (data.imageData != null) {
            imageContainer.visibility = VISIBLE
        } else {
            imageContainer.visibility = GONE
        }

        subtitle3.setTextDataWithDefaults(data.subtitle3)
        subtitle5.setTextDataWithDefaults(data.subtitle5)

        // subtitle3Mock keeps its space only when the view should be resized
        if (data.shouldResizeView == true) {
            subtitle3Mock.visibility = INVISIBLE
        } else {
            subtitle3Mock.visibility = GONE
        }
        // A negative offset is moved to the container's start margin instead. For example, if it
        // converts to -12 px, the container gets 12 and this value becomes 0.
        var topMargin = if(data.topLeftImage?.imageLeadingOffset != null) {
            data.topLeftImage?.imageLeadingOffset?.toPixels() ?: 0
        } else 0

        // Defaults to 0, so a bind without a negative offset resets the container's start margin
        // set by an earlier bind.
        val topLeftImageMargin = Ref.IntRef()
        if(topMargin < 0) {
            topLeftImageMargin.element = (topMargin * -1)
            topMargin = 0
        }

        topLeftImage.setMarginsIfChangedWithDefaults(topMargin)
        topLeftImage.resizeAppCompatImage(
            data.topLeftImage,
            aspectRatio, R.dimen.dimen_16)
        imageContainer.post {
            // Makes room for a top-left image that reaches past the container's leading edge
            val params = imageContainer.layoutParams as MarginLayoutParams
            params.marginStart = topLeftImageMargin.element
            imageContainer.layoutParams = params
        }

        topLeftImage.loadImageAndToggleVisibilityDefault(
            data.topLeftImage, null)
        // The spacing dimen is passed along with the button data for its layout.
        bottomButton.setButtonData(data.bottomButton, R.dimen.sushi_spacing_between_large)

        // The subtitle's prefix image is wrapped into ZImageData, and the loader sets the view's
        // visibility.
        subtitleImage.loadZImageAndToggleVisibility(ZImageData.create(data.subtitle?.prefixImage), null)
        // A missing description sets null, clearing any value from a previous bind.
        contentDescription = data.contentDescription?.accessibilityTextToRead
        // The main image is resized using size_68 for both dimension arguments.
        image.resizeImageView(
            data.imageData,
            R.dimen.size_68,
            R.dimen.size_68
        )

    }


}
