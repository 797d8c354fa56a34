/*
 * Binds a renewal view model into a card with a title, a subtitle and a link button, and passes
 * button clicks back to the view model's listener. Bit 0x1 is set by setViewModel or by a field-0
 * change notification, and bit 0x2 is set by invalidateAll. executeBindings rebinds the three
 * texts on either bit, but attaches the click listener only when 0x2 is set, which happens on the
 * first rebind after construction. The click handler reads the view model at click time, not at
 * bind time.
 */
package com.application.zomato.databinding

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.red.nitro.unlockflow.data.GoldActionData2
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.lib.atom.ZLinkButton
import payments.zomato.bindTextAndColor

class UnlockActionBinding : UnlockFlowBinding4, CallbackClickListener.ClickCallback {
    // fields
    @JvmField
    var mDirtyFlags: Long = 0
    @JvmField
    val actionButton: ZLinkButton
    @JvmField
    val titleText: NitroTextView
    @JvmField
    val subtitleText: NitroTextView
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1; the single instance is made in
     * the constructor and reused on every bind.
     */
    @JvmField
    val callback: CallbackClickListener

    /**
     * No sViewsWithIds table is passed, so all 4 views are found through their binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    ) {
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[0] as FrameLayout
    ) {
        mDirtyFlags = -1L
        this.titleText = bindings[1] as NitroTextView
        this.titleText.tag = null
        this.subtitleText = bindings[2] as NitroTextView
        this.subtitleText.tag = null
        this.actionButton = bindings[3] as ZLinkButton
        this.actionButton.tag = null
        this.container.tag = null
        setRootTag(root)
        // listeners
        callback = CallbackClickListener(this, 1)
        invalidateAll()
    }

    /**
     * sourceId is not checked because only one callback exists. Nothing happens when the view
     * model is null, the deeplink is null or empty (TextUtils.isEmpty is true for both), or no
     * listener is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel: GoldRenewalViewModel? = this.mViewModel
        if (viewModel != null) {
            if (!TextUtils.isEmpty(viewModel.renewalData?.deeplink))
            {
                val listener: GoldRenewalViewModel.GoldRenewalListener? = viewModel.listener
                if (listener != null) {
                    val renewalData: GoldActionData2? = viewModel.renewalData
                    listener.onRenewClicked(renewalData?.deeplink!!)
                }
            }
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2; this is the only bit that leads executeBindings to
            // attach the click listener.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only id 762 is taken, and it is routed to setViewModel; other ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (762 == variableId) {
            setViewModel(variable as GoldRenewalViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }


    override fun setViewModel(ViewModel: GoldRenewalViewModel?) {
        // Registering under local id 0 routes this view model's change notifications to
        // onFieldChange.
        updateRegistration(0, ViewModel)
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(762)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as GoldRenewalViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 sets bit 0x1; any other field returns false and causes no rebind.
     */
    private fun onChangeViewModel(ViewModel: GoldRenewalViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings(): Unit {
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val ViewModel = mViewModel
        val changed = dirtyFlags and 0x3L
        var title: String? = null
        var buttonText: String? = null
        var subtitle: String? = null

        // When a view model is present, each missing text becomes an empty string; when it is
        // null, the locals stay null and the null values are what get bound.
        if (changed != 0L && ViewModel != null) {
            val renewalData = ViewModel.renewalData
            title = renewalData?.title ?: ""
            buttonText = renewalData?.actionText ?: ""
            subtitle = renewalData?.subtitle ?: ""
        }

        if (changed != 0L) {
            this.titleText.bindTextAndColor(title, null)
            this.subtitleText.bindTextAndColor(subtitle, null)
            this.actionButton.setLinkText(buttonText)
        }

        // The click listener is attached only on a full rebind
        if (dirtyFlags  and 0x2L != 0L) {
            this.actionButton.setOnClickListener(callback)
        }
    }

}
