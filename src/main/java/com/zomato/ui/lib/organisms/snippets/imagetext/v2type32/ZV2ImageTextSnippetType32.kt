/*
 * Binds a V2ImageTextSnippetDataType32 onto a fixed horizontal layout. The layout holds a main
 * image with a tag, a title, two subtitles with an icon, an optional action button, a second image
 * with a corner tag, a toggle-vote child, and a styled root container. Taps on the whole view, the
 * button and the second image are sent to the optional interaction, together with whatever data
 * was last bound. setData is the single binding path, and later steps in it can overwrite earlier
 * ones, such as the image height and the root container's padding. Because of this, the order of
 * its steps decides the final look.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetInteraction
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.withBrightnessAndAlpha
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippet
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The interaction passed to the constructor is used for click callbacks. The same object is also
 * cast and handed to the toggle-vote child, so one object can serve both roles.
 */
class ZV2ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType32Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType32> {

    /**
     * Last non-null data given to setData. Click listeners read it when the click happens, so
     * rebinding needs no new listeners. A click before the first bind forwards nothing.
     */
    var snippetData: V2ImageTextSnippetDataType32? = null

    /**
     * Fixed scale passed to setImageHeightByAspect in the fallback sizing branch of setData.
     */
    val imageScale: Float = 1f

    val button: ZButton
    val buttonContainer: LinearLayout
    val icon: ZIconFontTextView
    val image: ZRoundedImageView
    val image2: ZRoundedImageView
    val leftContainer: ConstraintLayout
    val progress: ZProgressBar
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle2Container: LinearLayout
    val tag2: ZTextView
    val title: ZTextView
    val zTag: ZTag
    val rootContainer: LinearLayout
    val tag2TriangleView: View
    val toggleVoteSnippet: ToggleVoteSnippet


