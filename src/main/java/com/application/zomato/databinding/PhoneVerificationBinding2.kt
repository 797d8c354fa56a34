/*
 * Binds a PhoneVerificationActions model to a phone-number form: a country selector, a name input,
 * a submit button with loading and enabled states, an overlay, and two click callbacks. Four
 * LiveData values are observed as local fields 0 to 3, and each sets one dirty bit (0x1, 0x2, 0x4
 * or 0x8) when it changes. 0x10 marks a new model and 0x20 a full refresh. executeBindings rereads
 * a LiveData only when its own bit, the model bit or the full-refresh bit is set, re-registers it,
 * then writes the views.
 */
package com.application.zomato.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.application.zomato.R
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationActions
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZUKButton

/**
 * Expects 13 slots from mapBindings. The base class receives ten of them, the overlay at slot 4 is
 * kept here, and slots 6 and 10 have no field.
 */
class PhoneVerificationBinding2 private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : PhoneVerificationBinding(component, view, bindings[0] as FrameLayout,
        bindings[1] as IsdEditText,
        bindings[2] as ZEditTextFinal,
        bindings[7] as LinearLayout,
        bindings[8] as ZIconFontTextView,
        bindings[9] as ZTextView,
        bindings[5] as ZTextView,
        bindings[3] as ZUKButton,
        bindings[11] as CheckBox,
        bindings[12] as ZTextView
) , CallbackClickListener.ClickCallback {
    /**
     * Starts with every bit set; invalidateAll in init replaces it with 0x20.
     */
    var mDirtyFlags: Long = -1L
    val overlay: NitroOverlay<NitroOverlayData>
    val mCallback2: CallbackClickListener
    val mCallback3: CallbackClickListener

    public override fun executeBindings() {
        var viewModelSendingState: Boolean = false
        var viewModelOverlayData: NitroOverlayData? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var androidxDatabindingViewDataBindingSafeUnboxViewModelGetSubmitEnabled: Boolean = false
        var viewModelGetCountryCode: kotlin.Pair<*, *>? = null
        var viewModelTextWatcher: TextWatcher? = null
        var viewModel: PhoneVerificationActions? = this@PhoneVerificationBinding2.viewModel
        // One variable is reused for each LiveData in turn. Each value is read and cast right
        // after that LiveData is registered, so the reuse never mixes values.
        var viewModelLiveData1: LiveData<*>? = null
        // 0x31 is 0x20, 0x10 and 0x01 combined. Reading the LiveData from the current model and
        // registering it under local id 0 moves observation to the new model's LiveData. safeUnbox
        // turns a null value into false.
        if ((dirtyFlags and 0x31L) != 0L) {
            viewModelLiveData1 = viewModel?.sendingState
            updateLiveDataRegistration(0,viewModelLiveData1)
            viewModelSendingState = ViewDataBinding.safeUnbox(viewModelLiveData1?.value as Boolean?)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            viewModelLiveData1 = viewModel?.overlayData
            updateLiveDataRegistration(1,viewModelLiveData1)
            viewModelOverlayData = viewModelLiveData1?.value as NitroOverlayData?
        }
        // textWatcher is a plain property, not a LiveData, so only a new model or a full refresh
        // (0x30) rereads it.
        if ((dirtyFlags and 0x30L) != 0L) {
            viewModelTextWatcher = viewModel?.textWatcher
        }
        // With no value yet, submitEnabled unboxes to false, which leaves the button disabled.
        if ((dirtyFlags and 0x34L) != 0L) {
            viewModelLiveData1 = viewModel?.submitEnabled
            updateLiveDataRegistration(2,viewModelLiveData1)
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetSubmitEnabled = ViewDataBinding.safeUnbox(viewModelLiveData1?.value as Boolean?)
        }
        // The pair's first element must be a Number and its second a String, or the casts below
        // throw.
        if ((dirtyFlags and 0x38L) != 0L) {
            viewModelLiveData1 = viewModel?.countryCode
            updateLiveDataRegistration(3,viewModelLiveData1)
            viewModelGetCountryCode = viewModelLiveData1?.value as kotlin.Pair<*, *>?
        }

        // Both listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.isdInput.setOnClickListener(this.mCallback2);
            this.submitButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            val isdInput = this.isdInput
            // A null country code (no view model or no value yet) skips the update
            val selectedInfo = viewModelGetCountryCode
            if ((isdInput != null) && (selectedInfo != null)) {
                isdInput.setCountry((selectedInfo.first as Number).toInt(), selectedInfo.second as String, true);
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            this.nameInput.setTextWatcher(viewModelTextWatcher);
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // The overlay receives the raw value, including null.
            this.overlay.setItem(viewModelOverlayData);
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // A null sendingState value unboxes to false, so the button is not shown as loading.
            this.submitButton.setLoading(viewModelSendingState);
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSubmitEnabled);
        }
    }

    init {
        // Views without a field in the base binding are only type-checked
        bindings[6] as LinearLayout?
        bindings[10] as LinearLayout?
        this.container.setTag(null);
        this.isdInput.setTag(null);
        this.nameInput.setTag(null);
        this.overlay = bindings[4] as NitroOverlay<NitroOverlayData>;
        this.overlay.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        mCallback2 = CallbackClickListener(this, 1);
        mCallback3 = CallbackClickListener(this, 2);
        invalidateAll();
    }
    /**
     * Assigns 0x20 instead of adding it with OR, because every mask contains that bit and other
     * pending bits would be redundant.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet: Boolean = true
        // Only id 136 is accepted; any other id returns false.
        if (136 == variableId) {
            setViewModel(value as PhoneVerificationActions?);
        }
        else {
            variableSet = false
        }
        return variableSet;
    }

    /**
     * No updateRegistration call here. The model is watched only through its LiveData, which
     * executeBindings registers once bit 0x10 forces a reread.
     */
    override fun setViewModel(viewModel: PhoneVerificationActions?) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * localFieldId matches the index passed to updateLiveDataRegistration in executeBindings. Each
     * handler below sets its matching bit only for field id 0 and otherwise returns false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSendingState(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelOverlayData(observable as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSubmitEnabled(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelCountryCode(observable as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelSendingState(viewModelSendingState: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L;
            }
            return true;
        }
        return false;
    }
    private fun onChangeViewModelOverlayData(viewModelOverlayData: LiveData<*>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L;
            }
            return true;
        }
        return false;
    }
    private fun onChangeViewModelSubmitEnabled(viewModelSubmitEnabled: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L;
            }
            return true;
        }
        return false;
    }
    private fun onChangeViewModelCountryCode(viewModelCountryCode: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Source id 1 is mCallback2 on isdInput and calls onCloseClicked. Source id 2 is mCallback3 on
     * the submit button and calls onGetOtpClicked. With no model bound, clicks do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View): Unit  {
        // localize variables for thread safety
        val viewModel = this.viewModel
        if (viewModel != null) {
            when(sourceId) {
                2 -> {
                    viewModel.onGetOtpClicked()
                }
                1 -> {
                    viewModel.onCloseClicked()
                }
            }
        }
    }
    companion object {
        /**
         * Maps eight view ids to slots 5 to 12; slots 0 to 4 are not listed here.
         */
        val sViewsWithIds: SparseIntArray;
        init {
            sViewsWithIds = SparseIntArray();
            sViewsWithIds.put(R.id.phone_intro_msg, 5);
            sViewsWithIds.put(R.id.phone, 6);
            sViewsWithIds.put(R.id.info_container, 7);
            sViewsWithIds.put(R.id.info_icon, 8);
            sViewsWithIds.put(R.id.info_msg, 9);
            sViewsWithIds.put(R.id.terms_container_layout, 10);
            sViewsWithIds.put(R.id.terms_checkbox, 11);
            sViewsWithIds.put(R.id.terms_container, 12);
        }
    }
    /**
     * Allocates 13 slots, 0 through 12, which covers the highest index in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))
}
