/*
 * Shows TextSnippetType2Data as an inflated row of six text views with a press scale animation.
 * createViewHolder inflates the layout and attaches the animator; the holder finds each text view
 * once and applies fixed styling: a strike-through on the right title and a grey rounded
 * background on the left container. bindView then fills each text view with ZTextData built from
 * the item. Only when both action data and an interaction exist does it make the row clickable and
 * forward the action on tap.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.animation.AnimatorInflater
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

class TextSnippetType2ViewRenderer(
    private val interaction: TextSnippetType2Interaction?,
) : ScalableViewRenderer<TextSnippetType2Data, TextSnippetType2ViewRenderer.TextSnippetType2ViewHolder>(
    TextSnippetType2Data::class.java,
) {
    /**
     * Receives the item's action data when a clickable row is tapped.
     */
    interface TextSnippetType2Interaction {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData?)
    }

    /**
     * The base binding runs first, and a null holder binds nothing. Each text view is nullable, so
     * a layout without one of the ids simply skips that field.
     */
    override fun bindView(item: TextSnippetType2Data, holder: TextSnippetType2ViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            leftSubtitleView?.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    text = item.leftSubtitle,
                ),
            )
            leftTitleView?.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    item.leftTitle,
                ),
            )
            subtitle1View?.bindTextDataWithDefaults(
                ZTextData.create(
                    22,
                    item.subtitle1,
                ),
            )
            titleView?.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    item.titleData,
                ),
            )
            // The right title gets a fixed grey color and is drawn with the strike-through set
            // once in the holder's init.
            rightTitleView?.bindTextDataWithDefaults(
                ZTextData.create(
                    23,
                    item.rightTitle,
                    colorResId = R.color.sushi_grey_500,
                ),
            )
            rightSubtitleView?.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    text = item.rightSubtitle,
                ),
            )

            // The holder's interaction handles the click; without one the row is not clickable
            item.actionItemData?.let { actionItemData ->
                interaction?.let { listener ->
                    view.setOnClickListener {
                        // Called on tap with the action captured at bind time. Setting a listener
                        // also makes the view clickable again, so a recycled row disabled by an
                        // earlier bind regains clicks.
                        listener.onTextSnippetType2Clicked(actionItemData)
                    }
                } ?: view.run { isClickable = false }
            } ?: view.run { view.isClickable = false }
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextSnippetType2ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val stateView = LayoutInflater.from(parent.context).inflate(R.layout.item_text_type2_snippet, parent, false)
        stateView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            stateView.context,
            R.animator.scale_animator,
        )
        // The holder keeps the renderer's interaction, and bindView reads it through the holder.
        return TextSnippetType2ViewHolder(stateView, interaction)
    }

    class TextSnippetType2ViewHolder(
        val view: View,
        val interaction: TextSnippetType2Interaction?,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder rather than on every bind.
         */
        val leftTitleView: ZTextView? = view.findViewById(R.id.leftTitle)
        val leftSubtitleView: ZTextView? = view.findViewById(R.id.leftSubtitle)
        val subtitle1View: ZTextView? = view.findViewById(R.id.subtitle1)
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val rightTitleView: ZTextView? = view.findViewById(R.id.rightTitle)
        val rightSubtitleView: ZTextView? = view.findViewById(R.id.rightSubtitle)

        /**
         * Styling set here lasts for the holder's lifetime across rebinds, since bindView never
         * touches paint flags or the left container's background.
         */
        init {
            val leftContainer: LinearLayout? = view.findViewById(R.id.leftContainer)
            // OR-ing keeps the existing paint flags while adding strike-through.
            rightTitleView?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            leftContainer?.setRectBackgroundWithDefaults(
                ContextCompat.getColor(leftContainer.context, R.color.sushi_grey_100),
                leftContainer.context.resources.getDimension(R.dimen.corner_radius_base),
            )
        }

        companion object {
            /**
             * JvmField exposes this as a plain static field to Java callers.
             */
            @JvmField
            val VIEW_TYPE = 0
        }
    }
}