    /**
     * The layout must be inflated into this view before the findViewById lookups below, since they
     * search this view's children.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_32, this)
        button = findViewById(R.id.button)
        buttonContainer = findViewById(R.id.button_container)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        image2 = findViewById(R.id.image2)
        leftContainer = findViewById(R.id.leftContainer)
        progress = findViewById(R.id.progress)
        subtitle1 = findViewById(R.id.subtile1)
        subtitle2 = findViewById(R.id.subtile2)
        subtitle2Container = findViewById(R.id.subtitle2_container)
        tag2 = findViewById(R.id.tag2)
        title = findViewById(R.id.title)
        zTag = findViewById(R.id.zTag)
        rootContainer = findViewById(R.id.root_container)
        tag2TriangleView = findViewById(R.id.tag2_triangle_view)
        toggleVoteSnippet = findViewById(R.id.toggle_vote_snippet)

        orientation = HORIZONTAL
        setOnClickListener {
            snippetData?.let { interaction?.onImageTextSnippetDataType32Clicked(it) }
        }

        button.setOnClickListener {
            snippetData?.let { interaction?.onImageTextSnippetDataType32ActionButtonClicked(it) }
        }

        // The data is supplied through a lambda, so the tracking call and the callback both see
        // the data current at click time, not at construction.
        image2.setOnClickWithTracking({ snippetData }, {
            snippetData?.let { interaction?.onImageTextSnippetDataType32Image2Clicked(it) }
        })

        button.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // If the interaction does not also implement ToggleVoteSnippetInteraction, the safe cast
        // yields null and toggle-vote events go nowhere. This is set once and is not refreshed by
        // setData.
        toggleVoteSnippet.interaction = interaction as? ToggleVoteSnippetInteraction
    }

    /**
     * The tag is shown only when tag2Data exists and its tagText has non-empty text. A tag with
     * null or empty text is treated like a missing tag: the tag and triangle are hidden and
     * image2's top margin is reset to zero.
     */
    private fun setTag2Data(type: V2ImageTextSnippetDataType32) {
        val tag2Data = type.tag2Data?.takeIf { it.tagText?.text?.isNotEmpty() == true }
        tag2Data?.apply {
            tag2.apply {
                bindTextDataWithDefaults(
                    data =
                        ZTextData.create(
                            type = 44,
                            textData = tag2Data.tagText,
                            colorId = R.color.sushi_white
                        )
                )
                // Tighter horizontal padding once the tag wraps to more than one line
                post {
                    // This runs in post so lineCount reflects the measured, wrapped text. Before
                    // layout a TextView reports zero lines, which would always pick the
                    // single-line padding.
                    if (tag2.lineCount > 1) {
                        tag2.setPaddingFromDimens(
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_nano
                        )
                    } else {
                        tag2.setPaddingFromDimens(
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_nano,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_nano
                        )
                    }
                }
                // The tag background colour comes from tagColorData. It is reused below to derive
                // the triangle colour, so both stay in one hue.
                val bgColor =
                    ZColorData.create(
                        colorData = tag2Data.tagColorData
                    )
                        .getColor(context)

                val radius = resources.getDimension(R.dimen.sushi_spacing_mini)
                // Eight radii are passed: four zeros, then four equal to the mini spacing. This
                // rounds only half of the tag's corners.
                setRoundedBackground(
                    bgColor, tag2,
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                )

                // The triangle is drawn as the tag colour at 0.6 brightness and full opacity, so
                // it reads as a darker fold of the tag.
                val triangleColor = withBrightnessAndAlpha(
                    brightnessFactor = 0.6f,
                    alpha = 1f,
                    color = bgColor
                )
                tag2TriangleView.setBackgroundColor(triangleColor)

                // Pushes image2 down by the mini spacing to make room for the tag. The missing-tag
                // branch resets the margin to zero, so a rebound view does not keep a stale
                // offset.
                image2.setMarginsIfChangedWithDefaults(
                    top = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_mini)
                )
                // Inside tag2.apply, this visibility belongs to tag2, not to the snippet itself.
                visibility = View.VISIBLE
                tag2TriangleView.visibility = View.VISIBLE
            }
        } ?: apply {
            tag2.visibility = View.GONE
            tag2TriangleView.visibility = View.GONE
            image2.setMarginsIfChangedWithDefaults(
                top = ResourceHelper.getDimensionOffset(R.dimen.dimen_0)
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType32?) {
        // Null data returns early and leaves the previous binding on screen, including
        // snippetData.
        data ?: return
        snippetData = data
        // The progress flag is reset on every bind, and the progress bar is hidden further down. A
        // rebound snippet therefore never starts in the loading state.
        snippetData?.isShowingActionProgressBar = false
        image.apply {
            setScaleType(this, data.imageData?.scaleType, ImageView.ScaleType.FIT_CENTER)
            when {
                // Explicit dimensions are used only when both height and width are present.
                // Otherwise the height is derived from the aspect ratio. Either way, the button
                // check below sets the height again.
                data.imageData?.height != null && data.imageData?.width != null -> {
                    ViewStyleUtils.resizeImageView(
                        this,
                        data.imageData,
                        R.dimen.size_90,
                        R.dimen.size_90
                    )
                }

                else -> {
                    setImageHeightByAspect(
                        this,
                        data.imageData,
                        imageScale, R.dimen.size_90
                    )
                }
            }
            loadImageAndToggleVisibilityDefault(data.imageData, null)
        }
        zTag.setTagData(data.tagData)

        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 37,
                textData = data.titleData,
                colorId = R.color.sushi_black
            )
        )
        subtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 22,
                textData = data.subtitleData,
                colorId = R.color.sushi_grey_700
            )
        )
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 26, textData = data.subtitle2Data, colorId = R.color.sushi_black
            )
        )
        icon.setIconDataSimple(ZIconData.create(data.icon))

        // The subtitle2 row is hidden only when both the second subtitle and the icon are null.
        // Either one alone keeps the row visible.
        when {
            data.subtitle2Data == null && data.icon == null ->
                subtitle2Container.visibility = View.GONE
            else -> subtitle2Container.visibility = View.VISIBLE
        }

        // The when is on a Boolean, so false means the button has text. In that case the image
        // gets the taller size_110 fallback height, and size_90 otherwise. This overrides the
        // height chosen above.
        when (data.button?.text.isNullOrEmpty()) {
            false -> {
                setImageHeightByAspect(image, data.imageData, 1f, R.dimen.size_110)
                buttonContainer.visibility = View.VISIBLE
            }

            else -> {
                setImageHeightByAspect(image, data.imageData, 1f, R.dimen.size_90)
                buttonContainer.visibility = View.GONE
            }
        }

        // image2 is sized with size_96 fallbacks before loading, so the image arrives in a box of
        // known size.
        ViewStyleUtils.resizeImageView(
            image2,
            data.imageData2,
            R.dimen.size_96,
            R.dimen.size_96
        )
        image2.loadZImageAndToggleVisibility(
            ZImageData.create(
                imageData = data.imageData2
            ),
            null
        )
        // This must run before the leftContainer check below, because that check reads the tag and
        // triangle visibilities set here.
        setTag2Data(data)
        progress.visibility = View.GONE
        button.setButtonData(data.button)

        // The left column stays visible if any of its three children is visible. It collapses only
        // when image2, the tag and the triangle are all hidden.
        when {
            image2.visibility == View.VISIBLE || tag2.visibility == View.VISIBLE ||
                tag2TriangleView.visibility == View.VISIBLE ->
                leftContainer.visibility = View.VISIBLE
            else -> leftContainer.visibility = View.GONE
        }

        when {
            // With a bgColor, the root gets that colour (white if it cannot be resolved) and base
            // padding on all sides. Without one, it gets white and zero padding. The branches
            // below may change the background again.
            snippetData?.bgColor != null -> {
                rootContainer.apply {
                    setBackgroundColor(
                        resolveColorData(context, snippetData!!.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_white)
                    )
                    setPaddingFromDimens(
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base
                    )
                }
            }
            else -> {
                rootContainer.apply {
                    setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                    setPaddingFromDimens(
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0,
                        R.dimen.dimen_0
                    )
                }
            }
        }

        when {
            // && binds tighter than ||, so this reads as (bgColor and borderColor) or (topRadius
            // and bottomRadius). For example, both radii without a bgColor still draw the rect
            // with a white fill and a white stroke. The corner radius uses only topRadius.
            snippetData?.bgColor != null && snippetData?.borderColor != null ||
                snippetData?.topRadius != null && snippetData?.bottomRadius != null -> {
                rootContainer.setRectBackgroundWithDefaults(
                    bgColor = resolveColorData(context, snippetData?.bgColor)
                        ?: context.resources.getColor(R.color.sushi_white),
                    strokeColor = resolveColorData(context, snippetData?.borderColor)
                        ?: context.resources.getColor(R.color.sushi_white),
                    cornerRadius = snippetData?.topRadius
                        ?: context.resources.getDimension(R.dimen.sushi_spacing_base),
                    strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }

            // Reached when topRadius is set but the branch above did not apply, so bottomRadius is
            // null here. topRadius is passed to setBottomRoundOutline.
            snippetData?.topRadius != null -> {
                setBottomRoundOutline(rootContainer,
                    snippetData?.topRadius ?: 0f
                )
            }

            // Reached when only bottomRadius is set, meaning topRadius is null and bgColor with
            // borderColor is not both present.
            snippetData?.bottomRadius != null -> {
                rootContainer.setRoundOutlineBoth(
                    snippetData?.bottomRadius ?: 0f
                )
            }

            else -> {
                // This clears the outer snippet's background, not rootContainer's. The femto
                // padding replaces whatever padding rootContainer was given in the bgColor step.
                background = null
                rootContainer.setPaddingFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        }
        // layoutConfigData margins and padding are applied after every branch above, so they have
        // the last word on the root container's spacing.
        rootContainer.setMarginsFromData(snippetData?.layoutConfigData)
        rootContainer.setPaddingFromData(snippetData?.layoutConfigData)

        // Assigned on every bind, even when null, so a recycled view passes the current state to
        // the toggle child.
        toggleVoteSnippet.data = data.toggleVoteSnippetData

        // When a toggle-vote snippet is present, subtitle1 gets only femto top spacing. Otherwise
        // it gets mini spacing.
        val topMarginId = if (data.toggleVoteSnippetData != null) {
            R.dimen.sushi_spacing_femto
        } else {
            R.dimen.sushi_spacing_mini
        }

        subtitle1.setMarginsFromDimensWithDefaults(top = topMarginId)
    }
}
