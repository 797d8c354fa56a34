/*
 * Renders a ticket-style snippet from ZTicketSnippetType5Data by filling a TicketBaseBinding
 * layout with four optional sections: top, middle, bottom and right. The constructor inflates the
 * layout once and sets two click listeners that read the data field only when clicked, so they
 * report actions from the data most recently passed to setData. setData stores the data first and
 * then binds each section in turn, hiding the bottom and right parts when their container data is
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.databinding.TicketBaseBinding
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data.ZContainerData

class TicketSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    listener: TicketSnippetType5Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<ZTicketSnippetType5Data> {

    private var binding: TicketBaseBinding? = null
    /**
     * Last value given to setData, null included; the click listeners set up in init read it
     * lazily.
     */
    @JvmField var data: ZTicketSnippetType5Data? = null
    /**
     * Corner radius in pixels for the right container's background, taken from the
     * sushi_spacing_macro dimension.
     */
    private val spacing: Int

    interface TicketSnippetType5Listener {
        fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)
        fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)
    }

    init {
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        // Inflating with attachToParent set to true adds the layout's views directly as children
        // of this ConstraintLayout.
        binding = TicketBaseBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A click anywhere on the snippet reports the snippet's clickAction; with no listener, the
        // safe call makes the click do nothing.
        setOnClickListener { listener?.onTicketSnippetType5Clicked(data?.clickAction) }

        // The button reports the bottom container's button action, which is null when that section
        // or its button is absent.
        binding?.actionButton?.setOnClickListener {
            listener?.onTicketSnippetType5BottomContainerButtonClicked(data?.bottomContainerData?.buttonData?.clickAction)
        }
    }

    override fun setData(data: ZTicketSnippetType5Data?) {
        this.data = data
        // Null data is still stored, so later clicks report null actions, but the views keep
        // whatever was bound before.
        data ?: return

        // Top Container
        data.topContainerData.let { containerData: ZContainerData? ->
            binding?.rightImage?.loadImageAndToggleVisibilityDefault(containerData?.leftImageData, null)
            binding?.rightSubtitleView?.let { StaticViewBinder.bindTextView(it, containerData?.titleData) }
            binding?.rightTitleView?.let { StaticViewBinder.bindTextView(it, containerData?.subtitleData) }
        }

        // Middle Container
        data.middleContainerData.let { containerData: ZContainerData? ->
            binding?.leftImage?.loadImageAndToggleVisibilityDefault(containerData?.leftImageData, null)
            binding?.leftSubtitle?.let { StaticViewBinder.bindTextView(it, containerData?.titleData) }
            binding?.leftTitle?.let { StaticViewBinder.bindTextView(it, containerData?.subtitleData) }
        }

        // Bottom Container
        data.bottomContainerData?.let { containerData: ZContainerData ->
            binding?.actionButton?.setButtonData(containerData.buttonData, R.dimen.dimen_0)
            binding?.titleText?.let { StaticViewBinder.bindTextView(it, containerData.titleData) }
            // The divider is shown only when bottom data exists; the branch below hides it
            // together with the button and title.
            binding?.divider?.visibility = View.VISIBLE
        } ?: run {
            binding?.divider?.visibility = View.GONE
            binding?.actionButton?.visibility = View.GONE
            binding?.titleText?.visibility = View.GONE
        }

        // Right Container
        data.rightContainerData?.let { containerData: ZContainerData ->
            binding?.container?.visibility = View.VISIBLE
            binding?.rightSubtitle?.bindTextDataWithDefaults(containerData.titleData)
            binding?.rightTitle?.bindTextDataWithDefaults(containerData.subtitleData)

            // The rounded background is drawn on the right container view, not on the snippet
            // itself.
            val container = binding?.container!!
            val currentBgColor = context.resolveColorData(containerData.bgColor)

            // When resolveColorData gives null, the fill falls back to sushi_grey_100 and keeps
            // the same corner radius of spacing pixels.
            setSolidBackgroundWithRadius(
                spacing,
                currentBgColor ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                container
            )
        } ?: run {
            // Without right container data, the whole container is hidden, including both of its
            // text views.
            binding?.container?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
