/*
 * Shows a row of buttons inside a LinearLayout and forwards taps on it to a
 * HorizontalButtonsListener. The second constructor stores the view model and listener, sets a
 * click handler on the whole container, and gives each child view present at that moment a
 * HorizontalButtonClickListener carrying the child's index. Both click paths read the snippet from
 * viewModel.buttonsData when the tap happens, so a tap does nothing while the view model, its
 * buttonsData or the listener is null.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.HorizontalButtonsViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData

class HorizontalButtonsViewHolder : RecyclerView.ViewHolder {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Button taps pass the child index and the ToggleButtonData looked up at that index; the data
     * is null when the snippet's horizontalButtons list is null.
     */
    interface HorizontalButtonsListener {
        fun onHorizontalButtonClicked(
            snippet: BaseSnippetData2,
            position: Int,
            data: ToggleButtonData?
        )

        fun onHorizontalButtonLayoutClicked(
            snippet: BaseSnippetData2,
            clickTrackingDataList: List<TrackingData>?
        )
    }

    // Container for the horizontal buttons.
    val buttonContainer: LinearLayout = itemView.findViewById(R.id.itemHorizontalButtonsSnippetBgLayout)

    var viewModel: HorizontalButtonsViewModel? = null
    var listener: HorizontalButtonsListener? = null
    constructor(itemView: View) : super(itemView) {}
    constructor(itemView: View, 
        viewModel: HorizontalButtonsViewModel,
        listener: HorizontalButtonsListener?
    ) : super(itemView) {
        this.viewModel = viewModel
        this.listener = listener
        // A tap on the container outside any child that takes the click reports the whole snippet
        // together with its feed post tracking list.
        buttonContainer.setOnClickListener { v: View ->
            onHorizontalButtonLayoutClicked(v)
        }
        // Children are wired only here, once; a button added to the container later gets no click
        // listener. The loop index i is the position HorizontalButtonClickListener later uses to
        // pick the data item.
        for (i in 0 until buttonContainer.childCount) {
            buttonContainer.getChildAt(i)?.apply {
                setOnClickListener(
                    HorizontalButtonClickListener(
                        parentHolder = this@HorizontalButtonsViewHolder,
                        position = i
                    )
                )
                (this as? ZButton)?.cornerRadius =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small)
            }
        }
    }

    private fun onHorizontalButtonLayoutClicked(view: View) {
        viewModel?.buttonsData?.let { snippet ->
            listener?.onHorizontalButtonLayoutClicked(snippet, snippet.feedPostTrackingDataList)
        }
    }
}
