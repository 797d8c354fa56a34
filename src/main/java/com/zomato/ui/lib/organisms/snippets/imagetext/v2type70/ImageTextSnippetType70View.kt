/*
 * Shows a card-style snippet: it inflates a fixed layout and binds a ZV2ImageTextSnippetType70Data
 * to its image, titles, subtitles, ratings, tags, stepper, toggle button and up to four lazily
 * created tag containers. It reports taps, stepper changes and views to an optional interaction.
 * setData stores the data in currentData, and every later callback reads that field, so setData
 * must run before they give useful results. These callbacks are the stepper interface, the
 * image-load callback, the click listener, tracking and refresh. Both image-loading paths end in
 * one shared callback, which hides the placeholder gradient and may tint a bottom gradient from
 * the bitmap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

import com.application.zomato.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.UtilityHelpers
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.loadImageIntoView
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.setGradientBackgroundWithDefaults
import com.zomato.ui.lib.utils.applyImageContainerStyle
import com.zomato.ui.lib.utils.bindStepper
import com.zomato.ui.lib.utils.applyStepperColors
import com.zomato.zimageloader.ZImageLoader

/**
 * The interaction is optional. With none, clicks, stepper increments and view events reach no
 * listener, although a stepper decrement still logs a tracking event.
 */
class ImageTextSnippetType70View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: ZV2ImageTextSnippetType70Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<ZV2ImageTextSnippetType70Data> {

    val stepper: ZStepper
    private val ratingView: ZMenuRating
    private val ratingCountView: ZTextView
    private val gradientView: View
    private val imageView: ZRoundedImageView
    private val imageTagView: ZImageTagView
    private val topImageTagView: ZImageTagView
    private val topTag: ZTag
    private val ratingContainer: LinearLayout
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val subtitle5View: ZTextView
    private val subtitle6View: ZTextView
    private val topTitleView: ZTextView
    private val textTagsContainer: FlexboxLayout
    private val titleView: ZTextView
    private val titleBgGradientView: FrameLayout
    private val bottomGradientView: View
    private val ratingSnippet: RatingSnippetItem
    val topRightAction: ZButton
    private val topRightActionContainer: LinearLayout
    private val iconEndView: ZIconFontTextView
    private val subtitle2AndStepperContainer: LinearLayout
    private val topLeftImage: ZRoundedImageView
    private val topLeftImageContainer: CardView
    /**
     * These four containers are created only when setImageTagContainer first needs them, then
     * reused and shown or hidden by visibility; null means that slot has never been needed.
     */
    private var topContainer1: ImageBottomContainerView? = null
    private var topContainer2: ImageBottomContainerView? = null
    private var bottomContainer1: ImageBottomContainerView? = null
    private var bottomContainer2: ImageBottomContainerView? = null

    /**
     * The sushi_spacing_base dimension in pixels. It is the default corner radius for the three
     * outlined views and the bottom rounding of the top title.
     */
    val dp12 = getDimenPixels(R.dimen.sushi_spacing_base, context)

    /**
     * The last non-null data given to setData; it stays null until then. Stepper callbacks, the
     * image callback, the click listener, tracking, refresh and onAttachedToWindow all read it at
     * the moment they run, not at bind time.
     */
    var currentData: ZV2ImageTextSnippetType70Data? = null
    var helper: ZResCardBaseHelper? = null

    /**
     * Three white colours followed by theme colours 500, 500 and 400. init installs this for both
     * the zero and the non-zero stepper states, and setData passes it as the base when data
     * supplies its own colours.
     */
    private val stepperColorConfig = ZStepperV2.ColorConfig(
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        context.resources.getColor(R.color.sushi_white),
        ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
        ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
        ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
    )

    /**
     * Built once in init and shared by both image-loading paths in setData.
     */
    private var imageLoadListener: ZImageLoader.LoadCallback? = null

    /**
     * The newest bitmap target on the older-SDK path; a result is applied only if it arrives on
     * this exact target.
     */
    private var currentImageTarget: CustomTarget<Bitmap>? = null

