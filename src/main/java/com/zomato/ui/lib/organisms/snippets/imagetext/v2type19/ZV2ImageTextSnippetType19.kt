/*
 * Renders one card with a framed image, an optional Lottie animation, title and subtitle texts,
 * and either a bottom image or a tag that overlaps the bottom edge of the frame. onViewInflated
 * looks up the child views once and wires the click listeners. setData stores the model in `data`,
 * which those listeners read later. It then sizes and styles the image container through one of
 * two branches, picked by whether the image has a background colour. Elevation, texts and the
 * overlapping bottom views come next, and the invisible dummy texts are bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.loadImageWithPlaceholder
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextType19Interaction? = null
) : AsyncCell(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType19> {
    /**
     * The lateinit views below are assigned only in onViewInflated, so touching them before
     * inflation throws.
     */
    private lateinit var bottomImage: ZRoundedImageView
    internal lateinit var bottomTag: ZFontExtraMarginTagView
    /**
     * Holds the last model passed to setData, including null; both click listeners read it when
     * tapped, so they always report the current model.
     */
    @JvmField var data: V2ImageTextSnippetDataType19? = null
    private lateinit var image: ZRoundedImageView
    internal lateinit var imageContainer: ConstraintLayout
    /**
     * Mutable, so a host can attach or replace the listener after construction; every call site
     * uses a null-safe call.
     */
    var interaction: ImageTextType19Interaction? = interaction
    private lateinit var lottieView: ZLottieAnimationView
    private val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val femtoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    /**
     * The zero dimen gives a margin of no width.
     */
    private val minimumMargin = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    private lateinit var subtitle: StaticTextView
    private lateinit var subtitle2: ZStaticTextView
    private lateinit var subtitle2Dummy: ZStaticTextView
    private lateinit var subtitleDummy: StaticTextView
    private lateinit var title: StaticTextView
    private lateinit var titleDummy: StaticTextView

    override fun getLayoutId(): Int = R.layout.layout_v2_image_text_snippet_type_19

    /**
     * Passed with bottomImageData to both setImageHeightByAspect and
     * loadZImageAndToggleVisibility, so the bottom image's height and its loaded image use the
     * same factor.
     */
    private val scaleFactor = 2.5f
    /**
     * Used as the image's starting aspect ratio at inflation and as the default ratio for the
     * placeholder load in setData.
     */
    private val defaultAspectRatio = 1.0f

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Runs once after the layout is inflated, before any setData call that needs the lateinit
     * views.
     */
    override fun onViewInflated(view: View) {
        // View lookups run on the coroutine dispatcher; the caller blocks until they are done
        runBlocking(Dispatchers.IO) {
            bottomImage = findViewById(R.id.bottomImage)
            bottomTag = findViewById(R.id.bottomTag)
            image = findViewById(R.id.image)
            imageContainer = findViewById(R.id.imageContainer)
            lottieView = findViewById(R.id.lottie_view)
            subtitle = findViewById(R.id.subtitle)
            subtitle2 = findViewById(R.id.subtitle2)
            subtitle2Dummy = findViewById(R.id.subtitle2Dummy)
            subtitleDummy = findViewById(R.id.subtitleDummy)
            title = findViewById(R.id.title)
            titleDummy = findViewById(R.id.titleDummy)
        }

        // Turning off clipping lets children such as the elevated container's shadow draw outside
        // their parents' bounds.
        clipToPadding = false
        clipChildren = false
        setOnClickListener(View.OnClickListener {
            interaction?.onZV2ImageTextSnippetType19Clicked(data)
        })

        // A tap on the image reports only the image's click action, not the whole model, so the
        // host can tell it apart from a tap on the card.
        image.setOnClickListener {
            interaction?.onZV2ImageTextSnippetType19ImageClicked(data?.imageData?.clickAction)
        }
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.aspectRatio = defaultAspectRatio
        image.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)
    }

    /**
     * Shown in place of the real layout while it loads: a square built from the size_100 dimen
     * with a grey rounded background and a transparent stroke.
     */
    override fun getShimmerView(): View = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.size_100),
            resources.getDimensionPixelOffset(R.dimen.size_100)
        )
        id = R.id.ghost_view
        setShapeBackground(
            context.resources.getColor(R.color.sushi_grey_100),
            resources.getDimensionPixelOffset(R.dimen.size_35),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            ContextCompat.getColor(context, R.color.color_transparent)
        )
    }

    /**
     * Reads the animation from the current `data`, so it must run after `data` is set. With no
     * animation data the view is hidden. A null repeat count means the animation loops without
     * end.
     */
    fun loadLottieAnimation() {
        data
            ?.imageData?.animationData
            ?.let {
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(it.url)
                lottieView.repeatCount = it.repeatCount?.toInt() ?: LottieDrawable.INFINITE
                lottieView.playAnimation()
            } ?: run {
            lottieView.visibility = View.GONE
        }
    }

    /**
     * A null model is stored, so the click listeners report null, but no view is changed and the
     * previous content stays on screen.
     */
    override fun setData(data: V2ImageTextSnippetDataType19?) {
        this.data = data
        if (data == null) return
        image.loadImageWithPlaceholder(
            data.imageData,
            defaultAspectRatio,
            null,
            ColorData("grey", "100"),
            null
        )

        // Branch one, for images that have a non-empty background colour: the container fills the
        // available width and is drawn as a coloured frame around a fit-centred image.
        if (data.imageData?.backgroundColorHex != null &&
            data.imageData?.backgroundColorHex?.isNotEmpty() == true
        ) {
            // Only a container that is not already MATCH_PARENT is switched to MATCH_PARENT width
            // and WRAP_CONTENT height, so a fixed size left by an earlier bind in the other branch
            // is cleared.
            if (imageContainer.layoutParams.width != ConstraintLayout.LayoutParams.MATCH_PARENT) {
                imageContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                imageContainer.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            }

            image.scaleType = ImageView.ScaleType.FIT_CENTER

            // A hex value that cannot be parsed falls back to white.
            val color = parseColorOrDefault(
                ContextCompat.getColor(context, R.color.sushi_white),
                data.imageData?.backgroundColorHex
            )

            image.setMarginsFromDimens(
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico
            )

            // A null removeBorder counts as false, so the border is drawn unless the flag is
            // explicitly true.
            if (data.removeBorder != true) {
                imageContainer.setRectBackgroundWithDefaults(
                    color,
                    getDimenPixels(R.dimen.dimen_10, image.context).toFloat(),
                    ContextCompat.getColor(image.context, R.color.sushi_grey_200),
                    getDimenPixels(R.dimen.sushi_spacing_pico, image.context)
                )
            } else {
                imageContainer.background = null
            }

            image.cornerRadius = getDimenPixels(R.dimen.dimen_0, image.context).toFloat()
            imageContainer.setPadding(microSpacing, microSpacing, microSpacing, microSpacing)
        } else {
            // Branch two, with no background colour: the scale type comes from the data and
            // defaults to FIT_XY, and the starting width is the per-item width. visibleCards
            // overrides the items-per-screen resource.
            setScaleType(image, data.imageData?.scaleType, ImageView.ScaleType.FIT_XY)
            var finalWidth =
                getItemWidth(
                    this.context,
                    2,
                    data.visibleCards?.toFloat()
                        ?: getFloatResource(R.dimen.items_per_screen_image_text_v2_type_19, context)
                )

            // `&&` binds tighter than `||`. The test passes when width and height are both set, or
            // when just one of them is set and an aspect ratio is given. Otherwise the container
            // fills the width.
            if (data.imageData?.width != null && data.imageData?.height != null ||
                (data.imageData?.width != null || data.imageData?.height != null) &&
                data.imageData?.aspectRatio != null
            ) {
                // Border is counted on both sides
                val borderWidth = data.imageData?.border?.width?.let { it.getDensityPixels() * 2 } ?: 0

                // The missing side is derived from the aspect ratio. For example, no width, a
                // height that converts to 200 px and a ratio of 1.5 give 300 px. The border is
                // added on both sides, so a border of 3 px makes 306 px. If neither side yields a
                // value, the size is 0.
                finalWidth = (
                        data.imageData?.width?.toPixels() ?: data.imageData?.height?.let {
                            (it.toPixels()
                                .times(data.imageData?.aspectRatio?.toFloat() ?: 1f)).toInt()
                        }
                        )?.plus(borderWidth) ?: 0
                // This is the mirror of the width step: a height that is missing is the width
                // divided by the ratio. A null ratio counts as 1.
                val newHeight =
                    (data.imageData?.height?.toPixels() ?: data.imageData?.width?.let {
                        (it.toPixels().div(data.imageData?.aspectRatio?.toFloat() ?: 1f)).toInt()
                    })?.plus(borderWidth) ?: 0

                imageContainer.layoutParams.height = newHeight
                imageContainer.layoutParams.width = finalWidth
            } else {
                if (imageContainer.layoutParams.width != ConstraintLayout.LayoutParams.MATCH_PARENT) {
                    imageContainer.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    imageContainer.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }

            // The image's inner width is the container width minus the border on both sides. It is
            // used only for the radius of a circular image.
            val imageWidth: Int
            if (data.removeBorder != true) {
                val borderWidth = data.imageData?.border?.width?.getDensityPixels()
                    ?: getDimenPixels(R.dimen.sushi_spacing_pico, context)

                // With a finalWidth of 200 px and a 3 px border, the image width is 194 px and the
                // container gets 3 px padding on each side.
                imageWidth = finalWidth - (borderWidth * 2)
                imageContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
            } else {
                imageContainer.setPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
                imageWidth = finalWidth
            }

            if (data.removeCornerRadius == true) {
                image.cornerRadius = getDimenPixels(R.dimen.dimen_0, context).toFloat()
            } else {
                // A circle uses half the inner width as its radius, so 194 px gives 97. Otherwise
                // the data's corner radius is used, falling back to the dimen_10 value.
                image.cornerRadius =
                    if (data.imageData?.type == ImageType.CIRCLE) {
                        (imageWidth / 2).toFloat()
                    } else {
                        (data.cornerRadius?.toPixels()
                            ?: getDimenPixels(R.dimen.dimen_10, context)).toFloat()
                    }
            }

            image.setPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            image.setMarginsFromDimens(
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0,
                R.dimen.dimen_0
            )

            // With the border removed, the white rounded background is kept only when
            // removeElevation and removeCornerRadius are both explicitly false. A null in either
            // flag clears the background.
            if (data.removeBorder == true) {
                if (data.removeElevation == false && data.removeCornerRadius == false) {
                    // For a circle the radius is half the full width. Otherwise the elvis fallback
                    // applies only to the non-circle case.
                    val cornerRadius =
                        if (data.imageData?.type == ImageType.CIRCLE) finalWidth / 2 else data.cornerRadius?.toPixels()
                            ?: getDimenPixels(
                                R.dimen.dimen_10,
                                context
                            )

                    imageContainer.setRectBackgroundWithDefaults(
                        ContextCompat.getColor(context, R.color.sushi_color_white),
                        cornerRadius.toFloat(),
                        ContextCompat.getColor(image.context, R.color.color_transparent),
                        getDimenPixels(R.dimen.dimen_0, context)
                    )
                } else {
                    imageContainer.background = null
                }
            } else {
                // A non-circle's outer radius is the image radius plus the border width, so the
                // frame's curve follows the image's corner at border distance.
                val cornerRadius =
                    if (data.imageData?.type == ImageType.CIRCLE) {
                        (finalWidth / 2).toFloat()
                    } else {
                        (data.cornerRadius?.toPixels()
                            ?: getDimenPixels(R.dimen.dimen_10, context)).toFloat().plus(
                            data.imageData?.border?.width?.getDensityPixels()
                                ?: getDimenPixels(R.dimen.sushi_spacing_pico, context)
                        )
                    }

                // The first border colour is used if present; otherwise the border is white.
                val borderColor = getColorWithTransparency(
                    context,
                    getItemAt(DEFAULT_INDEX, data.imageData?.border?.colors)
                )?.toInt()
                    ?: ContextCompat.getColor(context, R.color.sushi_color_white)
                val borderWidth = data.imageData?.border?.width?.getDensityPixels()
                    ?: getDimenPixels(R.dimen.sushi_spacing_pico, context)

                imageContainer.setRectBackgroundWithDefaults(
                    ContextCompat.getColor(context, R.color.sushi_color_white),
                    cornerRadius,
                    borderColor,
                    borderWidth
                )
            }
        }

        // Runs after `data` is assigned above, because loadLottieAnimation reads the field rather
        // than taking a parameter.
        loadLottieAnimation()

        // Removing elevation clears the container's margins and leaves only the femto spacing as
        // elevation and translationZ.
        if (data.removeElevation == true) {
            imageContainer.setMargins(0, 0, 0, 0)
            imageContainer.elevation = getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
            imageContainer.translationZ = getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat()
        } else {
            // The margin is twice the elevation. For example, an elevation of 4 px gives an 8 px
            // margin on every side. With no elevation in the data, the nano spacing is used as the
            // margin and the pico spacing as the elevation.
            val defaultMarginInPx = data.elevation?.toPixels()?.times(2)
                ?: getDimenPixels(R.dimen.sushi_spacing_nano, context)
            imageContainer.setMargins(
                defaultMarginInPx, defaultMarginInPx,
                defaultMarginInPx, defaultMarginInPx
            )
            imageContainer.elevation =
                (data.elevation?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_pico, context)).toFloat()
            imageContainer.translationZ = getDimenPixels(R.dimen.sushi_spacing_nano, context).toFloat()
        }
        StaticViewBinder.bindTextView(title, ZTextData.create(23, data.titleData))
        title.setPaddingFromData(data.titlePaddingLayoutConfigData)
        StaticViewBinder.bindTextView(subtitle, ZTextData.create(12, data.subtitleData))
        ZStaticTextView.bindTextData(subtitle2, ZTextData.create(12, data.subtitle2Data))

        // The bottom image is shown only when it has a URL and no tag is present, so a tag takes
        // precedence over the image.
        if (!data.bottomImageData?.url.isNullOrEmpty() && data.tagData == null) {
            setImageHeightByAspect(bottomImage, data.bottomImageData, scaleFactor, R.dimen.dimen_12)
            bottomImage.loadZImageAndToggleVisibility(
                ZImageData.create(data.bottomImageData),
                scaleFactor
            )
            // Places the bottom image so that it overlaps the bottom edge of the image container
            bottomImage.post {
                // The heights are read inside post, after the views have been laid out. For
                // example, a 200 px container and a 40 px image give 180.
                val bottomImageHeight = bottomImage.height
                val imageContainerHeight = imageContainer.height
                val newMarginBottom = imageContainerHeight - bottomImageHeight / 2

                // The computed value is set as the top margin, and start, end and bottom margins
                // are kept as they were.
                val layoutParams = bottomImage.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(
                        layoutParams.marginStart,
                        newMarginBottom,
                        layoutParams.marginEnd,
                        layoutParams.bottomMargin
                    )
                    bottomImage.layoutParams = layoutParams
                }
            }
        } else {
            bottomImage.visibility = View.GONE
        }

        // The tag's text style comes from its font, falling back to 23 when there is no tag or no
        // font.
        val applyTextType = with(bottomTag) {
            data.tagData?.tagText?.font?.buildTextStyle() ?: 23
        }

        // Without a tag, shouldTagInvisible chooses INVISIBLE, which keeps its space in the
        // layout, over GONE, which does not.
        bottomTag.run {
            textViewType = applyTextType
            if (data.tagData != null) {
                bindTagData(data.tagData, data.bottomTagMultiTagViewTagType?.toInt() ?: 0)
            } else {
                visibility =
                    if (data.shouldTagInvisible) View.INVISIBLE else View.GONE
            }
            // Transparency is inverted into alpha, so 0.3 gives 0.7. A missing tag or transparency
            // leaves the tag fully opaque.
            alpha = 1f - (data.tagData?.transparency?.toFloat() ?: 0f)
        }

        // This mirrors the bottom-image placement: after layout, the tag's top margin is set to
        // the container height minus half the tag height. Nothing changes when there is no tag.
        bottomTag.post {
            if (data.tagData != null) {
                val layoutParams = bottomTag.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(
                        layoutParams.marginStart,
                        imageContainer.height - bottomTag.height / 2,
                        layoutParams.marginEnd,
                        layoutParams.bottomMargin
                    )
                    bottomTag.layoutParams = layoutParams
                }
            }
        }

        // A dummy is bound when its text is non-empty or a minimum line count is set. INVISIBLE
        // keeps its measured height in the layout without drawing it. It is GONE only when there
        // is no text and the minimum line count is zero.
        if (!(data.titleData == null || data.titleData?.text.isNullOrEmpty()) || data.titleMinLines > 0) {
            StaticViewBinder.bindTextView(
                titleDummy,
                ZTextData.create(
                    23,
                    data.titleData,
                    defaultTextColorAttr = android.R.attr.textColorPrimary
                ),
                minLines = data.titleMinLines
            )
            titleDummy.visibility = View.INVISIBLE
        } else {
            titleDummy.visibility = View.GONE
        }

        // Same rule as the title dummy, using the subtitle text, the secondary text colour and
        // subtitleMinLines.
        if (!(data.subtitleData == null || data.subtitleData?.text.isNullOrEmpty()) || data.subtitleMinLines > 0) {
            StaticViewBinder.bindTextView(
                subtitleDummy,
                ZTextData.create(
                    12,
                    data.subtitleData,
                    defaultTextColorAttr = android.R.attr.textColorSecondary
                ),
                minLines = data.subtitleMinLines
            )
            subtitleDummy.visibility = View.INVISIBLE
        } else {
            subtitleDummy.visibility = View.GONE
        }

        // Same rule for the second subtitle. It is bound through ZStaticTextView, with the
        // secondary colour passed as colorAttr.
        if (!(data.subtitle2Data == null || data.subtitle2Data?.text.isNullOrEmpty()) || data.subtitle2MinLines > 0) {
            ZStaticTextView.bindTextData(
                subtitle2Dummy,
                ZTextData.create(
                    12,
                    data.subtitle2Data,
                    colorAttr = android.R.attr.textColorSecondary
                ),
                minLines = data.subtitle2MinLines
            )
            subtitle2Dummy.visibility = View.INVISIBLE
        } else {
            subtitle2Dummy.visibility = View.GONE
        }
    }
}
