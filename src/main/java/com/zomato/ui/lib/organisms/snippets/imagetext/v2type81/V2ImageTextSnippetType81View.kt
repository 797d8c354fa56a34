/*
 * Renders a card with a one-line title, a left image, an optional bordered subtitle pill with its
 * own icon, and up to two tag groups on the right. During construction the layout is inflated into
 * this ConstraintLayout, and the view gets padding, margins, a state-list scale animator and a
 * white rounded card with a grey stroke. setData binds the title and subtitle area first, then
 * hands each of the first two rightTags entries to bindTagGroup. bindTagGroup shows or hides each
 * slot's container on every bind, so a slot never keeps content from earlier data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.resizeImageView

class V2ImageTextSnippetType81View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: ActionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetType81Data> {

    /**
     * Pixel radius for the subtitle pill corners. As a property initializer it is ready before
     * setData ever runs.
     */
    val cornerRadius: Float = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()

    interface ActionListener {
        fun onAction()
    }

    /**
     * Property initializers and init blocks run top to bottom, so this inflation must stay above
     * the findViewById fields below; otherwise their lookups would run against an empty view.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v2_image_text_snippet_type_81, this, true)

        // Sets full width and content height. A parent that adds this view with its own params
        // replaces these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        setPadding(
            getDimenPixels(R.dimen.dimen_10, context),
            getDimenPixels(R.dimen.dimen_10, context),
            getDimenPixels(R.dimen.dimen_10, context),
            getDimenPixels(R.dimen.dimen_10, context)
        )

        // Three dimens are passed; any sides they do not cover fall back to the helper's defaults.
        setMarginsFromDimensWithDefaults(
            R.dimen.sushi_spacing_base,
            R.dimen.size22,
            R.dimen.sushi_spacing_base
        )

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    val titleView: ZTextView =
        findViewById(R.id.title)

    val leftImageView: ZRoundedImageView =
        findViewById(R.id.left_image)

    val subtitleView: ZTextView =
        findViewById(R.id.subtitle)

    val subtitleImageView: ZRoundedImageView =
        findViewById(R.id.subtitle_image)

    val subtitleContainer: LinearLayout =
        findViewById(R.id.subtitle_container)

    val tagTitle1View: ZTextView =
        findViewById(R.id.tag_title_1)

    val tagSubtitle1View: ZTextView =
        findViewById(R.id.tag_subtitle_1)

    val tagImage1View: ZRoundedImageView =
        findViewById(R.id.tag_image_1)

    val tagContainer1: LinearLayout =
        findViewById(R.id.tag_container_1)

    val tagTitle2View: ZTextView =
        findViewById(R.id.tag_title_2)

    val tagSubtitle2View: ZTextView =
        findViewById(R.id.tag_subtitle_2)

    val tagImage2View: ZRoundedImageView =
        findViewById(R.id.tag_image_2)

    val tagContainer2: LinearLayout =
        findViewById(R.id.tag_container_2)

    /**
     * Runs after the view fields are resolved. The eight array entries are the x and y radii of
     * the four corners, all sushi_spacing_base, with a grey_200 stroke that is sushi_spacing_pico
     * wide.
     */
    init {
        val fl = getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()
        setStrokedRoundedBackground(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(fl,fl,fl,fl,fl,fl,fl,fl),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            getDimenPixels(R.dimen.sushi_spacing_pico, context),
        )
        // The body is empty, but setting a click listener makes the view clickable, so it can
        // enter the pressed state that the state-list animator reacts to.
        setOnClickListener { }
    }

    override fun setData(data: V2ImageTextSnippetType81Data?) {
        // Null data returns without touching any view, so the previously bound content stays on
        // screen.
        data ?: return
        setTitleSubtitle(data)
        setRightTagGroups(data)
    }

    /**
     * Index 0 fills the first slot and index 1 the second; further entries are ignored. If
     * rightTags is null, both slots receive null and are hidden.
     */
    private fun setRightTagGroups(data: V2ImageTextSnippetType81Data) {
        bindTagGroup(
            tagData = data.rightTags?.let { getItemAt(0, it) },
            titleView = tagTitle1View,
            subtitleView = tagSubtitle1View,
            imageView = tagImage1View,
            container = tagContainer1
        )

        bindTagGroup(
            tagData = data.rightTags?.let { getItemAt(1, it) },
            titleView = tagTitle2View,
            subtitleView = tagSubtitle2View,
            imageView = tagImage2View,
            container = tagContainer2
        )
    }

    private fun setTitleSubtitle(data: V2ImageTextSnippetType81Data) {
        // The title is bound on every call, in black and capped at one line.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                34,
                data.titleData,
                color = R.color.sushi_black,
                maxLines = 1
            )
        )

        // A non-null subtitleData shows and fills the pill; a null one falls to the elvis branch
        // and hides the whole container.
        data.subtitleData?.run {
            subtitleContainer.visibility = View.VISIBLE
            // The stroked background is rebuilt on each bind, with cornerRadius on all eight
            // radius entries.
            setStrokedRoundedBackground(
                subtitleContainer,
                ContextCompat.getColor(context, R.color.sushi_grey_100),
                floatArrayOf(cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                getDimenPixels(R.dimen.sushi_spacing_pico, context),
            )
            // The icon is read from subtitleImage, not subtitleData, and the loader toggles the
            // icon's visibility based on that image data.
            subtitleImageView.apply {
                val imageData = ZImageData.create(
                    data.subtitleImage
                )

                loadZImageAndToggleVisibility(imageData, null)
            }

            subtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    16,
                    data.subtitleData,
                    maxLines = 1
                )
            )
        } ?: run { subtitleContainer.visibility = View.GONE }

        // The left image is bound whichever subtitle branch ran.
        leftImageView.apply {
            val imageData = ZImageData.create(
                data.imageData
            )

            loadZImageAndToggleVisibility(imageData, null)
        }
    }

    /**
     * Serves both tag slots; the caller passes the slot's data together with its title, subtitle,
     * image and container views.
     */
    fun bindTagGroup(
        tagData: RightTagData?,
        titleView: ZTextView,
        subtitleView: ZTextView,
        imageView: ZRoundedImageView,
        container: LinearLayout
    ) {
        // A tag without titleData counts as absent. For example, a single-entry list whose
        // titleData is null hides container 1, and container 2 is hidden too when getItemAt gives
        // null for index 1.
        val validData = tagData?.takeIf { it.titleData != null } ?: run {
            container.visibility = View.GONE
            return
        }

        // Shown again explicitly because an earlier bind may have set it to GONE.
        container.visibility = View.VISIBLE

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                35,
                validData.titleData
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                21,
                validData.subtitleData
            )
        )

        // Resizes the image from imageData, with dimen_18 for both dimensions, before the image is
        // loaded.
        imageView.resizeImageView(
            validData.imageData,
            R.dimen.dimen_18,
            R.dimen.dimen_18
        )

        imageView.apply {
            val imageData = ZImageData.create(
                validData.imageData
            )

            loadZImageAndToggleVisibility(imageData, null)
        }

        // The background is set only when bgColor exists and resolves; otherwise the container
        // keeps the background it already had. The radius comes from cornerRadius converted with
        // toPixels, or size_50 when that is absent, and the same value is used for all eight
        // entries.
        validData.bgColor?.let { resolveColorData(context, it) }?.let { resolvedColor ->
            val radius = validData.cornerRadius?.let { toPixels(it) }?.toFloat()
                ?: getDimenPixels(R.dimen.size_50, context).toFloat()
            setRoundedBackground(resolvedColor.toInt(), container,
                floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