    init {
        // Attaches the layout's children straight to this ConstraintLayout, and must come before
        // the findViewById calls below, which would otherwise find nothing.
        LayoutInflater.from(context).inflate(
            R.layout.layout_v2_image_text_snippet_type_70,
            this,
            true
        )
        findViewById<ZTextView>(R.id.added_view)
        ratingView = findViewById(R.id.dish_rating_average)
        ratingCountView = findViewById(R.id.dish_rating_count)
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        imageView = findViewById(R.id.image)
        imageTagView = findViewById(R.id.image_tag)
        topImageTagView = findViewById(R.id.top_image_tag)
        topTag = findViewById(R.id.top_tag)
        ratingContainer = findViewById(R.id.rating_container)
        subtitle1View = findViewById(R.id.subtile1)
        subtitle2View = findViewById(R.id.subtile2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        subtitle6View = findViewById(R.id.subtitle6)
        topTitleView = findViewById(R.id.topTitle)
        textTagsContainer = findViewById(R.id.text_tags_container)
        titleView = findViewById(R.id.title)
        titleBgGradientView = findViewById(R.id.title_bg_gradient)
        bottomGradientView = findViewById(R.id.bottom_gradient_view)
        ratingSnippet = findViewById(R.id.rating_snippet)
        topRightAction = findViewById(R.id.top_right_action)
        topRightActionContainer = findViewById(R.id.top_right_action_container)
        iconEndView = findViewById(R.id.iftv_end)
        subtitle2AndStepperContainer = findViewById(R.id.subtitle2_and_stepper_container)
        topLeftImage = findViewById(R.id.top_left_image)
        topLeftImageContainer = findViewById(R.id.top_left_image_container)

        // Uses the same colours for zero and non-zero counts, so the stepper does not change
        // colour when the count crosses zero unless data supplies its own config.
        stepper.stepperV2?.setEnabledZeroColorConfig(stepperColorConfig)
        stepper.stepperV2?.setEnabledNonZeroColorConfig(stepperColorConfig)

        // Default listener, replaced in setData
        setOnClickListener { }

        // Draws a white filled circle with a white stroke behind the top-right toggle button.
        setCircleStrokeBackground(
            view = topRightActionContainer,
            fillColor = ContextCompat.getColor(context, R.color.sushi_white),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_white),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            // ZStepper reports single taps; the count they ask for is one above or below the
            // model's quantity.
            override fun onIncrement() {
                onCountFinal((currentData?.quantity ?: DEFAULT_VALUE) + 1)
            }

            override fun onDecrement() {
                onCountFinal((currentData?.quantity ?: DEFAULT_VALUE) - 1)
            }

            // Compares the requested count with the model quantity, not with what the stepper
            // shows. For example, with quantity 2 an increment asks for 3, which is above 2, so
            // the increment handler runs. A decrement asks for 1, so the decrement handler runs
            // and tracks. An equal count does nothing. This method never changes quantity or the
            // stepper count itself.
            fun onCountFinal(count: Int) {
                val currentCount = currentData?.quantity ?: DEFAULT_VALUE
                if (count > currentCount) {
                    val res = interaction?.onV2ImageTextSnippetType70StepperIncrementClicked(currentData)
                    // Tracking happens only when the handler returns true; a null interaction or a
                    // false result skips it. Decrements, by contrast, are tracked without a result
                    // check.
                    if (res == true) {
                        trackStepperEvent(this@ImageTextSnippetType70View, count)
                    }
                } else if (count < currentCount) {
                    interaction?.onV2ImageTextSnippetType70StepperDecrementClicked(currentData)
                    trackStepperEvent(this@ImageTextSnippetType70View, count)
                }
            }

            // Tells the interaction the maximum was hit, then resets the stepper display to the
            // model quantity so it does not show the rejected count.
            override fun onIncrementFail() {
                currentData?.let {
                    interaction?.onMaxQuantityAdded(it)
                }
                updateStepperCount()
            }
        })

