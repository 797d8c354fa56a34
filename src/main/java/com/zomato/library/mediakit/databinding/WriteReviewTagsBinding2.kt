/*
 * Binds a tag-search view model to a screen for picking tags. The screen has a title, an input
 * whose hint and length limit come from the model, a layout of suggested tags, a flow of selected
 * tags, and a shimmer, an optional area and an input row whose visibility follows model flags.
 * onChangeViewModel sets twelve property bits, 0x1 through 0x800, and invalidateAll sets 0x1000
 * for a full rebind. executeBindings tests each view against a mask of its own bit plus 0x1 and
 * 0x1000. Two ClickCallback instances send clicks back to _internalCallbackOnClick, which either
 * submits a custom tag or runs a search through the view model's repository. Suggested and
 * selected tag views are built in code and scale-animated when they appear or leave.
 */
package com.zomato.library.mediakit.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.generated.callback.ClickCallback
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.library.mediakit.reviews.writereview.view.ViewRemovalAnimatorListener
import com.zomato.library.mediakit.reviews.writereview.viewmodel.TagSearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Eleven views are mapped: indices 1, 2, 7 and 8 go to the superclass, 3 to 6 are kept here, 0 is
 * the root, and 9 and 10 are found only by id.
 */
class WriteReviewTagsBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    WriteReviewTagsBinding(
        bindingComponent,
        view,
        bindings[7] as ZTag?,
        bindings[8] as ClickableTagsLayout?,
        bindings[1] as ZTextView?,
        bindings[2] as TagInputLayout?
    ), ClickCallback.ClickCallbackListener {
    /**
     * Replaced with 0x1000 by invalidateAll in init before any pass runs.
     */
    var mDirtyFlags: Long = -1
    val shimmerView: ShimmerView
    val optionalLayout: LinearLayout
    val selectedTagsContainer: LinearLayout
    val inputLayout: LinearLayout
    val clearCallback: ClickCallback
    val searchCallback: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    ) {
    }

    init {
        // Views with ids only; checked but not bound
        bindings[9] as View?
        bindings[10] as ZTextView?
        tagView.setTag(null)
        clickableTagsLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        shimmerView = bindings[3] as ShimmerView
        shimmerView.setTag(null)
        optionalLayout = bindings[4] as LinearLayout
        optionalLayout.setTag(null)
        selectedTagsContainer = bindings[5] as LinearLayout
        selectedTagsContainer.setTag(null)
        inputLayout = bindings[6] as LinearLayout
        inputLayout.setTag(null)
        textView.setTag(null)
        tagInputLayout.setTag(null)
        setRootTag(view)
        // The integer is the source id passed back to _internalCallbackOnClick: 2 submits a custom
        // tag and 1 runs a search. Both listeners are attached on the first binding pass.
        clearCallback = ClickCallback(this, 2)
        searchCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Both branches do nothing when no view model is bound. A search runs only if the view model
     * has selection data with a search API and a non-null query; if any of these is missing, the
     * click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.submitCustomTag()
                }
            }
        } else {
            val viewModel = mViewModel
            if (viewModel != null) {
                val selectionData = viewModel.selectionData
                if (selectionData != null) {
                    val tagSearchApi = selectionData.tagSearchApi
                    if (tagSearchApi != null) {
                        val searchQuery = viewModel.searchQuery
                        if (searchQuery != null) {
                            viewModel.repository.fetch(searchQuery, tagSearchApi)
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val maxTagLength: Int
        val visibleTags: ArrayList<ReviewTagItemData>?
        val shimmerVisibility: Int
        val maxLines: Int
        val selectedTags: ArrayList<*>?
        val title: String?
        val inputVisibility: Int
        val searchQuery: String?
        val tagsVisibility: Int
        val optionalVisibility: Int
        val hintLabel: String?
        if (dirtyFlags and 0x1FFFL != 0L) {
            maxTagLength = if (dirtyFlags and 0x1009L != 0L && viewModel != null) viewModel.maxTagLength else 0
            visibleTags = if (dirtyFlags and 0x1801L != 0L && viewModel != null) viewModel.visibleTags else null
            // 0x1021 is 0x1000|0x20|0x1. With no view model, isLoading counts as false, so the
            // shimmer is GONE; it is VISIBLE only while loading.
            val loadingFlags = dirtyFlags and 0x1021L
            if (loadingFlags != 0L) {
                val isLoading = if (viewModel != null) viewModel.isLoading else false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoading) 0x10000L else 0x8000L)
                }
                shimmerVisibility = if (!isLoading) View.GONE else View.VISIBLE
            } else {
                shimmerVisibility = 0
            }
            maxLines = if (dirtyFlags and 0x1401L != 0L && viewModel != null) viewModel.maxLines else 0
            selectedTags = if (dirtyFlags and 0x1011L != 0L && viewModel != null) viewModel.selectedTags else null
            // Null selection data or a null title gives an empty title; no view model gives null.
            if (dirtyFlags and 0x1003L != 0L && viewModel != null) {
                val selectionData = viewModel.selectionData
                title = if (selectionData != null) selectionData.title ?: "" else ""
            } else {
                title = null
            }
            val canAddTagFlags = dirtyFlags and 0x1081L
            // With no view model, canAddTag is false and the input row is hidden. The same default
            // hides the suggested tags (tagsLoaded) and the optional layout (hasSearched) below.
            if (canAddTagFlags != 0L) {
                val canAddTag = if (viewModel != null) viewModel.canAddTag else false
                if (canAddTagFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (canAddTag) 0x40000L else 0x20000L)
                }
                inputVisibility = if (!canAddTag) View.GONE else View.VISIBLE
            } else {
                inputVisibility = 0
            }
            searchQuery = if (dirtyFlags and 0x1101L != 0L && viewModel != null) viewModel.searchQuery else null
            val tagsLoadedFlags = dirtyFlags and 0x1201L
            if (tagsLoadedFlags != 0L) {
                val tagsLoaded = if (viewModel != null) viewModel.tagsLoaded else false
                if (tagsLoadedFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (tagsLoaded) 0x4000L else 0x2000L)
                }
                tagsVisibility = if (!tagsLoaded) View.GONE else View.VISIBLE
            } else {
                tagsVisibility = 0
            }
            val showRetryFlags = dirtyFlags and 0x1041L
            if (showRetryFlags != 0L) {
                val showRetry = if (viewModel != null) viewModel.hasSearched else false
                if (showRetryFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showRetry) 0x100000L else 0x80000L)
                }
                optionalVisibility = if (!showRetry) View.GONE else View.VISIBLE
            } else {
                optionalVisibility = 0
            }
            hintLabel = if (dirtyFlags and 0x1005L != 0L && viewModel != null) viewModel.hintLabel else null
        } else {
            hintLabel = null
            visibleTags = null
            title = null
            selectedTags = null
            searchQuery = null
            optionalVisibility = 0
            maxTagLength = 0
            inputVisibility = 0
            tagsVisibility = 0
            maxLines = 0
            shimmerVisibility = 0
        }
        // Click callbacks never change, so they are attached only when invalidateAll has set
        // 0x1000.
        if (dirtyFlags and 0x1000L != 0L) {
            tagView.setOnClickListener(clearCallback)
            selectedTagsContainer.setOnClickListener(searchCallback)
        }
        if (dirtyFlags and 0x1101L != 0L) {
            TextViewBindingAdapter.setText(tagView, searchQuery)
        }
        if (dirtyFlags and 0x1201L != 0L) {
            clickableTagsLayout.setVisibility(tagsVisibility)
        }
        if (dirtyFlags and 0x1401L != 0L) {
            clickableTagsLayout.maxLines = maxLines
        }
        if (dirtyFlags and 0x1801L != 0L) {
            // Rebuild the suggested tags
            val tagsLayout = clickableTagsLayout
            // Every suggested tag view is discarded and inflated again whenever 0x800, 0x1 or
            // 0x1000 is set. A null list leaves the layout empty.
            tagsLayout.removeAllViews()
            for (tag in visibleTags ?: emptyList<ReviewTagItemData>()) {
                val tagView = LayoutInflater.from(tagsLayout.context)
                    .inflate(R.layout.clickable_review_tag, tagsLayout, false)
                val backgroundColor = ResourceHelper.getColor(R.color.color_white)
                val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
                tagView.setBackground(
                    ViewUtils.createBorderedDrawable(
                        backgroundColor,
                        ResourceHelper.getColor(R.color.sushi_grey_300),
                        ResourceHelper.getDimension(R.dimen.half_dp).toInt(),
                        cornerRadius
                    )
                )
                tagView.findViewById<ZTextView>(com.appsflyer.R.id.text).setText(tag.text)
                tagView.setTag(tag)
                // Each suggested view carries its tag item both as its view tag and as the payload
                // of its click listener.
                tagView.setOnClickListener(MultiActionClickListener(tagsLayout, 15, tag))
                tagsLayout.addView(tagView)
                // Shrinks the new view by 0.5 and animates it back up by 0.5 over 200 ms; from a
                // scale of 1 it grows from 0.5 back to 1.
                tagView.setScaleX(tagView.getScaleX() - 0.5f)
                tagView.setScaleY(tagView.getScaleY() - 0.5f)
                tagView.animate().setDuration(200L).scaleXBy(0.5f).scaleYBy(0.5f)
            }
        }
        if (dirtyFlags and 0x1021L != 0L) {
            shimmerView.setVisibility(shimmerVisibility)
        }
        if (dirtyFlags and 0x1041L != 0L) {
            optionalLayout.setVisibility(optionalVisibility)
        }
        if (dirtyFlags and 0x1081L != 0L) {
            inputLayout.setVisibility(inputVisibility)
        }
        if (dirtyFlags and 0x1003L != 0L) {
            TextViewBindingAdapter.setText(textView, title)
        }
        if (dirtyFlags and 0x1005L != 0L) {
            tagInputLayout.setHint(hintLabel)
        }
        if (dirtyFlags and 0x1009L != 0L) {
            tagInputLayout.setMaxTagLength(maxTagLength)
        }
        if (dirtyFlags and 0x1011L != 0L) {
            // Sync the selected tags: animate out the removed ones, add the new ones
            val tagInput = tagInputLayout
            // A copy of the wanted tags. Entries are struck out as matching children are found, so
            // only tags not yet shown are left to add.
            val remainingTags = ArrayList<Any?>(selectedTags ?: emptyList<Any?>())
            val flowLayout = tagInput.flowLayout
            // Existing children are compared only when the flow layout has more than one child;
            // with one or none, every wanted tag is added.
            if ((if (flowLayout != null) flowLayout.childCount else 0) > 1) {
                val countLayout = tagInput.flowLayout
                var index = if (countLayout != null) countLayout.childCount - 1 else -1
                // Walks the children from last to first and skips the text input field. A child
                // whose tag is not wanted shrinks by 0.5 over 80 ms, and its listener removes it.
                // A matching child's tag is struck out of remainingTags. Example: children [A, B,
                // input] with selected [B, C] keeps B, animates A out and leaves [C] to add.
                while (index >= 0) {
                    val childLayout = tagInput.flowLayout
                    val child = if (childLayout != null) childLayout.getChildAt(index) else null
                    val childTag = if (child != null) child.getTag() else null
                    if (child != null && child !is ZTextInputField) {
                        if (!remainingTags.contains(childTag)) {
                            child.animate().setDuration(80L).scaleXBy(-0.5f).scaleYBy(-0.5f)
                                .setListener(ViewRemovalAnimatorListener(tagInput, child))
                        } else {
                            remainingTags.remove(childTag)
                        }
                    }
                    index--
                }
            }
            for (item in remainingTags) {
                // Every remaining entry is cast to ReviewTagItemData, so selectedTags must hold
                // only that type or the cast throws.
                val tag = item as ReviewTagItemData
                val tagView = LayoutInflater.from(tagInput.context)
                    .inflate(R.layout.selected_review_tag, tagInput, false)
                val backgroundColor = ResourceHelper.getColor(R.color.sushi_color_light_red)
                tagView.setBackground(
                    ViewUtils.createRoundedDrawable(
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_extra),
                        backgroundColor
                    )
                )
                tagView.findViewById<ZTextView>(com.appsflyer.R.id.text).setText(tag.text)
                tagView.setTag(tag)
                tagView.setClickable(true)
                tagView.findViewById<ZIconFontTextView>(R.id.closeIcon)
                    .setOnClickListener(ClickActionDispatcher(tagInput, 22, tag))
                val indexLayout = tagInput.flowLayout
                // New tags go before the current last child. In the example, C is inserted at
                // index 2, giving [A, B, C, input] while A finishes its exit animation. With no
                // flow layout, nothing is added.
                val insertIndex = if (indexLayout != null) indexLayout.childCount - 1 else 0
                val addLayout = tagInput.flowLayout
                if (addLayout != null) {
                    addLayout.addView(tagView, insertIndex)
                }
                tagView.setScaleX(tagView.getScaleX() - 0.5f)
                tagView.setScaleY(tagView.getScaleY() - 0.5f)
                tagView.animate().setDuration(200L).scaleXBy(0.5f).scaleYBy(0.5f)
            }
        }
    }

    override fun setViewModel(viewModel: TagSearchViewModel?) {
        // Registers the view model as observable 0 so its field changes reach onFieldChange.
        // Setting 0x1 then makes the next pass refresh every view.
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
        // Sets only 0x1000, the bit in every mask, so the next pass writes every view and attaches
        // the click callbacks.
        synchronized(this) { mDirtyFlags = 0x1000L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as TagSearchViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(`object`: TagSearchViewModel?, fieldId: Int): Boolean {
        // Each watched field id maps to one bit: for example, 333 sets 0x8, which is read as the
        // max tag length, and 542 sets 0x800, which rebuilds the suggested tags. Field id 0 sets
        // 0x1 like a new view model, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        } else if (fieldId == 448) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        } else if (fieldId == 252) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        } else if (fieldId == 333) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        } else if (fieldId == 548) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        } else if (fieldId == 566) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        } else if (fieldId == 581) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        } else if (fieldId == 593) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        } else if (fieldId == 365) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        } else if (fieldId == 610) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            return true
        } else if (fieldId == 332) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            return true
        } else if (fieldId == 542) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 762 is accepted; any other id returns false.
        if (762 == variableId) {
            setViewModel(variable as TagSearchViewModel?)
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the input line and retry button ids to indices 9 and 10 so mapBindings finds
            // them; init only casts them.
            sViewsWithIds.put(R.id.input_line, 9)
            sViewsWithIds.put(R.id.retryButton, 10)
        }
    }
}
