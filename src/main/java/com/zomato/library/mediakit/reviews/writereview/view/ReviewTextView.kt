/*
 * Shows a free-text review field, with an optional separator, bound to a WriteReviewViewModel. The
 * constructor inflates and binds the field. It creates the view model around a
 * TextInteractionAdapter, installs input filters, and attaches a touch listener that reports taps
 * to the interaction. setData pushes ReviewTextData into the view model and refreshes the binding.
 * type, inputText and selectedTags read their values back from that view model.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.library.mediakit.databinding.WriteReviewInputBinding
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTextData
import com.zomato.library.mediakit.reviews.writereview.viewmodel.WriteReviewViewModel
import com.zomato.ui.atomiclib.utils.LineCounter
import com.zomato.ui.atomiclib.utils.LineLimitFilter
import com.zomato.ui.atomiclib.utils.NoControlCharFilter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ReviewTextView(
    context: Context,
    showSeparator: Boolean = true,
    editTextViewInteraction: TextInputInteraction
) : LinearLayout(context), DataSetter<ReviewTextData> {
    val viewModel: WriteReviewViewModel

    val type: String
        get() = viewModel.reviewTextData?.type ?: ""
    /**
     * Wraps the current review text as one ReviewTagItemData with id -1. This builds a new list on
     * every read, so changes to it do not reach the view model.
     */
    val selectedTags: ArrayList<ReviewTagItemData>
        get() = arrayListOf(ReviewTagItemData(-1, viewModel.reviewText, null))

    val inputText: String
        get() = viewModel.reviewText.orEmpty()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).let {
            if (showSeparator) {
                // Add separator
                addView(it.inflate(R.layout.write_review_separator_layout, this, false))
            }
            // Add input layout
            it.inflate(R.layout.review_textfield_item_layout, this, false).also { v ->
                val binding: WriteReviewInputBinding = DataBindingUtil.bind(v)!!
                // The adapter only forwards onTouched and onUpdate to the interaction passed to
                // the constructor.
                viewModel = WriteReviewViewModel(TextInteractionAdapter(editTextViewInteraction))
                binding.setViewModel(viewModel)
                addView(v)

                val lineCounter = LineCounter(150, 5).apply {
                    this.lineCount = 1
                }
                // Android applies these filters in array order, so control characters are removed
                // before the line limit and then the length cap see the text. The length cap comes
                // from lineCounter.startLines.
                binding.editText.finalHolder.etFinal.filters = arrayOf(
                    NoControlCharFilter(),
                    LineLimitFilter(lineCounter),
                    InputFilter.LengthFilter(lineCounter.startLines)
                )
                // The listener sits on the input wrapper, not on etFinal. It returns false, so the
                // touch is reported but not consumed, and focus and cursor placement still happen.
                binding.editText.setOnTouchListener(TextFieldTouchListener(editTextViewInteraction, this))
            }
        }
    }

    class TextFieldTouchListener(private val interaction: TextInputInteraction, private val reviewTextView: ReviewTextView) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            interaction.onTouched(reviewTextView)
            return false
        }

    }

    class TextInteractionAdapter(private val interaction: TextInputInteraction) : TextInputInteraction {
        override fun onTouched(view: ReviewTextView) {
            interaction.onTouched(view)
        }

        override fun onUpdate() {
            interaction.onUpdate()
        }
    }

    override fun setData(data: ReviewTextData?) {
        viewModel.apply {
            reviewTextData = data
            // If data or its maxLines is null, maxTags falls back to DEFAULT_MAX_LINE.
            maxTags = data?.maxLines ?: DEFAULT_MAX_LINE
            notifyPropertyChanged(332)
            // notifyChange makes the binding re-read every property, including reviewTextData.
            notifyChange()
        }
    }

    internal companion object {
        private const val DEFAULT_MAX_LINE = 5
    }
}
