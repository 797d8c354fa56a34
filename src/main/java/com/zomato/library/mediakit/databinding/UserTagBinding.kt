/*
 * Binds a user tag view model to a row with a thumbnail, a name and a clickable container. Bit 0x1
 * covers both a new view model and that model reporting field 0, and 0x2 means full invalidation;
 * either bit rewrites all three views together. Clicks go through one cached listener whose item
 * is replaced on each pass, and the listener passes the view model's tag to the model's own
 * listener.
 */
package com.zomato.library.mediakit.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagViewModel
import com.zomato.ui.android.mvvm.util.ViewUtils2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Five views are mapped: index 0 is the root, 1 the clickable container, 2 the thumbnail handed to
 * the superclass, 3 the name and 4 a view found only by id.
 */
class UserTagBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    ReviewTagBinding2(bindingComponent, view, bindings[2] as RoundedImageView?) {
    /**
     * Created on the first pass that has a view model and kept after that, so later passes reuse
     * one instance.
     */
    var clickListener: UserTagClickListener? = null
    var mDirtyFlags: Long = -1
    val clickableContainer: LinearLayout
    val nameText: ZTextView

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds)
    ) {
    }

    init {
        // View with an id only; checked but not bound
        bindings[4] as ZIconFontTextView?
        tagImage.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        clickableContainer = bindings[1] as LinearLayout
        clickableContainer.setTag(null)
        nameText = bindings[3] as ZTextView
        nameText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelUserTag = mViewModel
        var thumbUrl: String? = null
        val tagItemListener: UserTagClickListener?
        val name: String?
        if (dirtyFlags and 0x3L != 0L) {
            val userTag: UserTag?
            if (viewModelUserTag != null) {
                userTag = viewModelUserTag.userTag
                // The cached listener's item is pointed at the current view model. With no view
                // model the container's listener is set to null instead, so the listener is never
                // attached without an item.
                var oldTagItemUserTagClickListener = clickListener
                if (oldTagItemUserTagClickListener == null) {
                    oldTagItemUserTagClickListener = UserTagClickListener()
                    clickListener = oldTagItemUserTagClickListener
                }
                oldTagItemUserTagClickListener.item = viewModelUserTag
                tagItemListener = oldTagItemUserTagClickListener
            } else {
                userTag = null
                tagItemListener = null
            }
            // A null user tag leaves both the name and the thumbnail URL null, and those nulls are
            // still written to the views.
            if (userTag != null) {
                name = userTag.name
                thumbUrl = userTag.thumbUrl
            } else {
                name = null
            }
        } else {
            name = null
            tagItemListener = null
        }
        // This uses the same mask as above, so the image, click listener and name always change
        // together.
        if (dirtyFlags and 0x3L != 0L) {
            ViewUtils2.loadImageOrHide(tagImage, thumbUrl, true)
            clickableContainer.setOnClickListener(tagItemListener)
            TextViewBindingAdapter.setText(nameText, name)
        }
    }

    override fun setViewModel(viewModel: UserTagViewModel?) {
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
        // 0x2 is part of the 0x3 mask, so the first pass after init binds every view.
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(observable as UserTagViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(`object`: UserTagViewModel?, fieldId: Int): Boolean {
        // Only field id 0 is watched. Any other field change returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (762 == variableId) {
            setViewModel(variable as UserTagViewModel?)
        } else {
            return false
        }
        return true
    }

    class UserTagClickListener : View.OnClickListener {
        var item: UserTagViewModel? = null

        override fun onClick(view: View) {
            // An item is assigned before this listener is attached to any view, so it is set here.
            // If the view model has no listener, the click does nothing.
            val item = item!!
            val interaction = item.listener
            if (interaction != null) {
                val userTag = item.userTag
                // The review view model's adapter listener takes the tag and clears the list.
                interaction.onUserTagClicked(userTag)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the proceed id to index 4 so mapBindings finds that view by id; init only casts
            // it.
            sViewsWithIds.put(R.id.proceed, 4)
        }
    }
}
