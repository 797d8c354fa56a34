/*
 * Renders one V3ImageTextSnippetDataType21 as a card and forwards user events. setData stores the
 * data in snippetData and pushes it into the child views. The card click listener and
 * V3ImageTextStepperListener both read snippetData and interaction only when an event fires, so
 * they report whatever was bound last. Inactive data greys the image and disables the stepper, and
 * active data re-enables it, so each bind resets state left by a previous one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.lib.utils.bindStepper

class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType21> {

    /**
     * Kotlin runs this block and the property initializers below in source order, so the layout is
     * inflated before the findViewById calls; otherwise those lookups would return null and throw
     * for these non-null properties.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v3_image_text_snippet_type_21, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val leftImageView: ZRoundedImageView = findViewById(R.id.leftImageIcon)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val ratingView: RatingSnippetItem = findViewById(R.id.ratingSnippet)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val stepperView: ZStepper = findViewById(R.id.stepper)
    private val tagView: ZTag = findViewById(R.id.itemTag)
    private val rootContainer: ConstraintLayout = findViewById(R.id.rootContainerView)
    private val imageFrame: FrameLayout = findViewById(R.id.imageFrame)

    var snippetData: V3ImageTextSnippetDataType21? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context, R.animator.scale_animator
        )
        // Sets up the stepper before any data arrives; setData repeats these calls for active
        // data, since an earlier inactive bind may have disabled it.
        stepperView.enable()
        stepperView.setStepperInterface(V3ImageTextStepperListener(this))
        // A tap anywhere on the card reports isFromStepper = false, while a stepper increment
        // reports true through the same callback.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType21Clicked(snippetData, false)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType21?) {
        // Stored before the null check, so binding null clears what click and stepper events
        // report while the child views keep their previous content.
        snippetData = data

        if (data == null)
            return

        imageView.loadImageAndToggleVisibilityDefault(data.imageData, 1F)

        // Each frame property falls back on its own: the background uses the image's bgColor or
        // transparent, the stroke uses the first border color or grey 200, and a border width goes
        // through getDensityPixels, otherwise dimen_point_five is used.
        imageFrame.setRectBackgroundWithDefaults(
            bgColor = context.resolveColorData(snippetData?.imageData?.bgColor)
                ?: context.resources.getColor(R.color.color_transparent),
            cornerRadius = getDimenPixels(R.dimen.dimen_10,context),
            strokeColor = context.resolveColorData(
                snippetData?.imageData?.border?.colors?.let { getItemAt(0, it) }
            ) ?: context.resources.getColor(R.color.sushi_grey_200),
            strokeWidth = snippetData?.imageData?.border?.width?.getDensityPixels()
                ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )

        // Same dimen_10 radius as the frame, so the image corners follow the frame outline.
        imageView.setCornerRadius(getDimenPixels(R.dimen.dimen_10,context).toFloat())

        leftImageView.loadImageAndToggleVisibilityDefault(data.topLeftImage, null)

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 35,
                data = data.titleData,
                defaultTextColor = R.color.sushi_black,
            )
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 33,
                data = data.subtitleData,
                defaultTextColor = R.color.sushi_black,
            )
        )

        stepperView.bindStepper(
            ZStepperData.fromStepperData(
                data.stepper
            )
        )

        if (data.ratingData != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingSnippetItem(data.ratingData)
        } else {
            ratingView.visibility = View.GONE
        }
        // Only an explicit true counts as inactive: saturation 0 shows the image in greyscale and
        // the stepper stops responding, while the else branch restores full colour and a fresh
        // listener for views reused after an inactive bind.
        if(snippetData?.isInactive == true){
            imageView.setSaturation(0F)
            stepperView.disable()
            stepperView.setOnClickListener(null)
        }
        else{
            imageView.setSaturation(1F)
            stepperView.enable()
            stepperView.setStepperInterface(V3ImageTextStepperListener(this))
        }

        subtitle2View.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                data = snippetData?.subtitle2Data,
                defaultTextColor = R.color.sushi_grey_500,
            )
        )

        tagView.setZTagDataWithVisibility(ZTagData.build(snippetData?.itemTag, bgColorRes = R.color.sushi_orange_200, textColorRes = R.color.sushi_white))

        // The container height changes only when a real value is set and differs from the current
        // one; e.g. 300 against a WRAP_CONTENT height applies 300 and calls setLayoutParams, and a
        // later bind with the default keeps 300 on a reused view.
        snippetData?.maxContainerHeight?.let { height ->
            if (height != Int.MIN_VALUE){
                val heightAvailable: Int? = snippetData?.maxContainerHeight
                (rootContainer.layoutParams).let {
                    if (heightAvailable !=null && it.height != heightAvailable) {
                        it.height = heightAvailable
                        rootContainer.setLayoutParams(it)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host to receive card events; onV3ImageTextSnippetType21Clicked serves
     * both card taps and stepper increments, told apart by isFromStepper.
     */
    interface V3ImageTextSnippetInteraction {
        fun onV3ImageTextSnippetType21Clicked(
            snippetData: V3ImageTextSnippetDataType21?,
            isFromStepper: Boolean
        )

        fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)
        fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)
    }
}