        // Lets child views draw outside this layout's bounds.
        setClipChildren(false)
        // Initial rounding uses dp12; setData re-applies the outlines with the data's cornerRadius
        // when one is given.
        val radiusF = dp12.toFloat()
        setOutlineWithRadius(radiusF, 0, imageView)
        setOutlineWithRadius(radiusF, 0, bottomGradientView)
        setOutlineWithRadius(radiusF, 0, gradientView)

        // The field is always null at this point in init, so the callback is created exactly once
        // per view.
        if (imageLoadListener == null) {
            imageView.setImageBitmap(null)
            imageLoadListener = object : ZImageLoader.LoadCallback {
                // Runs when a bitmap arrives from either loading path. It hides the placeholder
                // gradient and shows the bitmap. With shouldAutoApplyGradient set, the bottom
                // gradient is shown and coloured by the data's gradientColorArray, or else by the
                // bitmap's dominant colour fading to transparent. Without that flag, the bottom
                // gradient is hidden.
                override fun onResourceReady(loadedView: ImageView?, bitmap: Bitmap?) {
                    gradientView.visibility = View.GONE
                    imageView.setImageBitmap(bitmap)
                    if (currentData?.shouldAutoApplyGradient == true) {
                        bottomGradientView.visibility = View.VISIBLE
                        if (bitmap != null) {
                            currentData?.gradientColorArray?.let {
                                setGradientBackgroundWithDefaults(bottomGradientView, it)
                                // Because let is inline, this return leaves onResourceReady
                                // itself, so explicit gradient colours always win and the palette
                                // step is skipped.
                                return
                            }
                            // Tints the bottom gradient with the image's dominant colour
                            Palette.from(bitmap).generate { palette ->
                                palette?.dominantSwatch?.rgb?.let { color ->
                                    setGradientBackgroundWithDefaults(
                                        bottomGradientView,
                                        intArrayOf(color, ContextCompat.getColor(context, R.color.color_transparent))
                                    )
                                }
                            }
                        }
                    } else {
                        // When auto-gradient is off, the bottom gradient stays hidden even though
                        // an image is showing.
                        bottomGradientView.visibility = View.GONE
                    }
                }

                // Load failures are ignored here, so the placeholder gradient that setData made
                // visible stays on screen.
                override fun onError(
                    exception: Exception?,
                    objects: List<Throwable>?
                ) {
                    // not implemented
                }

                override fun onStart() {
                    // not implemented
                }
            }
        }
    }

    /**
     * Binds at most the first two items of each tag-container list; later items are ignored. The
     * first top container sits below topTitle and the second below the first. The bottom
     * containers stack upward from icon_and_rating_container. An empty or missing list hides both
     * containers of that group.
     */
    private fun setImageTagContainer(data: ZV2ImageTextSnippetType70Data) {
        data.imageTagTopContainer?.takeIf { !it.items.isNullOrEmpty() }?.let { imageTagTopContainer ->
            getItemAt(0, imageTagTopContainer.items)?.let { zV2ImageSnippetType21TopContainerData ->
                if (topContainer1 == null) {
                    // Created and constrained only on first use; later binds reuse the view and
                    // only change its visibility and data.
                    topContainer1 = ImageBottomContainerView(context).also {
                        it.id = R.id.image_tag_top_container_1
                        addContainerView(it)
                        ConstraintSet().also {
                            // Cloning copies the current constraints of every child, so applying
                            // the set back adds the two new connections without dropping existing
                            // ones.
                            it.clone(this)
                            it.connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.START,
                                id,
                                ConstraintSet.START,
                                0
                            )
                            it.connect(
                                R.id.image_tag_top_container_1,
                                ConstraintSet.TOP,
                                R.id.topTitle,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            )
                            it.applyTo(this)
                        }
                    }
                }
                topContainer1?.visibility = View.VISIBLE
                topContainer1?.setData(zV2ImageSnippetType21TopContainerData)
            } ?: run {
                topContainer1?.visibility = View.GONE
            }

            getItemAt(1, imageTagTopContainer.items)?.let { zV2ImageSnippetType21TopContainerData ->
                if (topContainer2 == null) {
                    topContainer2 = ImageBottomContainerView(context).also {
                        it.id = R.id.image_tag_top_container_2
                        addContainerView(it)
                        ConstraintSet().also {
                            it.clone(this)
                            it.connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.START,
                                id,
                                ConstraintSet.START,
                                0
                            )
                            it.connect(
                                R.id.image_tag_top_container_2,
                                ConstraintSet.TOP,
                                R.id.image_tag_top_container_1,
                                ConstraintSet.BOTTOM,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            )
                            it.applyTo(this)
                        }
                    }
                }
                topContainer2?.visibility = View.VISIBLE
                topContainer2?.setData(zV2ImageSnippetType21TopContainerData)
            } ?: run {
                topContainer2?.visibility = View.GONE
            }
        } ?: run {
            topContainer1?.visibility = View.GONE
            topContainer2?.visibility = View.GONE
        }

        data.imageTagBottomContainer?.takeIf { !it.items.isNullOrEmpty() }?.let { imageTagBottomContainer ->
            getItemAt(0, imageTagBottomContainer.items)?.let { zV2ImageSnippetType21BottomContainerData ->
                if (bottomContainer1 == null) {
                    bottomContainer1 = ImageBottomContainerView(context).also {
                        it.id = R.id.bottomContainer1
                        addContainerView(it)
                        ConstraintSet().also {
                            it.clone(this)
                            it.connect(
                                R.id.bottomContainer1,
                                ConstraintSet.START,
                                id,
                                ConstraintSet.START,
                                0
                            )
                            // Picks the bottom anchor once, at creation, from currentData, which
                            // setData has already set to the incoming data. With a second item it
                            // sits above bottomContainer2 with macro spacing; otherwise it sits
                            // above icon_and_rating_container with dimen_16. Later binds keep this
                            // choice.
                            if (getItemAt(1, currentData?.imageTagBottomContainer?.items) != null) {
                                it.connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.bottomContainer2,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                                )
                            } else {
                                it.connect(
                                    R.id.bottomContainer1,
                                    ConstraintSet.BOTTOM,
                                    R.id.icon_and_rating_container,
                                    ConstraintSet.TOP,
                                    resources.getDimensionPixelSize(R.dimen.dimen_16)
                                )
                            }
                            it.applyTo(this)
                        }
                    }
                }
                bottomContainer1?.visibility = View.VISIBLE
                // Sets shouldFoldAtStart on the item object itself before binding, so the caller's
                // data is changed in place.
                bottomContainer1?.setData(zV2ImageSnippetType21BottomContainerData.apply {
                    shouldFoldAtStart = true
                })
            } ?: run {
                bottomContainer1?.visibility = View.GONE
            }

            // The second bottom container is anchored above icon_and_rating_container with extra
            // spacing, and bottomContainer1 sits above it when both exist.
            getItemAt(1, imageTagBottomContainer.items)?.let {
                if (bottomContainer2 == null) {
                    bottomContainer2 = ImageBottomContainerView(context).also {
                        it.id = R.id.bottomContainer2
                        addContainerView(it)
                        ConstraintSet().also {
                            it.clone(this)
                            it.connect(
                                R.id.bottomContainer2,
                                ConstraintSet.START,
                                id,
                                ConstraintSet.START,
                                0
                            )
                            it.connect(
                                R.id.bottomContainer2,
                                ConstraintSet.BOTTOM,
                                R.id.icon_and_rating_container,
                                ConstraintSet.TOP,
                                resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            )
                            it.applyTo(this)
                        }
                    }
                }
                bottomContainer2?.visibility = View.VISIBLE
                bottomContainer2?.setData(
                    it.apply { shouldFoldAtStart = true }
                )
            } ?: run {
                bottomContainer2?.visibility = View.GONE
            }
        } ?: run {
            bottomContainer1?.visibility = View.GONE
            bottomContainer2?.visibility = View.GONE
        }
    }

    /**
     * Gives a lazily built container wrap-content size and unclipped children, then appends it as
     * the last child. The caller's ConstraintSet then positions it.
     */
    fun addContainerView(view: ImageBottomContainerView) {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.clipChildren = false
        addView(view)
    }

    /** Redraws the snippet from the data it already holds. */
    fun refresh() {
        // Does nothing if no non-null data was ever bound, because setData returns early on null.
        setData(currentData)
    }

    /**
     * A null argument is ignored and the previous binding stays. Bindings run in a fixed order,
     * and the final container-visibility check must stay last because it reads visibilities set by
     * earlier steps.
     */
    override fun setData(data: ZV2ImageTextSnippetType70Data?) {
        data ?: return

        currentData = data

        // titleview
        titleView.gravity = getGravityFromString(currentData?.titleData?.alignment)
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(textData = currentData?.titleData))
        val subtitleData = currentData?.subtitleData
        subtitle1View.gravity = getGravityFromString(subtitleData?.alignment)
        subtitle1View.bindTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitleData))
        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitle2Data))
        subtitle2View.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_4, context)
        subtitle3View.setMarkdownTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitle3Data))
        subtitle4View.bindTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitle4Data))
        subtitle5View.setMarkdownTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitle5Data))
        subtitle6View.setMarkdownTextDataWithDefaults(ZTextData.create(textData = currentData?.subtitle6Data))
        subtitle6View.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_4, context)

        // title bg gradient
        currentData?.titleBgGradientData?.let {
            // Uses the gradient data's own orientation, falling back to left-to-right.
            titleBgGradientView.background = it.getLinearGradientColorDrawable(
                context = context,
                orientation = getGradientOrientation(it) ?: GradientDrawable.Orientation.LEFT_RIGHT
            )
        } ?: run {
            titleBgGradientView.background = null
        }
        // The gradient view's visibility follows titleData, not gradient data, so it can be
        // visible with a null background.
        if (currentData?.titleData != null) {
            titleBgGradientView.visibility = View.VISIBLE
        } else {
            titleBgGradientView.visibility = View.GONE
        }

        // top container data
        currentData?.topContainerData?.bgColor?.let { bgColor ->
            val color = resolveColorData(context, bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_purple_400)
            setSolidBackgroundWithRadius(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                color,
                topTitleView
            )
        } ?: run {
            topTitleView.background = null
        }
        currentData?.topContainerData?.title?.let { titleData ->
            topTitleView.visibility = View.VISIBLE
            // The top title is always drawn in white, whatever colour its data carries.
            topTitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(13, titleData, colorRes = R.color.sushi_white)
            )
        } ?: run {
            topTitleView.visibility = View.GONE
        }

        // image and data
        bottomGradientView.background = null
        currentData?.let {
            // A missing aspect ratio defaults to 0.9.
            imageView.aspectRatio = currentData?.imageData?.aspectRatio ?: 0.9f
            // The corner radius comes from the data in pixels, falling back to sushi_spacing_base.
            val cornerRadiusPx = currentData?.cornerRadius?.toPixels()
                ?: getDimenPixels(R.dimen.sushi_spacing_base, context)
            val radius = cornerRadiusPx.toFloat()
            // Shows the placeholder gradient and hides the bottom gradient until the image
            // callback swaps them.
            gradientView.visibility = View.VISIBLE
            bottomGradientView.visibility = View.GONE
            // On SDK 24 and below, the bitmap is fetched centre-cropped into a custom target that
            // forwards to the shared callback. Newer versions use loadImageIntoView with a
            // placeholder drawable.
            if (Build.VERSION.SDK_INT <= 24) {
                val cs = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Drops stale results. If setData ran again, currentImageTarget points to
                        // a newer target, so an older request's bitmap never overwrites the
                        // current image.
                        if (currentImageTarget !== this) return
                        imageLoadListener?.onResourceReady(imageView, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
                currentImageTarget = cs
                // Resizes this snippet's own layout params from optimizedBitmapWidth and
                // optimizedBitmapHeight. When those are absent it uses match-parent width and
                // wrap-content height.
                val layoutParams1 = layoutParams
                layoutParams1.width = currentData?.optimizedBitmapWidth
                    ?: ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams1.height = currentData?.optimizedBitmapHeight
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
                imageView.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.dimen_0)
                // A null or empty URL clears the image without invoking the callback, so the
                // placeholder gradient stays visible.
                if (!TextUtils.isEmpty(currentData?.imageData?.url)) {
                    val req =
                        UtilityHelpers.getImageLoader(context).asBitmap().load(currentData?.imageData?.url)
                            .centerCrop()
                    req.into(cs)
                } else {
                    imageView.setImageDrawable(null)
                }
            } else {
                loadImageIntoView(
                    imageView,
                    imageData = currentData?.imageData,
                    loadImageListener = imageLoadListener,
                    placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.img_placeholder)
                )
            }
            imageView.cornerRadius = radius
            // Binds topRightImage into the top-left image container at size_46.
            applyImageContainerStyle(
                topLeftImage,
                topLeftImageContainer,
                currentData?.topRightImage,
                R.dimen.size_46
            )
        }

        // bg
        val bgColor = resolveColorData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        // The background uses the same radius rule as the image: data cornerRadius in pixels, else
        // sushi_spacing_base.
        val radius = currentData?.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_base, context)
        setSolidBackgroundWithRadius(radius, bgColor, this)

        // stepper
        currentData?.stepperData?.count = currentData?.quantity
        stepper.bindStepper(
            ZStepperData.fromStepperData(currentData?.stepperData)
        )

        // stepper color config
        currentData?.stepperData?.colorConfig?.let {
            // Data colours are applied on top of the base config only when present; this method
            // does not reset them when they are absent.
            applyStepperColors(context, stepper, it, stepperColorConfig)
        }

        // rating
        ratingCountView.visibility =
            if ((currentData?.ratingCount ?: DEFAULT_VALUE) > DEFAULT_VALUE) View.VISIBLE else View.GONE
        ratingCountView.text = currentData?.ratingCount?.toString()
        // Only BarRatingData is used; any other rating type casts to null and hides the rating
        // views.
        val barRatingData = currentData?.ratingData?.ratingData as? BarRatingData
        if (barRatingData?.value.isNonZero()) {
            ratingView.visibility = VISIBLE
            ratingContainer.visibility = VISIBLE
            ratingView.setRatingData(barRatingData)
        } else {
            ratingView.visibility = GONE
            ratingContainer.visibility = GONE
        }

        // right rating
        currentData?.rightRatingData?.let {
            ratingSnippet.apply {
                visibility = VISIBLE
                setRatingSnippetItem(data = it)
            }
        } ?: run {
            ratingSnippet.visibility = GONE
        }

        // tags
        currentData?.tags?.takeIf { it.isNotEmpty() }?.let {
            textTagsContainer.visibility = VISIBLE
            it.forEach {
                val zTextViewData =
                    TextSizeData("medium", "100")
                it?.tagText?.let { text ->
                    text.font = it.tagText?.font ?: zTextViewData
                }
            }
            SnippetTagHelper.populateTags(
                tagsLayout = textTagsContainer,
                tags = it,
                maxLines = 2
            )
        } ?: run {
            textTagsContainer.visibility = GONE
        }

        // Always bound at 16dp square, even when topLeftImageData is null; any hiding is left to
        // bindTag.
        imageTagView.bindTag(
            tagData = TagData(
                image = currentData?.topLeftImageData
            ),
            width = getDimenPixels(R.dimen.dimen_16, context),
            height = getDimenPixels(R.dimen.dimen_16, context)
        )

        // The second top-left tag is 18dp square and is hidden when its data is absent.
        topImageTagView.apply {
            currentData?.topLeftImage2Data?.let {
                bindTag(
                    tagData = TagData(image = it),
                    width = getDimenPixels(R.dimen.dimen_18, context),
                    height = getDimenPixels(R.dimen.dimen_18, context)
                )
                visibility = VISIBLE
            } ?: run { visibility = GONE }
        }

        // Bound even when topTagData is null, with the same data driving both text and background.
        topTag.apply {
            bindTagData(currentData?.topTagData)
            setBackgroundColorOrGradient(currentData?.topTagData)
        }

        // Must run after currentData is set, because bottom-container placement reads currentData.
        setImageTagContainer(data)

        // topRight Action
        currentData?.topRightToggleButton?.let {
            topRightActionContainer.visibility = View.VISIBLE
            SnippetToggleHelper.bindToggleButton(
                button = topRightAction,
                data = currentData?.topRightToggleButton,
                actionListener = interaction as? ToggleInteraction
            )
        } ?: run { topRightActionContainer.visibility = View.GONE }

        // clickAction
        currentData?.clickAction?.let {
            // The listener reads currentData when tapped, so it reports whatever data is bound at
            // that moment. The scale animator is attached only while a click action exists.
            setOnClickListener {
                interaction?.onV2ImageTextSnippetType70Clicked(currentData)
            }
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
        } ?: run {
            // Without a click action, the listener and the press animation are both removed.
            setOnClickListener(null)
            stateListAnimator = null
        }

        // end icon
        iconEndView.setIconDataWithFallback(currentData?.rightIcon)

        // Re-applies the outlines with the data radius, or with dp12 when none is given, matching
        // the setup in init.
        currentData?.cornerRadius?.let {
            val radius = it.toPixels().toFloat()
            setOutlineWithRadius(radius, 0, imageView)
            setOutlineWithRadius(radius, 0, bottomGradientView)
            setOutlineWithRadius(radius, 0, gradientView)
        } ?: run {
            setOutlineWithRadius(dp12.toFloat(), 0, imageView)
            setOutlineWithRadius(dp12.toFloat(), 0, bottomGradientView)
            setOutlineWithRadius(dp12.toFloat(), 0, gradientView)
        }
        // Rounds the bottom corners of the top title by dp12.
        setBottomRoundOutline(topTitleView, dp12)

        // The container is hidden only when subtitle5, subtitle2 and the stepper are all gone;
        // subtitle6 does not count. This check must follow the binders that set those
        // visibilities.
        if (subtitle5View.visibility == GONE &&
            subtitle2View.visibility == GONE &&
            stepper.visibility == GONE
        ) {
            subtitle2AndStepperContainer.visibility = GONE
        } else {
            subtitle2AndStepperContainer.visibility = VISIBLE
        }
    }

    companion object {
        /**
         * Zero, used as the fallback whenever quantity, rating count or stepper count is null.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Logs a "tap" event for the stepper data with an ordered map: var5 is stepperData.count
         * at call time and var6 is the requested count. setData and updateStepperCount set that
         * count to the model quantity. For example, quantity 2 and an increment give var5 = 2 and
         * var6 = 3. Nothing is logged if the logger or its tracking provider is null.
         */
        fun trackStepperEvent(
            view: ImageTextSnippetType70View,
            count: Int
        ) {
            val currentStepperCount = view.currentData?.stepperData?.count ?: DEFAULT_VALUE
            val originalStepperCount = currentStepperCount

            val extraData = linkedMapOf<String, Any>(
                "var5" to originalStepperCount,
                "var6" to count
            )

            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                view.currentData?.stepperData,
                "tap",
                extraData
            )
        }
    }

    /**
     * Resets both the stepper display and stepperData.count to the model quantity. A null quantity
     * shows 0 on the stepper but leaves count null.
     */
    fun updateStepperCount() {
        stepper.count = currentData?.quantity ?: DEFAULT_VALUE
        currentData?.stepperData?.count = currentData?.quantity
    }

    /**
     * Reports a view on every attach, but only when the data has no trackingDataList; before any
     * bind, it passes null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (currentData?.trackingDataList == null) {
            interaction?.onV2ImageTextSnippetType70ItemViewed(currentData)
        }
    }

    /**
     * The callbacks this snippet drives. The increment handler's Boolean result decides whether
     * the increment is tracked, while the decrement handler returns nothing and is always tracked.
     */
    interface ZV2ImageTextSnippetType70Interaction : ToggleInteraction {
        fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)
        fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)
        fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?)
        fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?)
            : Boolean
        fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?)
    }
}
