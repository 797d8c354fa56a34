/*
 * Renders a white rounded card that binds a ZV3ImageTextSnippetDataType32 model into an inflated
 * layout holding an image, several text rows, a stepper, an optional gradient top strip and a
 * bordered bottom section with two tag rows. Construction inflates the layout, caches the child
 * views, and wires the card click and the stepper listener. setData then stores the model and
 * pushes each part onto its views. The stored snippetData is shared state: the click handler and
 * refreshTopContainer read it rather than the setData argument, so setData assigns it before
 * anything else binds. One corner radius is used for every rounded surface.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.createTag
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * With a null interaction, the card click handler forwards nothing beyond what
 * setOnClickWithTracking itself adds.
 */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3Type32Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ZV3ImageTextSnippetDataType32> {

    /**
     * Read once at construction, in pixels. The same value rounds the card background, the image
     * outline, every corner of the top gradient and the bottom border, so their curves match.
     */
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Holds the last model given to setData, including null. The click lambda reads it at tap
     * time, so a tap reports whatever was bound most recently.
     */
    var snippetData: ZV3ImageTextSnippetDataType32? = null

    private val title: ZTextView
    private val image: ZRoundedImageView
    private val topTagsLayout: FlexboxLayout

    private val bottomTagsLayout: FlexboxLayout
    private val subtitle: ZTextView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val topLayout: ConstraintLayout
    private val bottomLayout: ConstraintLayout
    private val bottomText2: ZTextView
    private val imageTopTag: ZRoundedImageView

    private val bottomText: ZTextView
    private val topTag: ZTextView
    /**
     * Public so callers can reach the stepper directly; its listener is a V3Type32StepperListener
     * built around this view.
     */
    val stepper: ZStepper
    private val bottomSeparator: ZSeparator
    private val space: Space

    init {
        // Passing this as root attaches the inflated children to this ConstraintLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_32, this)

        // Full width, with height taken from content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        title = findViewById(R.id.title)
        image = findViewById(R.id.image)
        topTagsLayout = findViewById(R.id.tagsFlexBox)
        bottomTagsLayout = findViewById(R.id.tagsFlexBox2)
        subtitle = findViewById(R.id.subtitle)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        topLayout = findViewById(R.id.top_layout)
        bottomLayout = findViewById(R.id.bottom_layout)
        bottomText = findViewById(R.id.bottom_text)
        bottomText2 = findViewById(R.id.bottom_text_2)
        imageTopTag = findViewById(R.id.image_top_tag)
        val topLottie: ZLottieAnimationView = findViewById(R.id.top_lottie)
        topTag = findViewById(R.id.top_tag)
        stepper = findViewById(R.id.stepper)
        bottomSeparator = findViewById(R.id.bottom_separator)
        space = findViewById(R.id.space)

        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()

        setSolidBackgroundWithRadius(
            cornerRadius,
            ContextCompat.getColor(context, R.color.sushi_white),
            this
        )

        stepper.setStepperInterface(V3Type32StepperListener(this))
        // Outlines the image with the card radius so its corners follow the rounded background.
        setOutlineWithRadius(cornerRadius, 0, image)
        this.setOnClickWithTracking({ snippetData }, View.OnClickListener {
            interaction?.onV3ImageTextSnippetType32Click(snippetData?.clickAction)
        })
    }

    /**
     * Rebuilds one row of tags. The row is emptied first so that a rebind never stacks tags from
     * an earlier model. Each tag becomes a ZImageTagView when its image has a non-blank URL.
     * Otherwise, when isBottomSheet is true, it becomes a createTag view with mini margins and
     * page-side padding. In every other case it comes from SnippetTagHelper.createZTag.
     */
    private fun addTags(tagsList: List<TagData>, root: FlexboxLayout, isBottomSheet: Boolean) {
        root.removeAllViews()

        tagsList.forEach { tagData ->
            tagData.image.takeIf {
                // A null image, or a null, empty or blank URL, fails this test and falls through
                // to the text-tag branch.
                !it?.url.isNullOrBlank()
            }?.let {
                root.addView(ZImageTagView(context).apply {
                    bindTag(tagData)
                    // View padding order is left, top, right, bottom: femto on left and bottom,
                    // mini on top and right.
                    setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_femto, context),
                        getDimenPixels(R.dimen.sushi_spacing_mini, context),
                        getDimenPixels(R.dimen.sushi_spacing_mini, context),
                        getDimenPixels(R.dimen.sushi_spacing_femto, context)
                    )
                })
            } ?: run {
                if (isBottomSheet) {
                    root.addView(
                        createTag(
                            context,
                            tagData,
                            LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_mini,
                                marginBottom = R.dimen.sushi_spacing_mini,
                                marginEnd = R.dimen.sushi_spacing_mini,
                                marginStart = R.dimen.sushi_spacing_mini,
                                paddingStart = R.dimen.sushi_spacing_page_side,
                                paddingEnd = R.dimen.sushi_spacing_page_side
                            )
                        )
                    )
                    // Acts as continue, skipping the generic tag so a bottom-row tag is added only
                    // once.
                    return@forEach
                }
                val layoutInflater = LayoutInflater.from(context)
                root.addView(SnippetTagHelper.createZTag(tagData, root, layoutInflater))
            }
        }
    }

    /**
     * Shows the top strip and its spacer only when the model has topContainerData with
     * gradientColorData; every other case, including null data, hides both. Before drawing, it
     * writes a grey stroke, a pico-width stroke and eight equal radii onto the model's own
     * gradient object, so those values replace whatever arrived with the data.
     */
    private fun refreshTopContainer() {
        var isTopContainerVisible = false
        snippetData?.topContainerData?.let { topContainerData ->
            topContainerData.gradientColorData?.let { gradientColorData ->
                isTopContainerVisible = true

                topLayout.visibility = View.VISIBLE
                space.visibility = View.VISIBLE

                gradientColorData.strokeColor =
                    ColorData(
                        "grey",
                        "100"
                    )
                gradientColorData.apply {
                    strokeWidth =
                        getDimenPixels(R.dimen.sushi_spacing_pico, context)
                }
                gradientColorData.cornerRadiusArray = listOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )

                topLayout.setGradientBackground(
                    gradientColorData,
                    R.color.sushi_blue_200,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
        }

        // Hides the strip and the spacer together, so no empty gap remains when there is no
        // gradient.
        if (!isTopContainerVisible) {
            topLayout.visibility = View.GONE
            space.visibility = View.GONE
        }
        // Runs whether or not the strip is visible, so these two children are bound even while
        // topLayout is GONE.
        topTag.setMarkdownTextDataWithDefaults(snippetData?.topContainerData?.stickyTitleData)
        imageTopTag.loadImageAndToggleVisibilityDefault(snippetData?.topContainerData?.image, null)
    }

    /**
     * snippetData is assigned before the null check. Passing null therefore clears the click
     * payload but returns without touching any view, leaving the previous content on screen.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType32?) {
        snippetData = data
        if (data == null) return

        // An unchanged bottom height also leaves the top container height as it is
        run heights@{
            val params = bottomLayout.layoutParams

            // Integer.MIN_VALUE is treated like null: either one sets WRAP_CONTENT instead of a
            // fixed pixel height.
            snippetData?.bottomContainerHeight?.takeIf {
                it != Integer.MIN_VALUE
            }?.let {
                // Example: a current height of 240 and an incoming 240 exit the heights block
                // here, so neither layoutParams assignment below runs.
                if (params.height == it) return@heights

                params.height = it
            } ?: run {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Reassigning layoutParams makes the view request a new layout with the changed
            // height.
            bottomLayout.layoutParams = params

            val params2 = topLayout.layoutParams

            snippetData?.topContainerHeight?.takeIf {
                it != Integer.MIN_VALUE
            }?.let {
                // At this point the early exit only skips the topLayout reassignment, because the
                // bottom section is already done.
                if (params2.height == it) return@heights

                params2.height = it
            } ?: run {
                params2.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            topLayout.layoutParams = params2
        }

        // The border colour comes from the model when resolveColorData yields one, otherwise grey
        // 100. The width goes through toInt, so 1.8 becomes 1; without a width, a pico spacing in
        // pixels is used.
        val stroke = context.resolveColorData(snippetData?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        val strokeWidth = snippetData?.borderWidth?.toInt()
            ?: getDimenPixels(R.dimen.sushi_spacing_pico, context)

        // Eight equal radii, an x and y pair for each of the four corners, round every corner of
        // the bottom section on a white fill.
        bottomLayout.setStrokedRoundedBackground(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            strokeColor = stroke,
            strokeWidth = strokeWidth
        )

        refreshTopContainer()

        image.loadImageAndToggleVisibilityDefault(data.image, null)

        refreshTopContainer()

        title.setMarkdownTextDataWithDefaults(snippetData?.titleData)
        subtitle1.setMarkdownTextDataWithDefaults(snippetData?.subtitle1Data)
        subtitle.setMarkdownTextDataWithDefaults(snippetData?.subtitleData)
        subtitle2.setMarkdownTextDataWithDefaults(snippetData?.subtitle2Data)
        subtitle3.setMarkdownTextDataWithDefaults(snippetData?.subtitle3Data)
        subtitle4.setMarkdownTextDataWithDefaults(snippetData?.subtitle4Data)

        // The separator shows only when bottomContainerData carries a topSeparator; otherwise it
        // is removed from layout.
        snippetData?.bottomContainerData?.topSeparator?.let {
            bottomSeparator.visibility = View.VISIBLE
            bottomSeparator.setSeparatorConfig(
                this.snippetData?.bottomContainerData?.topSeparator
            )
        } ?: run { bottomSeparator.visibility = View.GONE }

        bottomText.setMarkdownTextDataWithDefaults(snippetData?.bottomContainerData?.titleData)
        bottomText2.setMarkdownTextDataWithDefaults(snippetData?.bottomContainerData?.subtitleData)

        ViewStyleUtils.bindStepper(stepper, data.stepperData)

        // An empty list is treated like null and hides the row. Top tags pass isBottomSheet false,
        // so tags without an image URL come from SnippetTagHelper.
        snippetData?.topTagsData?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            topTagsLayout.visibility = View.VISIBLE
            addTags(it, topTagsLayout, false)
        } ?: run { topTagsLayout.visibility = View.GONE }


        // Bottom tags pass true, so tags without an image URL use createTag with its margin and
        // padding config.
        snippetData?.bottomTagsData?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            bottomTagsLayout.visibility = View.VISIBLE
            addTags(it, bottomTagsLayout, true)
        } ?: run { bottomTagsLayout.visibility = View.GONE }
    }

    companion object {
        const val ZERO = 0
    }
}
