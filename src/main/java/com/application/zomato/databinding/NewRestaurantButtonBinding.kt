/*
 * Binds a deep-link button view model to a single ZButton that is the layout's root. It shows the
 * model's text and, on click, forwards the deep-link URL to the model's listener. Dirty bits mark
 * what changed: 1 for a new or fully changed model, 2 for field 705 and 4 for invalidateAll.
 * executeBindings clears them under the lock, then applies the text, and attaches the click
 * listener only on a full invalidation.
 */
package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.newRestaurant.viewmodel.DeepLinkButtonViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * mapBindings collects one view, and slot 0, the root ZButton, is handed to the parent
 * constructor.
 */
class NewRestaurantButtonBinding(bindingComponent: DataBindingComponent?, view: View) :
    GenericViewBinding(
        bindingComponent,
        view,
        1,
        ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as ZButton
    ),
    CallbackClickListener.ClickCallback {
    var mDirtyFlags: Long

    /**
     * Created once in init and reused; its source id 1 comes back in _internalCallbackOnClick,
     * which does not read it.
     */
    val callback1: CallbackClickListener

    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val viewModel = mData as DeepLinkButtonViewModel?
        if (viewModel != null) {
            // With no clickAction the comparison is against null, so the click does nothing; any
            // action type other than "deeplink" is ignored too.
            if (viewModel.deepLinkData.clickAction?.actionType == "deeplink") {
                val listener = viewModel.listener
                var url: String? = null
                val clickAction = viewModel.deepLinkData.clickAction
                if (clickAction != null) {
                    val actionData = clickAction.actionData
                    // url stays null unless the action data is a DeeplinkActionData, and the
                    // listener is then called with null.
                    if (actionData is DeeplinkActionData) {
                        url = actionData.url
                    }
                }
                listener.onDeepLinkAction(url)
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var text: String? = null
        val viewModel = mData as DeepLinkButtonViewModel?
        val textDirtyFlags = dirtyFlags and 7L
        if (textDirtyFlags != 0L && viewModel != null) {
            text = viewModel.deepLinkData.text
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on full invalidations
        // and not on model changes, since callback1 itself never changes.
        if ((dirtyFlags and 4L) != 0L) {
            (rootView as ZButton).setOnClickListener(this.callback1)
        }
        if (textDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(rootView as ZButton, text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 4L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        viewModel: Any?,
        fieldId: Int
    ): Boolean {
        if (localFieldId != 0) {
            return false
        }
        viewModel as DeepLinkButtonViewModel?
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
        } else {
            if (fieldId != 705) {
                return false
            }
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2L }
        }
        return true
    }

    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        var result = true
        if (136 == variableId) {
            val viewModel2 = viewModel as DeepLinkButtonViewModel?
            updateRegistration(0, viewModel2)
            this.mData = viewModel2
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
            notifyPropertyChanged(136)
            super.requestRebind()
        } else {
            result = false
        }
        return result
    }

    /**
     * Runs after the parent constructor; callback1 is assigned before invalidateAll, so the first
     * executeBindings, which sees bit 4, attaches a non-null listener.
     */
    init {
        // Overwritten with 4 by invalidateAll at the end of this block.
        this.mDirtyFlags = -1L
        (rootView as ZButton).setTag(null)
        setRootTag(view)
        this.callback1 = CallbackClickListener(this, 1)
        invalidateAll()
    }
}
