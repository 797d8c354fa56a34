/*
 * Binds a CrystalSnippetDataType2 onto an inflated layout made of a bordered left image, a title
 * and subtitle, a row with subtitle2 and a rating, a background image, a right image and one of
 * two button rows. Construction inflates the layout and resolves each required child into a
 * CrystalSnippetType2Binding, throwing on the first child that is missing. It then caches the
 * button-row views in lateinit fields. setData stores the data for the whole-view click listener,
 * then sets visibility, sizes and click handlers section by section. Every click is routed to
 * interaction.onActionItemClicked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ButtonLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetType2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageViewHelper
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CalvizoSnippetType2Interaction
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType2> {

    /**
     * Holds the typed views resolved in init. setData reads the non-button views through it.
     */
    val binding: CrystalSnippetType2Binding
    /**
     * Pixel size of R.dimen.size_50. It stands in for the left image's height or width when the
     * data gives none.
     */
    private val defaultImageSize: Int

    /**
     * The last non-null data given to setData. The root click listener reads it at click time, so
     * it always acts on the latest bind.
     */
    var snippetData: CrystalSnippetDataType2? = null

    /**
     * These are assigned at the end of init by ID lookup. setData drives both button rows through
     * these fields.
     */
    lateinit var onlyButton: ZButton
    lateinit var spaceView: Space
    lateinit var firstButton: ZButton
    lateinit var middleButton: ZButton
    lateinit var secondButton: ZButton
    lateinit var secondButtonContainer: FrameLayout
    lateinit var verticalSeparator: View
    lateinit var verticalSeparator2: View

    companion object {
        /**
         * Used as the zero padding for "text" buttons.
         */
        const val ZERO = 0

        /**
         * The message carries the full resource name of the missing ID in the package:id/entry
         * form, for example "...:id/bg_image".
         */
        private fun missingViewError(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }

    init {
        // The layout is inflated without attaching and then added by hand, so it becomes this
        // view's only child. The binding later casts it to FrameLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.qd_layout_crystal_snippet_v2_type_2, this, false)
        addView(rootView)

        // Every child of the layout is required; the first missing one aborts the binding
        val bgImageView = ViewFinder.findChildViewById(R.id.bg_image, rootView) as ZRoundedImageView?
            ?: throw missingViewError(rootView, R.id.bg_image)
        // The first button row must be a LinearLayout because of the cast below. Its children are
        // searched within it, not within the whole layout.
        val buttonLayout1View = ViewFinder.findChildViewById<View>(R.id.button_layout_1, rootView)
            ?: throw missingViewError(rootView, R.id.button_layout_1)
        val onlyButtonView = ViewFinder.findChildViewById(R.id.only_button, buttonLayout1View) as ZButton?
            ?: throw missingViewError(buttonLayout1View, R.id.only_button)
        val spaceViewView = ViewFinder.findChildViewById(R.id.space_view, buttonLayout1View) as Space?
            ?: throw missingViewError(buttonLayout1View, R.id.space_view)
        // The first row's binding is built from its container and the two children found above.
        val buttonLayout1Binding = ButtonLayoutBinding(buttonLayout1View as LinearLayout, onlyButtonView, spaceViewView, 1)
        val buttonLayout2View = ViewFinder.findChildViewById<View>(R.id.button_layout_2, rootView)
            ?: throw missingViewError(rootView, R.id.button_layout_2)
        // These lookup results are discarded. They only make construction throw when a child of
        // the second row is missing.
        ViewFinder.findChildViewById(R.id.first_button, buttonLayout2View) as ZButton?
            ?: throw missingViewError(buttonLayout2View, R.id.first_button)
        ViewFinder.findChildViewById(R.id.middle_button, buttonLayout2View) as ZButton?
            ?: throw missingViewError(buttonLayout2View, R.id.middle_button)
        ViewFinder.findChildViewById(R.id.second_button, buttonLayout2View) as ZButton?
            ?: throw missingViewError(buttonLayout2View, R.id.second_button)
        ViewFinder.findChildViewById(R.id.second_button_container, buttonLayout2View) as FrameLayout?
            ?: throw missingViewError(buttonLayout2View, R.id.second_button_container)
        ViewFinder.findChildViewById(R.id.second_button_loader, buttonLayout2View) as ZProgressBar?
            ?: throw missingViewError(buttonLayout2View, R.id.second_button_loader)
        ViewFinder.findChildViewById<View>(R.id.vertical_separator, buttonLayout2View)
            ?: throw missingViewError(buttonLayout2View, R.id.vertical_separator)
        ViewFinder.findChildViewById<View>(R.id.vertical_separator_2, buttonLayout2View)
            ?: throw missingViewError(buttonLayout2View, R.id.vertical_separator_2)
        // Unlike the first row, the second row's binding is built from its container alone.
        val buttonLayout2Binding = ButtonLayoutBinding(buttonLayout2View as LinearLayout)
        val buttonSeparatorView = ViewFinder.findChildViewById<View>(R.id.button_separator, rootView)
            ?: throw missingViewError(rootView, R.id.button_separator)
        val imageView = ViewFinder.findChildViewById(com.appsflyer.R.id.image, rootView) as ZRoundedImageView?
            ?: throw missingViewError(rootView, com.appsflyer.R.id.image)
        val imageGradientView = ViewFinder.findChildViewById<View>(R.id.image_gradient, rootView)
            ?: throw missingViewError(rootView, R.id.image_gradient)
        val leftImageContainerView = ViewFinder.findChildViewById(R.id.left_image_container, rootView) as FrameLayout?
            ?: throw missingViewError(rootView, R.id.left_image_container)
        val llContainerView = ViewFinder.findChildViewById(R.id.ll_container, rootView) as ConstraintLayout?
            ?: throw missingViewError(rootView, R.id.ll_container)
        val overlayIconView = ViewFinder.findChildViewById(R.id.overlay_icon, rootView) as ZIconFontTextView?
            ?: throw missingViewError(rootView, R.id.overlay_icon)
        val ratingViewView = ViewFinder.findChildViewById(R.id.rating_view, rootView) as RatingSnippetItem?
            ?: throw missingViewError(rootView, R.id.rating_view)
        val rightImageView = ViewFinder.findChildViewById(R.id.right_image, rootView) as ZRoundedImageView?
            ?: throw missingViewError(rootView, R.id.right_image)
        val subtitleView = ViewFinder.findChildViewById(R.id.subtitle, rootView) as ZTextView?
            ?: throw missingViewError(rootView, R.id.subtitle)
        val subtitle2View = ViewFinder.findChildViewById(R.id.subtitle2, rootView) as ZTextView?
            ?: throw missingViewError(rootView, R.id.subtitle2)
        val subtitleRatingContainerView = ViewFinder.findChildViewById(R.id.subtitle_rating_container, rootView) as LinearLayout?
            ?: throw missingViewError(rootView, R.id.subtitle_rating_container)
        val textLayoutView = ViewFinder.findChildViewById(R.id.text_layout, rootView) as LinearLayout?
            ?: throw missingViewError(rootView, R.id.text_layout)
        val titleView = ViewFinder.findChildViewById(com.appsflyer.R.id.title, rootView) as ZTextView?
            ?: throw missingViewError(rootView, com.appsflyer.R.id.title)

        // The arguments are positional, so their order has to match the binding constructor's
        // parameter order.
        binding = CrystalSnippetType2Binding(
            rootView as FrameLayout, bgImageView, buttonLayout1Binding, buttonLayout2Binding,
            buttonSeparatorView, imageView, imageGradientView, leftImageContainerView, llContainerView,
            overlayIconView, ratingViewView, rightImageView, subtitleView, subtitle2View,
            subtitleRatingContainerView, textLayoutView, titleView
        )
        // Read once here and reused on every bind.
        defaultImageSize = ResourceHelper.getDimensionPixelSize(R.dimen.size_50)

        // this.rootView is View.getRootView(), not the inflated local of the same name. Before the
        // view is attached it returns this view, so the search covers the inflated layout.
        onlyButton = this.rootView.findViewById(R.id.only_button)
        spaceView = this.rootView.findViewById(R.id.space_view)
        firstButton = this.rootView.findViewById(R.id.first_button)
        middleButton = this.rootView.findViewById(R.id.middle_button)
        secondButton = this.rootView.findViewById(R.id.second_button)
        secondButtonContainer = this.rootView.findViewById(R.id.second_button_container)
        verticalSeparator = this.rootView.findViewById(R.id.vertical_separator)
        verticalSeparator2 = this.rootView.findViewById(R.id.vertical_separator_2)

        // snippetData is read when the click happens. Before the first setData, or when
        // clickAction is null, a click does nothing.
        setOnClickListener {
            snippetData?.clickAction?.let {
                interaction.onActionItemClicked(it)
            }
        }
    }

    /**
     * A null type leaves the current padding as it is. "text" removes all padding. Any other type
     * gets micro horizontal and macro vertical spacing.
     */
    fun setButtonPadding(button: ZButton, type: String?) {
        if (type == null) return
        when (type) {
            "text" -> button.setPadding(ZERO, ZERO, ZERO, ZERO)
            else -> {
                val y = getDimenPixels(R.dimen.sushi_spacing_macro, context)
                val x = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                button.setPadding(x, y, x, y)
            }
        }
    }

    /**
     * Null data returns before snippetData or any view is touched, so the view keeps whatever the
     * previous bind showed.
     */
    override fun setData(data: CrystalSnippetDataType2?) {

        if (data == null) return

        snippetData = data
        with(binding) {

            // The default corner radius is half the image height in pixels. With no height it is
            // half of defaultImageSize.
            ImageViewHelper.bindImage(image.resources.getDimensionPixelSize(R.dimen.size_32), image, data.leftImage)
            image.cornerRadius = ImageViewHelper.resolveCornerRadius(image, data.leftImage?.type, (data.leftImage?.height?.toPixels() ?: defaultImageSize) / 2f)

            // A missing flag leaves the separator as it is
            data.showButtonSeparator?.let {
                buttonSeparator.visibility = if (it) View.VISIBLE else View.GONE
            }

            if (data.leftImage != null) {
                // The border width, converted with getDensityPixels and doubled, is taken off the
                // image size so the image fits inside the stroke. For example, 120 px with a 3 px
                // border gives 120 - 6 = 114 px.
                val imageSize = (data.leftImage?.height?.toPixels() ?: defaultImageSize)
                val strokeSize = (data.leftImage?.border?.width?.getDensityPixels()?.times(2) ?: ZERO)
                val imageContainerSize = imageSize - strokeSize

                leftImageContainer.visibility = View.VISIBLE
                (image.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = imageContainerSize
                    width = imageContainerSize
                }
                (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = imageContainerSize
                    width = imageContainerSize
                }

                // The container padding is the border width converted with toInt().toPixels().
                // Without a border it falls back to sushi_spacing_pico.
                val strokeWidth: Int = data.leftImage?.border?.width?.toInt()?.toPixels()
                    ?: ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

                leftImageContainer.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)

                // Only the first border colour is used. White is the fallback.
                val borderColor = context.resolveColorData(data.leftImage?.border?.colors?.let { getItemAt(0, it) })
                    ?: ResourceHelper.getColor(R.color.sushi_white)
                // The radius is half of the image size plus both strokes. For example, stroke 3
                // and image 120 give (6 + 120) / 2 = 63.
                setSolidBackgroundWithRadius(
                    (strokeWidth * 2f + imageSize) / 2f,
                    borderColor,
                    leftImageContainer
                )

                // Clearing the background when no colour is given stops a colour from an earlier
                // bind from carrying over.
                val bgColor = context.resolveColorData(data.leftImage?.bgColor)
                if (bgColor != null) {
                    image.setBackgroundColor(bgColor)
                } else {
                    image.background = null
                }

            } else {
                leftImageContainer.visibility = View.GONE
            }

            // This runs whether or not leftImage is null, with the gradient view passed alongside
            // the overlay icon.
            ImageViewHelper.bindOverlayIcon(overlayIcon, data.leftImage, imageGradient)

            // The image's click listener is replaced or cleared, so a reused view does not fire a
            // previous bind's action.
            if (data.leftImage != null) {
                spaceView.visibility = View.VISIBLE
                if (data.leftImage?.clickAction != null) {
                    image.setOnClickListener { interaction.onActionItemClicked(data.leftImage?.clickAction) }
                } else {
                    image.setOnClickListener(null)
                }
            } else {
                spaceView.visibility = View.GONE
            }

            // When the title is present, only its text data is set here.
            val titleData = data.title
            if (titleData != null) {
                title.setTextData(
                    ZTextData.create(24, titleData, textColorAttr = android.R.attr.textColorPrimary)
                )
            } else {
                title.visibility = View.GONE
            }

            val subtitleData = data.subtitle
            if (subtitleData != null) {
                subtitle.setTextData(
                    ZTextData.create(21, subtitleData, textColor = R.color.sushi_grey_700)
                )
            } else {
                subtitle.visibility = View.GONE
            }

            // No middle and no right button means the single-button row is used, even when there
            // is no left button at all. Either a middle or a right button switches to the second
            // row. For example, left plus right uses the second row with its first and second
            // buttons.
            if (data.middleButton == null && data.rightButton == null) {
                buttonLayout1.root.visibility = View.VISIBLE
                buttonLayout2.rootView.visibility = View.GONE

                val leftButton = data.leftButton
                if (leftButton != null) {
                    onlyButton.visibility = View.VISIBLE

                    onlyButton.setButtonData(leftButton)
                    setButtonPadding(onlyButton, leftButton.type)
                    if (data.leftImage != null) {
                        // The spacer takes the left image's width, or defaultImageSize when the
                        // width is absent.
                        spaceView.layoutParams.width =
                            data.leftImage?.width?.toPixels() ?: defaultImageSize
                        spaceView.visibility = View.VISIBLE
                    } else {
                        spaceView.visibility = View.GONE
                    }
                    // The listener captures the local leftButton, so later changes to data do not
                    // affect it.
                    onlyButton.setOnClickListener {
                        interaction.onActionItemClicked(leftButton.clickAction)
                    }
                } else {
                    onlyButton.visibility = View.GONE
                    onlyButton.setOnClickListener(null)
                }

            } else {
                buttonLayout1.root.visibility = View.GONE
                buttonLayout2.rootView.visibility = View.VISIBLE

                // In the second row the left data drives firstButton, and its separators depend on
                // which neighbours exist.
                val leftButton = data.leftButton
                if (leftButton != null) {
                    firstButton.visibility = View.VISIBLE
                    firstButton.setButtonData(data.leftButton)
                    setButtonPadding(firstButton, leftButton.type)
                    firstButton.setOnClickListener {
                        interaction.onActionItemClicked(leftButton.clickAction)
                    }
                } else {
                    firstButton.visibility = View.GONE
                    firstButton.setOnClickListener(null)
                }

                val middleButtonData = data.middleButton
                if (middleButtonData != null) {
                    middleButton.visibility = View.VISIBLE

                    // A separator sits only between two shown buttons. The right-button branch
                    // below sets both separators again when a right button exists.
                    if (data.leftButton == null) {
                        verticalSeparator.visibility = View.GONE
                    } else {
                        verticalSeparator.visibility = View.VISIBLE
                    }
                    if (data.rightButton == null) {
                        verticalSeparator2.visibility = View.GONE
                    }
                    middleButton.setButtonData(middleButtonData)
                    setButtonPadding(middleButton, middleButtonData.type)
                    middleButton.setOnClickListener {
                        interaction.onActionItemClicked(middleButtonData.clickAction)
                    }
                } else {
                    middleButton.visibility = View.GONE
                    middleButton.setOnClickListener(null)
                }

                // With no left button and both middle and right buttons, separator 1 is GONE and
                // separator 2 is VISIBLE.
                if (data.rightButton != null) {
                    secondButton.visibility = View.VISIBLE
                    secondButtonContainer.visibility = View.VISIBLE
                    verticalSeparator.visibility = if (data.leftButton != null) View.VISIBLE else View.GONE
                    verticalSeparator2.visibility = if (data.middleButton != null) View.VISIBLE else View.GONE
                    secondButton.setButtonData(data.rightButton)
                    setButtonPadding(secondButton, data.rightButton?.type)
                    secondButton.setOnClickListener {
                        // data.rightButton is read again when clicked, from the data object
                        // captured in this bind.
                        interaction.onActionItemClicked(data.rightButton?.clickAction)
                    }
                } else {
                    // Hiding the container hides the button as well. The button's own visibility
                    // is left unchanged.
                    secondButtonContainer.visibility = View.GONE
                    secondButton.setOnClickListener(null)
                }

                // Only the value 1 disables the right button. Null or any other value enables it.
                secondButton.isEnabled = data.rightButton?.isActionDisabled != 1
            }

            // The background image is shown only when bgImage is set, and it is loaded through
            // ZImageData.create.
            val bgImageData = data.bgImage
            if (bgImageData != null) {
                bgImage.visibility = View.VISIBLE
                bgImage.loadImage(ZImageData.create(bgImageData))
            } else {
                bgImage.visibility = View.GONE
            }

            // The right image is bound with sushi_spacing_extra as its size.
            ImageViewHelper.bindImage(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                rightImage,
                data.rightImage
            )

            // llContainer visibility is set again in each block from here down. Each later block
            // overrides the earlier ones, so the title and subtitle check decides it. For example,
            // subtitle2 alone is hidden by the rating block, then shown again because a title
            // exists.
            if (data.subtitle2 != null) {
                llContainer.visibility = View.VISIBLE
                subtitle2.visibility = View.VISIBLE
                subtitle2.setTextData(
                    ZTextData.create(13, data.subtitle2, textColor = R.color.sushi_grey_800)
                )
            }
            else {
                llContainer.visibility = View.GONE
                subtitle2.visibility = View.GONE
            }

            val ratingSnippet = data.ratingSnippet
            if (ratingSnippet != null) {
                llContainer.visibility = View.VISIBLE
                ratingView.visibility = View.VISIBLE
                ratingView.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, arrayListOf(ratingSnippet))
            } else {
                llContainer.visibility = View.GONE
                ratingView.visibility = View.GONE
            }

            // The subtitle2 and rating row is shown when at least one of the two is present.
            if (data.subtitle2 == null && data.ratingSnippet == null){
                subtitleRatingContainer.visibility = View.GONE
            }
            else {
                subtitleRatingContainer.visibility = View.VISIBLE
            }

            if (data.subtitle == null && data.title == null){
                llContainer.visibility = View.GONE
                textLayout.visibility = View.GONE
            }
            else {
                llContainer.visibility = View.VISIBLE
                textLayout.visibility = View.VISIBLE
            }

            // This uses the same test as the row choice above. The first row gets no bottom
            // margin, and the second row gets sushi_spacing_base.
            if (data.rightButton == null && data.middleButton == null) {
                llContainer.setMarginsIfChanged(
                    bottom = 0
                )
            } else {
                llContainer.setMarginsIfChanged(
                    bottom = ResourceHelper.getDimension(R.dimen.sushi_spacing_base).toInt(),
                )
            }

        }
    }
}
