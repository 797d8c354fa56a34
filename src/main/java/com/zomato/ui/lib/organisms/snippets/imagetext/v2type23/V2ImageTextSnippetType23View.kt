/*
 * Builds a vertical dish card in code and fills it from V2ImageTextSnippetDataType23. The init
 * block creates and wires the children once, and setData only rebinds their content, so one view
 * serves each recycled item. The root listener reads snippetData at tap time, so it sends whatever
 * setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextV2Type14ClickListener

/**
 * Dish card: image, subtitle2, rating, subtitle4, then the button and the add stepper
 * (R.id.dish_stepper, the renderer's click view). Card tap reports onV2ImageTextSnippetType23Clicked
 * with isExpand false, the button reports the button click, the stepper goes through
 * ImageTextType23StepperListener.
 */
class V2ImageTextSnippetType23View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType23Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType23> {

    /**
     * Public so code holding the view can read the bound item; the root click listener passes it
     * on as is.
     */
    var snippetData: V2ImageTextSnippetDataType23? = null

    /**
     * Children are created once per view; setData never adds or removes views.
     */
    private val imageView = ZRoundedImageView(context)
    private val subtitle2TextView = ZTextView(context)
    private val ratingView = RatingSnippetItem(context)
    private val subtitle4TextView = ZTextView(context)
    private val button = ZButton(context)
    private val stepper = ZStepper(context)

    init {
        orientation = VERTICAL
        // One spacing, used both above subtitle2 and above the bottom row.
        val small = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        imageView.aspectRatio = 1f
        imageView.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_micro))
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(subtitle2TextView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })
        addView(ratingView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(subtitle4TextView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val bottomRow = LinearLayout(context)
        bottomRow.orientation = HORIZONTAL
        bottomRow.gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 gives the button all row width the stepper leaves.
        bottomRow.addView(button, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // A fixed id lets findViewById(R.id.dish_stepper) on the card reach the stepper.
        stepper.id = R.id.dish_stepper
        bottomRow.addView(stepper, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(bottomRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = small })

        stepper.setStepperInterface(ImageTextType23StepperListener(this))
        button.setOnClickListener(ImageTextV2Type14ClickListener(this, 1))
        setOnClickListener {
            // Tracked before the interaction is told, as the other type 23 click paths do.
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData)
            interaction?.onV2ImageTextSnippetType23Clicked(snippetData, false)
        }
    }

    override fun setData(item: V2ImageTextSnippetDataType23?) {
        snippetData = item
        // A null item returns here after clearing snippetData, so the children keep the previous
        // item's content.
        item ?: return
        imageView.loadImageWithDefaults(item.imageData)
        // subtitle2 is capped at two lines.
        subtitle2TextView.bindTextDataWithDefaults(ZTextData.create(24, item.subtitle2Data, maxLines = 2))
        ratingView.setRatingSnippetItemWithVisibility(item.ratingData)
        subtitle4TextView.bindTextDataWithDefaults(ZTextData.create(22, item.subtitle4Data))
        ZButton.setButtonData(button, item.button)
        // Visibility comes from item.button alone; when the button is hidden, the stepper sits
        // alone at the row start at its own width.
        button.visibility = if (item.button != null) View.VISIBLE else View.GONE
        // The root listener in init made the view clickable; without a clickAction this turns card
        // taps off, while the button and stepper keep their own listeners.
        isClickable = item.clickAction != null
    }
}
