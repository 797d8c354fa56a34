/*
 * Binds one ImageTextSnippetDataType38 onto an inflated layout holding an image, an icon, a title,
 * subtitles, a truncating description, two ratings, a corner tag, text tags and a quantity
 * stepper. The constructor inflates the layout, caches each child view and wires the stepper.
 * setData then stores the data and sets every section's content and visibility, hiding a section
 * whose data is missing so a later bind does not show stale content. Stepper events go through
 * StepperEventHandler, which reads snippetData back from this view and reports it to the optional
 * Interaction, as the description's tail click also does. Until setData has run, those events
 * report null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.zimageloader.ZImageLoader

class ImageTextSnippetType38View
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType38> {

    companion object {
        const val EMPTY_FLAG = 0
    }

    // Callbacks fired by the stepper and the description tail, each given the data bound at the
    // moment of the event, which may be null; when no Interaction is passed to the constructor,
    // every callback is skipped.
    interface Interaction {
        fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)

        fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)

        fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)

        fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

        fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)
    }

    private val dishCustomisation: ZTextView
    private val dishTitle: ZTextView
    private val dishDesc: ZTruncatedTextView
    private val vegNonVegIcon: ZRoundedImageView
    private val dishRatingAverage: ZMenuRating
    private val dishStepper: ZStepper
    private val imageView: ZRoundedImageView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView

    private val rootView: LinearLayout
    private val imageTagContainer: LinearLayout
    private val imageTagText: ZTextView
    private val imageContainer : FrameLayout
    private val textTagsContainer : FlexboxLayout

    private val prevRatingLayout: LinearLayout
    private val previousRatingTag: RatingSnippetItem
    // Public so StepperEventHandler can read the current data when a stepper event fires, rather
    // than the data present when the handler was created.
    var snippetData: ImageTextSnippetDataType38? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_38, this)
        imageContainer = findViewById(R.id.imageContainer)
        imageTagContainer = findViewById(R.id.image_tag)
        imageTagText = findViewById(R.id.image_tag_text)
        imageView = findViewById(R.id.image_view)
        rootView = findViewById(R.id.root_view)
        vegNonVegIcon = findViewById(R.id.veg_non_veg_icon)
        dishCustomisation = findViewById(R.id.dish_customisation)
        dishDesc = findViewById(R.id.dish_desc)
        dishRatingAverage = findViewById(R.id.dish_rating_average)
        dishStepper = findViewById(R.id.dish_stepper)
        dishTitle = findViewById(R.id.dish_title)
        prevRatingLayout = findViewById(R.id.prevRatingLayout)
        previousRatingTag = findViewById(R.id.previous_rating_tag)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        textTagsContainer = findViewById(R.id.textTagsContainer)
        // Press states scale the whole snippet through the inflated state list animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Runs here so the stepper is enabled and wired before any data is bound.
        initStepper()
    }

    private fun initStepper() {
        dishStepper.enable()
        // A new handler is installed on every call, and each one reads snippetData from this view
        // at event time.
        dishStepper.setStepperInterface(StepperEventHandler(this))
    }

    override fun setData(data: ImageTextSnippetDataType38?) {
        // map the data items and update the UI
        snippetData = data

        // On null data the views keep their earlier content, but snippetData is already null, so
        // later stepper callbacks report null.
        if (snippetData == null)
            return

        // The icon's parent must give it FrameLayout params, otherwise this cast throws.
        val vegNonVegIconLayoutParams = vegNonVegIcon.layoutParams as FrameLayout.LayoutParams

        if(snippetData?.imageData != null) {
            loadImageWithDefaults(imageView, snippetData?.imageData)
            imageView.visibility = View.VISIBLE
            // The gap separates the icon from a visible image; with no image the margin drops to 0
            // so the icon sits flush.
            vegNonVegIconLayoutParams?.rightMargin = getDimenPixels(R.dimen.sushi_spacing_between, context)
        } else {
            imageView.visibility = View.GONE
            vegNonVegIconLayoutParams?.rightMargin = 0
        }

        vegNonVegIcon?.layoutParams = vegNonVegIconLayoutParams
        dishTitle.bindTextDataWithDefaults(ZTextData.create(24, snippetData?.titleData))
        subtitle2.setTextDataWithDefaults(snippetData?.subtitle2Data)
        subtitle1.visibility = View.GONE
        // subtitle1 stays hidden unless its text is non-blank; a four-character text, for example,
        // gets one strikethrough span over positions 0 to 4, so the whole text is struck through
        // in grey.
        snippetData?.subtitleData?.text?.let {
            if(it.isNotBlank()) {
                val mSpannableString = SpannableString(snippetData?.subtitleData?.text)
                mSpannableString.setSpan(StrikethroughSpan(),/* start = */ 0,/* end = */ it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitle1.setTextColor(ContextCompat.getColor(subtitle1.context,R.color.sushi_grey_500))
                subtitle1.setTextViewType(21)
                subtitle1.text = mSpannableString
                subtitle1.visibility = View.VISIBLE
            }
        }
        subtitle3.setTextDataWithDefaults(snippetData?.subtitle3Data)
        // In this branch a tap on the truncated tail reports the expansion to Interaction instead
        // of expanding in place, and null text is truncated as an empty string.
        if(snippetData?.shouldExpandDescription == true) {
            dishDesc?.showFullTextOnClick = false
            dishDesc?.tailClickListener = View.OnClickListener { interaction?.onMenuItemDescriptionExpanded(snippetData) }
            dishDesc?.applyTruncation(snippetData?.subtitle4Data?.text ?: "")
        }
        else
        {
            dishDesc?.setTextDataWithDefaults(snippetData?.subtitle4Data)
        }
        // The description is hidden when subtitle4 text is null or empty, whichever of the two
        // binding paths ran.
        dishDesc.visibility=if(TextUtils.isEmpty(snippetData?.subtitle4Data?.text)){View.GONE}
        else{View.VISIBLE}
        dishRatingAverage.visibility = View.GONE
        // The average rating appears only when ratingData holds a RatingData with a non-null
        // value; any other type or a null value leaves it hidden.
        snippetData?.ratingData?.let { ratingItem ->
            (ratingItem.ratingData as? RatingData)?.takeIf { it.value != null }?.let { rating ->
                dishRatingAverage.setRatingData(rating)
                dishRatingAverage.visibility = View.VISIBLE
            }
        }

        prevRatingLayout.visibility = View.GONE
        // Same check as the average rating, but the whole item goes to the tag rather than only
        // the RatingData.
        snippetData?.previousRatingdata?.let { itemData ->
            if ((itemData.ratingData as? RatingData)?.value != null) {
                previousRatingTag.setRatingSnippetItem(itemData)
                prevRatingLayout.visibility = View.VISIBLE
            }
        }

        dishCustomisation.setTextDataWithDefaults(snippetData?.subtitle5Data)
        // A missing leftImage hides the icon, while the margin set above still applies.
        snippetData?.leftImage?.let { image ->
            ZImageLoader.load(vegNonVegIcon, null, image.url)
            vegNonVegIcon.visibility = View.VISIBLE
        }?:run{
            vegNonVegIcon.visibility = View.GONE
        }
        // The tag shows only when its text is non-empty; a missing tag and empty text both reset
        // translation, visibility and padding, so a reused view does not keep an earlier tag's
        // offset.
        snippetData?.topLeftTagData?.let { imageTag ->
            imageTag.tagText?.text?.takeIf { it.isNotEmpty() }?.let {
                // Shifting the tag left by the mini spacing while padding the image container by
                // the macro spacing makes the tag overhang the image's left edge.
                imageTagContainer.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
                imageTagContainer?.visibility = View.VISIBLE
                imageTagText?.run {
                    text = imageTag.tagText?.text ?: ""
                }
                val cornerRadius =  getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
                // If tagColorData yields no color, the fill falls back to black. In the usual
                // four-corner pair order, the eight radii leave the left corners square and round
                // only the right ones.
                imageTagText.setStrokedRoundedBackground(
                    getColorWithTransparency(context, imageTag.tagColorData) ?: context.resources.getColor(R.color.sushi_black),
                    floatArrayOf(
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f
                    ),
                    android.graphics.Color.TRANSPARENT,
                    0
                )

                imageContainer.setPadding(getDimenPixels(R.dimen.sushi_spacing_macro, context),0,0,0)
            } ?: run {
                imageTagContainer.translationX = 0f
                imageTagContainer?.visibility = View.GONE
                imageContainer.setPadding(0,0,0,0)
            }
        } ?: run {
            imageTagContainer.translationX = 0f
            imageTagContainer?.visibility = View.GONE
            imageContainer.setPadding(0,0,0,0)
        }


        // A null flag and false take the same path: full opacity and a freshly enabled stepper.
        // Only true dims everything except the views setAlphaExcept excludes and disables the
        // stepper, so the state from an earlier bind is always replaced.
        if(snippetData?.isInActive != null){
            if(snippetData?.isInActive == true)
            {
                rootView?.setAlphaExcept(0.3f)
                dishStepper?.disable()
                dishStepper?.setOnClickListener(null)
            }
            else
            {
                rootView?.setAlphaExcept(1.0f)
                initStepper()
            }
        }else
        {
            rootView?.setAlphaExcept(1.0f)
            initStepper()
        }
        // The add button's background is cleared on every bind; nothing happens if the stepper has
        // no child with this id.
        dishStepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)
        // An empty or null tag list hides the container, so tags from an earlier bind are not left
        // visible.
        snippetData?.tags?.takeIf { it.isNotEmpty() }
            ?.also {
                textTagsContainer.visibility = View.VISIBLE
                SnippetTagHelper.populateTags(textTagsContainer,snippetData?.tags!!,2)
            }?:kotlin.run {
            textTagsContainer.visibility = View.GONE
        }
    }

}
