/*
 * Shows one card built from an ImageTextSnippetDataType39: it inflates a fixed layout and looks up
 * every child view once in init, then fills or hides them all from the data in setData. setData
 * chooses between a large image with an overlay icon and a small left icon. It also sets tags,
 * subtitles, stepper, top-left tag, rating, calorie card and the bottom-right button, then reports
 * an impression. Card clicks, stepper increments and right-button clicks go to the optional
 * interaction with the data from the last setData. The button click also hands over an
 * ApiCallListener that drives setRightButtonLoading. The companion builds a tag row capped at two
 * tags plus a "+N" count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import java.lang.ref.WeakReference
import okhttp3.Request

/**
 * viewWidth of 1 (the default) picks the medium calorie card and leaves the top-left tag margin
 * alone. Any other value picks the small card and sets that margin from the title's line count
 * after layout. With a null interaction, clicks and impressions are dropped.
 */
class ImageTextType39Snippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextType39Interaction? = null,
    val viewWidth: Int = 1
) : androidx.cardview.widget.CardView(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType39> {

    /**
     * Last value passed to setData, read at click time by both click listeners and by
     * setRightButtonLoading; null before the first setData and after setData(null).
     */
    var snippetData: ImageTextSnippetDataType39? = null

    private val imageView: ZRoundedImageView
    private val imageGradientView: View
    private val imageTagLayout: LinearLayout
    private val imageTagText: ZTextView
    private val leftImageIcon: ZRoundedImageView
    private val overlayImageIcon: ZRoundedImageView
    private val ratingSnippet: RatingSnippetItem
    private val rightImageIcon: ZIconFontTextView
    private val rootContainerView: ConstraintLayout
    private val space: Space
    private val stepper: ZStepper
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle4SuffixIcon: ZIconFontTextView
    private val subtitle5: ZTextView
    private val tagLayout: FlexboxLayout
    private val titleView: StaticTextView
    private val bottomContainer: View
    private val bottomRightButton: ZButton
    private val progressBar: ZProgressBar
    /**
     * Built with this card in init; setData hands it the data, whether the background counts as
     * default, and the secondary click action.
     */
    val helper: ZResCardBaseHelper

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this card;
        // every findViewById below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_39, this, true)
        imageView = findViewById(R.id.image)
        imageGradientView = findViewById(R.id.imageGradient)
        imageTagLayout = findViewById(R.id.image_tag)
        imageTagText = findViewById(R.id.image_tag_text)
        leftImageIcon = findViewById(R.id.leftImageIcon)
        overlayImageIcon = findViewById(R.id.overlayImageIcon)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightImageIcon = findViewById(R.id.rightImageIcon)
        rootContainerView = findViewById(R.id.rootContainerView)
        space = findViewById(R.id.space)
        stepper = findViewById(R.id.stepper)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle4SuffixIcon = findViewById(R.id.subtitle4_suffix_icon)
        subtitle5 = findViewById(R.id.subtitle5)
        tagLayout = findViewById(R.id.tagLayout)
        titleView = findViewById(R.id.title)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomRightButton = findViewById(R.id.bottom_right_button)
        progressBar = findViewById(R.id.pb_btn)

        // White progress colour, drawn over the right button while its text is cleared during
        // loading.
        progressBar.setProgressColor(ColorData("white"))

        setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.sushi_white)
        )
        // Default corner radius; setData replaces it when cornerRadius is set and restores this
        // value when it is not, so a reused card does not keep an older radius.
        radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )

        clipChildren = true
        clipToPadding = true
        setBottomRoundOutline(
            imageView,
            getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
        )

        helper = ZResCardBaseHelper(this)

        // disable stepper click listeners.Ignore stepper clicks
        stepper.isClickable = false

        // During init the card has no parent yet, so rootView resolves to the card itself; the
        // listener reads snippetData when tapped, so it needs no rebinding after setData.
        rootView.apply {
            setOnClickListener {
                // Before any data is set, or after setData(null), a tap does nothing.
                interaction?.onType39ItemClicked(snippetData ?: return@setOnClickListener)
            }
            // Gives the card a state-driven scale animation from the scale_animator resource.
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(
                    context,
                    R.animator.scale_animator
                )
        }

        val bgColor1 = ContextCompat.getColor(context, R.color.sushi_white)
        setSolidBackgroundWithRadius(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(), bgColor1, rightImageIcon
        )

        val bgColor2 = ContextCompat.getColor(context, R.color.sushi_white)
        setSolidBackgroundWithRadius(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(), bgColor2, rootContainerView
        )

        subtitle3.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)

        // initialise click listeners
        bottomRightButton.setOnClickListener {
            // Each tap creates a fresh ApiCallListener on this card, so the interaction's API call
            // can switch the button into and out of its loading state.
            interaction?.onType39RightButtonClicked(snippetData ?: return@setOnClickListener, ApiCallListener(this))
        }
    }

    /**
     * Looks the calorie card up by id on every call instead of caching it; the safe call skips
     * everything if the layout has no such view. viewWidth 1 gives MEDIUM; any other value, for
     * example 2, gives SMALL.
     */
    private fun setImageTagData(data: TextImageTagData?) {
        findViewById<CalorieInfoCardView>(R.id.calorie_info_card_layout)?.apply {
            setData(data)
            setType(
                when (viewWidth) {
                    1 -> CalorieInfoCardView.Size.MEDIUM
                    else -> CalorieInfoCardView.Size.SMALL
                }
            )
        }
    }

    /**
     * Returns early when the current data has no right button, leaving only the spinner hidden.
     * setData always calls this with false before binding the button.
     */
    fun setRightButtonLoading(loading: Boolean) {
        if (snippetData?.rightButton == null) {
            progressBar.visibility = View.GONE
            return
        }
        if (loading) {
            // Pins the width to the button's current measured width before clearing the text, so
            // the button keeps its size while the spinner shows.
            bottomRightButton.layoutParams.width = bottomRightButton.width
            bottomRightButton.text = ""
            progressBar.visibility = View.VISIBLE
        } else {
            // Restores wrap width and the text from the current data, undoing the loading state.
            bottomRightButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomRightButton.text = snippetData?.rightButton?.text
            progressBar.visibility = View.GONE
        }
    }

    /**
     * snippetData is stored before the null check, so setData(null) clears it and disables clicks
     * but leaves the views as they were.
     */
    override fun setData(data: ImageTextSnippetDataType39?) {
        snippetData = data
        if (data == null) return

        // A colour of type "white" is treated like no colour. For example, type "white" gives a
        // null bgColor and isDefault true, while any other type gives isDefault false.
        val bgColor = snippetData?.bgColor?.takeIf { it.type != "white" }
        val isDefault = bgColor == null
        val cornerRadius = data.cornerRadius
        if (cornerRadius != null) {
            radius = cornerRadius.toPixels().toFloat()
        } else {
            radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        }

        helper.setData(
            data,
            isDefault,
            data.secondaryClickAction
        )

        // setImage
        val imageDataInAnotherFormat = data.imageData
        // A missing image or an empty URL switches to the compact form: leftImageData goes into
        // the small left icon, and the big image and its gradient are hidden.
        if (imageDataInAnotherFormat == null ||
            TextUtils.isEmpty(imageDataInAnotherFormat.url)
        ) {
            overlayImageIcon.visibility = View.GONE
            leftImageIcon.visibility = View.VISIBLE
            leftImageIcon.loadZImage(
                ZImageData.create(data.leftImageData, Int.MIN_VALUE, R.color.color_transparent)
            )
            imageView.visibility = View.GONE
            imageGradientView.visibility = View.GONE
        } else {
            // Otherwise the big image is loaded with a 1.68 ratio argument, and leftImageData
            // moves to the overlay icon instead of the left icon.
            imageView.loadImageWithDefaults(
                imageDataInAnotherFormat,
                1.68f
            )
            leftImageIcon.visibility = View.GONE
            overlayImageIcon.loadZImageAndToggleVisibility(
                ZImageData.create(data.leftImageData, Int.MIN_VALUE, R.color.color_transparent),
                null
            )
            imageView.visibility = View.VISIBLE

            // The gradient is shown only when something sits over the image: a left image or a
            // non-empty tag list.
            imageGradientView.visibility = when {
                data.leftImageData != null || data.tags.isNullOrEmpty().not() -> View.VISIBLE
                else -> View.GONE
            }
        }

        // set tags
        data.tags?.let {
            // Any non-null tag list, even an empty one, shows the tag row and right icon. Only a
            // null list clears the old tag views and hides both.
            tagLayout.isVisible = true
            rightImageIcon.isVisible = true
            SnippetTagHelper.populateTags(
                tagsLayout = tagLayout,
                tags = it,
                maxLines = 2,
                tagLayout = R.layout.snippet_39_healthy_meal_tag
            )
        } ?: run {
            tagLayout.removeAllViews()
            tagLayout.isVisible = false
            rightImageIcon.isVisible = false
        }

        // set subtitle
        val textData1 = data.subtitle
        if (textData1 == null) subtitle.visibility = View.GONE
        else {
            // A blank or null subtitle text hides the subtitle. Otherwise the whole
            // text is drawn struck through.
            textData1.text.takeIf { !it.isNullOrBlank() }?.let {
                subtitle.visibility = View.VISIBLE
                val spannableString = SpannableString(it)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                subtitle.text = spannableString
            } ?: run { subtitle.visibility = View.GONE }
        }

        // set subtitles
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(33, data.subtitle2)
        )

        subtitle3.bindTextDataWithDefaults(
            ZTextData.create(23, data.subtitle3)
        )

        subtitle4.setTextDataWithDefaults(data.subtitle4)

        data.stepper?.let { stepperData ->
            stepper.isVisible = true
            // Maps the size string to a stepper size type: "small" gives 2, "medium" gives 4,
            // "large" gives 5, and anything else, null included, gives 0.
            stepper.setZStepperSizeType(
                when (stepperData.size) { "small" -> 2; "medium" -> 4; "large" -> 5; else -> 0 }
            )

            // With a stepper, the bottom container gets mini spacing above and below. Without one,
            // it gets base spacing. Left and right padding are kept as they are.
            val paddingTop = getDimenPixels(R.dimen.sushi_spacing_mini, context)
            val paddingBottom = getDimenPixels(R.dimen.sushi_spacing_mini, context)
            bottomContainer.setPadding(
                bottomContainer.paddingLeft,
                paddingTop,
                bottomContainer.paddingRight,
                paddingBottom
            )
        } ?: run {
            stepper.isVisible = false

            val paddingTop = getDimenPixels(R.dimen.sushi_spacing_base, context)
            val paddingBottom = getDimenPixels(R.dimen.sushi_spacing_base, context)
            bottomContainer.setPadding(
                bottomContainer.paddingLeft,
                paddingTop,
                bottomContainer.paddingRight,
                paddingBottom
            )
        }

        // Replaced on every setData, so it captures this call's data. Only an increment acts,
        // raising the same callback as a card tap; decrement and failed increments are ignored.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {}

            override fun onIncrementFail() {}

            override fun onIncrement() {
                interaction?.onType39ItemClicked(data)
            }
        })

        // set tag
        val currentTagData =
            data.topLeftTagData.takeIf { it?.tagText?.text.isNullOrEmpty().not() }

        // The tag shows only when its text is non-empty. It is shifted left by mini spacing while
        // shown.
        currentTagData?.let { tag ->
            imageTagLayout.apply {
                translationX =
                    -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)).toFloat()
                isVisible = true
            }
            imageTagText.apply {
                // The tag colour falls back to sushi_black when tagColorData does not resolve.
                text = tag.tagText?.text ?: ""
                val defaultRadius = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()

                // set tag colour
                setStrokedRoundedBackground(
                    resolveColorData(context, tag.tagColorData)
                        ?: context.resources.getColor(R.color.sushi_black),
                    floatArrayOf(0f, 0f, defaultRadius, defaultRadius, defaultRadius, defaultRadius, 0f, 0f),
                    0,
                    0
                )
            }
        } ?: run {
            // Translation is reset along with hiding, so a reused card does not keep the shift.
            imageTagLayout.translationX = 0f
            imageTagLayout.isVisible = false
        }

        // setup rating
        val currentRatingData =
            data.ratingSnippetItemData.takeIf { it.isNullOrEmpty().not() }

        // The rating row shows only for a non-empty rating list, bound with a null first argument.
        currentRatingData?.let {
            ratingSnippet.apply {
                isVisible = true
                bindRatingData(null, it)
            }
        } ?: run {
            ratingSnippet.isVisible = false
        }
        setImageTagData(data.imageTag)
        // update tag layout margin top if the tags list is empty
        val offset = if (snippetData?.tags?.size ?: 0 > 0) 0 else resources.getDimensionPixelSize(R.dimen.size_20)
        // Runs only when viewWidth is not 1. After the next layout pass, the listener removes
        // itself and sets the tag's top margin to offset times the title's line count. For
        // example, a two-line title with no tags gets twice size_20, and any tags give 0.
        if (viewWidth != 1) {
            titleView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    titleView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val linesCount = titleView.lineCount
                    imageTagLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = offset * linesCount
                    }
                }
            })
        }
        // Sent on every setData, including rebinds of the same data. The root container is wrapped
        // in a WeakReference so the receiver does not hold the view alive.
        interaction?.onType39ViewImpression(WeakReference(rootContainerView), data)
        // The suffix icon's code becomes the icon's text; with no subtitle4 or no suffix icon, the
        // icon is hidden.
        data.subtitle4?.suffixIcon?.let { suffixIcon ->
            subtitle4SuffixIcon.apply {
                isVisible = true
                text = suffixIcon.code
            }
        } ?: run {
            subtitle4SuffixIcon.isVisible = false
        }
        subtitle5.setTextDataWithDefaults(data.subtitle5)

        // setup right button
        setRightButtonLoading(false)
        // The loading reset just above restores wrap width, hides the spinner and resets the text
        // from the data before setButtonData binds the new rightButton.
        ZButton.setButtonData(bottomRightButton, data.rightButton)
    }

    companion object {
        /**
         * Clears the row first, so repeated calls do not stack tags. Five tags add the first two
         * (the loop breaks after index 1) and then "+3". Two tags add both with no count, and an
         * empty list leaves the row empty.
         */
        fun addTags(tagsLayout: FlexboxLayout, tagArray: List<TagData>) {
            tagsLayout.removeAllViews()
            val inflater = LayoutInflater.from(tagsLayout.context)
            // at most two tags are shown, the rest are summed up in a "+N" tag
            for ((index, it) in tagArray.withIndex()) {
                tagsLayout.addView(createTag(it, tagsLayout, inflater))
                if (index == 1) {
                    break
                }
            }
            if (tagArray.size > 2) {
                // The count tag is built from text alone, with null for TagData's second value.
                val tagData = TagData(
                    TextData(
                        "+${tagArray.size - 2}"
                    ),
                    null
                )
                tagsLayout.addView(createTag(tagData, tagsLayout, inflater))
            }
        }

        /**
         * Every tag gets the sushi_red_400 background. The view is inflated unattached so the
         * caller decides where to add it. The cast requires the layout's root to be a ZTag.
         */
        fun createTag(
            tag: TagData,
            tagsLayout: FlexboxLayout,
            inflater: LayoutInflater
        ): ZTag {
            val zTagData = ZTagData.build(
                data = tag,
                bgColorRes = R.color.sushi_red_400
            )

            return (inflater.inflate(R.layout.snippet_39_healthy_meal_tag, tagsLayout, false) as ZTag).apply {
                setZTagDataWithVisibility(zTagData)
            }
        }
    }

    /**
     * Callbacks this card raises. Impressions come with a weak reference to the root container.
     * Right-button clicks come with a listener that reports the call's progress back to the card.
     */
    interface ImageTextType39Interaction {
        fun onType39ViewImpression(weakRootView: WeakReference<View>, data: ImageTextSnippetDataType39?)

        fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

        fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, listener: ApiCallActionListener?)
    }

    /**
     * Keeps a strong reference to the snippet: onStarted shows the spinner, and both success and
     * failure put the button text back.
     */
    class ApiCallListener(private val snippet: ImageTextType39Snippet) : ApiCallActionListener {
        override fun onStarted() {
            snippet.setRightButtonLoading(true)
        }

        override fun onFailure(response: ApiCallActionResponse?, error: Request?) {
            snippet.setRightButtonLoading(false)
        }

        override fun onSuccess(response: ApiCallActionResponse?) {
            snippet.setRightButtonLoading(false)
        }
    }
}
