/*
 * Binds an instruction list model into an inflated layout. The layout holds a heading text with an
 * optional icon, a container rebuilt with one row per item, an optional text-style bottom button
 * and a rounded, bordered background. setData can be called again and again because it clears the
 * rows and resets visibilities and click listeners on each call. A null model returns early and
 * leaves the previous content in place. Button taps are forwarded, together with the button's
 * click action, to the interaction passed to the constructor.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.InstructionListSnippetBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class InstructionListSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InstructionListInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<InstructionListSnippetData> {

    /**
     * The layout is inflated and attached to this view during construction, so the binding's views
     * exist before any setData call.
     */
    val binding =
        InstructionListSnippetBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: InstructionListSnippetData?) {
        data ?: return
        with(binding) {
            heading.setTextData(
                ZTextData.Companion.create(
                    22,
                    data.heading?.title,
                    textColorRes = R.color.sushi_grey_400
                ),
                ifNullState = 8
            )
            // The icon is loaded and shown only when the heading has a left image. Otherwise it is
            // set to GONE, so an icon from an earlier call is hidden.
            data.heading?.leftImage?.let { imageData ->
                headingImage.loadImageWithDefaults(imageData)
                headingImage.visibility = View.VISIBLE
            } ?: run {
                headingImage.visibility = View.GONE
            }

            // Rows from an earlier setData call are removed first, so binding again never
            // duplicates rows.
            itemListContainer.removeAllViews()
            // A null item list hides the container. An empty list keeps it visible with no rows.
            data.items?.let { items ->
                itemListContainer.visibility = View.VISIBLE
                items.forEachIndexed { index, item ->
                    val itemLayout = LinearLayout(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        minimumHeight = getDimenPixels(R.dimen.sushi_spacing_loose, context)
                        // Every row after the first gets dimen_12 of top padding, which puts gaps
                        // between rows but none above the first. Three items, for example, give
                        // two gaps.
                        setPadding(
                            0,
                            if (index == 0) 0 else resources.getDimensionPixelOffset(R.dimen.dimen_12),
                            0,
                            0
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }
                    // The icon is added before the title in the row, which uses the LinearLayout
                    // default horizontal orientation, so it sits to the left.
                    item.leftImage?.let { imageData ->
                        val imageView = ZRoundedImageView(context)
                        imageView.layoutParams =
                            LinearLayout.LayoutParams(
                                resources.getDimensionPixelOffset(R.dimen.size_20),
                                resources.getDimensionPixelOffset(R.dimen.size_20)
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        imageView.loadImageWithDefaults(imageData)
                        itemLayout.addView(imageView)
                    }
                    item.title?.let { title ->
                        val textView = ZTextView(context)
                        textView.setMarkdownTextData(
                            ZTextData.Companion.create(
                                21,
                                title,
                                textColorRes = R.color.sushi_grey_900
                            )
                        )
                        textView.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                        // The title gets a dimen_12 margin only when an icon comes before it.
                        // Without an icon, ZERO is passed.
                        textView.setMarginsIfChanged(
                            if (item.leftImage != null) textView.resources.getDimensionPixelOffset(
                                R.dimen.dimen_12
                            ) else ZERO
                        )
                        itemLayout.addView(textView)
                    }
                    // A row with neither an image nor a title is still added, as an empty row of
                    // minimum height.
                    itemListContainer.addView(itemLayout)
                }
            } ?: run {
                itemListContainer.visibility = View.GONE
            }

            data.button?.let {
                bottomButtonContainer.visibility = View.VISIBLE
                // This sets the type on the model object itself before binding, so the same
                // ButtonData keeps "text" afterwards.
                it.type = "text"
                bottomButton.setButtonData(it)
                // The value is in pixels, because compoundDrawablePadding takes pixels rather than
                // a dimension resource.
                bottomButton.compoundDrawablePadding = 12
            } ?: run {
                bottomButtonContainer.visibility = View.GONE
            }

            // The container forwards taps to the button, so the whole button area is clickable.
            // Listeners are set only when a click action exists, and cleared otherwise.
            data.button?.clickAction?.let { clickAction ->
                bottomButtonContainer.setOnClickListener { bottomButton.performClick() }
                // The captured click action goes to the interaction. If the interaction is null,
                // the tap does nothing.
                bottomButton.setOnClickListener { interaction?.onInstructionListingBottomButtonClicked(clickAction) }
            } ?: run {
                bottomButtonContainer.setOnClickListener(null)
                bottomButton.setOnClickListener(null)
            }

            // Background and border are drawn only when bgColor is set. Without it, the view's
            // background is left unchanged, so a background from an earlier bind stays.
            data.bgColor?.let { bgColor ->
                val backgroundColor = ZColorData.Companion.create(colorData = bgColor).getColor(context)
                // Only the first border colour is used. When no colour resolves, sushi_green_300
                // is used instead.
                val borderColorData = data.border?.colors?.let { getItemAt(0, it) }
                val borderColor = context.resolveColorData(borderColorData)
                // Draws the rounded rectangle on this view itself rather than on a binding child,
                // with radius 24f and border width 2.
                setRectBackground(
                    this@InstructionListSnippetView,
                    backgroundColor,
                    24f,
                    borderColor ?: ResourceHelper.getColor(R.color.sushi_green_300),
                    2,
                    null,
                    null
                )
            }
        }
    }

    companion object {
        /**
         * Margin passed for titles in rows that have no icon.
         */
        const val ZERO = 0
    }
}
