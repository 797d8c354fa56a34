/*
 * Binds a review view model to a title text view, an edit text and a shimmer view. Field changes
 * on the registered view model set bits in mDirtyFlags, and executeBindings takes and clears those
 * bits under a lock, then writes only the views whose bits are set. Bit 0x1 means the whole view
 * model changed and 0x40 means full invalidation, so every view's mask includes both.
 */
package com.zomato.library.mediakit.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.zomato.library.mediakit.reviews.writereview.viewmodel.ReviewTextWatcher
import com.zomato.library.mediakit.reviews.writereview.viewmodel.WriteReviewViewModel
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * The mapped array holds four views: index 0 is the root layout, 1 the title text view and 2 the
 * edit text (both handed to the superclass), and 3 the shimmer.
 */
class ReviewTextInputBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    WriteReviewInputBinding(bindingComponent, view, bindings[2] as ZEditTextFinal?, bindings[1] as ZTextView?) {
    /**
     * Starts at -1, but init replaces it with 0x40 through invalidateAll before any binding pass
     * runs.
     */
    var mDirtyFlags: Long = -1
    val shimmerView: ShimmerView

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    ) {
    }

    init {
        editText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        shimmerView = bindings[3] as ShimmerView
        shimmerView.setTag(null)
        textView.setTag(null)
        setRootTag(view)
        // Sets only bit 0x40, which every mask in executeBindings contains, so the first pass
        // writes all five view properties.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing in one locked step means changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelLayoutVisible = mViewModel
        var maxLines = 0
        val title: String?
        val shimmerVisibility: Int
        val text: String?
        val textWatcher: ReviewTextWatcher?
        if (dirtyFlags and 0x7FL != 0L) {
            // 0x43 is 0x40|0x2|0x1: full invalidation, the title field or a new view model. Review
            // data that is null or has no title gives an empty string, and no view model gives
            // null.
            if (dirtyFlags and 0x43L != 0L && viewModelLayoutVisible != null) {
                val reviewTextData = viewModelLayoutVisible.reviewTextData
                title = if (reviewTextData != null) reviewTextData.title ?: "" else ""
            } else {
                title = null
            }
            val visibilityFlags = dirtyFlags and 0x61L
            if (visibilityFlags != 0L) {
                if (visibilityFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                // The shimmer is always hidden once bound
                shimmerVisibility = View.GONE
            } else {
                shimmerVisibility = 0
            }
            text = if (dirtyFlags and 0x45L != 0L && viewModelLayoutVisible != null) viewModelLayoutVisible.reviewText else null
            if (dirtyFlags and 0x49L != 0L && viewModelLayoutVisible != null) {
                // Missing review data gives 0 max lines.
                maxLines = viewModelLayoutVisible.reviewTextData?.maxLines ?: 0
            }
            textWatcher = if (dirtyFlags and 0x51L != 0L && viewModelLayoutVisible != null) {
                // A new watcher around the current view model is built on every pass that matches
                // 0x51 and replaces the edit text's watcher below.
                ReviewTextWatcher(viewModelLayoutVisible)
            } else {
                null
            }
        } else {
            title = null
            text = null
            textWatcher = null
            maxLines = 0
            shimmerVisibility = 0
        }
        // Each write uses the same mask that computed its value, so a pass triggered only by bit
        // 0x4 (field id 285) changes just the edit text's text.
        if (dirtyFlags and 0x45L != 0L) {
            editText.setText(text)
        }
        if (dirtyFlags and 0x49L != 0L) {
            editText.finalHolder.etFinal.setMaxLines(maxLines)
        }
        if (dirtyFlags and 0x51L != 0L) {
            editText.setTextWatcher(textWatcher)
        }
        if (dirtyFlags and 0x61L != 0L) {
            shimmerView.setVisibility(shimmerVisibility)
        }
        if (dirtyFlags and 0x43L != 0L) {
            TextViewBindingAdapter.setText(textView, title)
        }
    }

    override fun setViewModel(viewModel: WriteReviewViewModel?) {
        // Registers the view model as observable 0 so its field changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x40L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(observable as WriteReviewViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(`object`: WriteReviewViewModel?, fieldId: Int): Boolean {
        // Field id 0 sets 0x1, the same bit as a new view model, so every view refreshes. Each
        // other listed id sets one bit for one view, and unknown ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        } else if (fieldId == 448) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        } else if (fieldId == 285) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        } else if (fieldId == 332) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        } else if (fieldId == 166) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        } else if (fieldId == 566) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 762 is accepted; any other id returns false and leaves the binding as
        // it was.
        if (762 == variableId) {
            setViewModel(variable as WriteReviewViewModel?)
        } else {
            return false
        }
        return true
    }
}
