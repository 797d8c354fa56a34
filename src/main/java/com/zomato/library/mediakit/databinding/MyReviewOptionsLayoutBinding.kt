/*
 * Ties the three options of a user's own review to a ReviewOptionViewModel's interaction handler.
 * Setting viewModel or calling invalidateAll marks the binding dirty and schedules
 * executeBindings, which installs or removes all three click listeners in one pass. The binding
 * registers no observables and accepts no variables through setVariable. A change inside the model
 * is therefore picked up only when viewModel is assigned again.
 */
package com.zomato.library.mediakit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewOptionViewModel
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * Binding of my_review_options_layout: the edit row (binding_1), the delete row (binding_2) and
 * the report button (binding_3) call the view model's option handler. Dirty bit 0x1 is a new view
 * model, 0x2 is invalidateAll.
 */
class MyReviewOptionsLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Kotlin runs these initializers before the init block below, so the fields are already filled
     * when init clears their tags.
     */
    val editOption: LinearLayout = bindings[1] as LinearLayout
    val deleteOption: LinearLayout = bindings[2] as LinearLayout
    val reportButton: ZButton = bindings[3] as ZButton
    private var mDirtyFlags: Long = -1L

    var viewModel: ReviewOptionViewModel? = null
        set(value) {
            field = value
            // Assigning the same model again still sets 0x1 and requests a rebind.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            requestRebind()
        }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    init {
        (bindings[0] as View).tag = null
        editOption.tag = null
        deleteOption.tag = null
        reportButton.tag = null
        setRootTag(root)
        // Replaces the -1 start value with 0x2 and schedules the first bind, before any model can
        // be set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Returns when neither bit is set, which leaves the current listeners in place.
        if (dirtyFlags and 0x3L == 0L) return
        // A model without a handler, or no model, leaves the options without click listeners.
        val interaction = viewModel?.interaction
        // Each listener keeps the handler read at bind time. A handler replaced inside the same
        // model is not seen until the next bind.
        editOption.setOnClickListener(interaction?.let { View.OnClickListener { _ -> it.onEditReview() } })
        deleteOption.setOnClickListener(interaction?.let { View.OnClickListener { _ -> it.onDeleteReview() } })
        reportButton.setOnClickListener(interaction?.let { View.OnClickListener { _ -> it.onReportReview() } })
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MyReviewOptionsLayoutBinding {
            // The view is inflated unattached and then added by hand. With a null parent the root
            // stays detached, even when attachToParent is true.
            val root = inflater.inflate(R.layout.my_review_options_layout, parent, false)
            if (attachToParent) parent?.addView(root)
            return MyReviewOptionsLayoutBinding(null, root)
        }
    }
}
