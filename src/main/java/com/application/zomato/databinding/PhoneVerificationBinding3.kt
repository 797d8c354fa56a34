/*
 * Binds an OTPVerificationViewModel's LiveData values to the OTP verification screen and sends
 * three button clicks back to the model. Each LiveData is registered under its own local field id,
 * and a change reported through onFieldChange sets one bit in dirtyFlags. setViewModel and
 * invalidateAll each set a bit of their own. executeBindings takes and clears those bits, reads
 * only the values whose bits are set and writes only the views that depend on them. The three
 * CallbackClickListener instances are built once in init, attached on the first full bind, and
 * each passes its fixed id to _internalCallbackOnClick.
 */
package com.application.zomato.databinding

import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.atom.ZOtpEditText
import payments.zomato.bindTextAndColor

/**
 * mapBindings fills nine slots: slot 0 is the root LinearLayout, slots 1 to 7 are the tagged views
 * whose tags init clears, and slot 8 is the view found by id through sViewsWithIds.
 */
class PhoneVerificationBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OtpVerificationBinding(
    bindingComponent,
    root,
    bindings[5] as ZButton?,
    bindings[1] as ZTextView?,
    bindings[6] as ZTextView?,
    bindings[2] as ZOtpEditText?,
    bindings[7] as ZProgressBar?,
    bindings[4] as ZButton?,
    bindings[3] as ZTextView?,
    bindings[8] as ZTextView?
), CallbackClickListener.ClickCallback {

    /**
     * Bits 0 to 6 mark the LiveData registered under local field ids 0 to 6, bit 7 (0x80) marks a
     * new view model and bit 8 (0x100) a full rebind. The starting value of -1 is replaced by
     * invalidateAll in init, and every access goes through synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val submitCallback: CallbackClickListener

    @JvmField
    val otherMethodsCallback: CallbackClickListener

    @JvmField
    val resendCallback: CallbackClickListener

    /**
     * Holds the watcher last added to otpInput, so it can be removed before another view model's
     * watcher is attached.
     */
    private var boundOtpTextWatcher: TextWatcher? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    init {
        submitButton.tag = null
        titleText.tag = null
        subtitleText.tag = null
        (bindings[0] as LinearLayout).tag = null
        otpInput.tag = null
        progressBar.tag = null
        resendButton.tag = null
        timerText.tag = null
        setRootTag(root)
        // The ids 2, 3 and 1 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        submitCallback = CallbackClickListener(this, 2)
        otherMethodsCallback = CallbackClickListener(this, 3)
        resendCallback = CallbackClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Id 1 (resendButton) and id 2 (submitButton) both ask the model to resend the OTP, by sms and
     * by call. They record a tracking event only when requestModel.type is 3 or 4. Id 3
     * (subtitleText) always records an event and then sets viewEvents to Idle. With a null
     * viewModel, every click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val model = viewModel
                if (model != null) {
                    val requestModel = model.requestModel
                    val type = requestModel.type
                    if (type == 3 || type == 4) {
                        TrackingHelper.trackRecord("otp_resend_click", "app_login", requestModel.phoneNumber, "", "", "", "")
                    }
                    model.initiateResendOtpCall("sms")
                }
            }
            2 -> {
                val model = viewModel
                if (model != null) {
                    val requestModel = model.requestModel
                    val type = requestModel.type
                    if (type == 3 || type == 4) {
                        TrackingHelper.trackRecord("otp_by_call_submit_tapped", "app_login", requestModel.phoneNumber, "", "", "", "")
                    }
                    model.initiateResendOtpCall("call")
                }
            }
            3 -> {
                val model = viewModel
                if (model != null) {
                    val type = model.requestModel.type
                    TrackingHelper.trackRecord(
                        "otp_by_call_login_using_other_methods",
                        PhoneVerificationActivity.Companion.getTrackingSource(type),
                        model.requestModel.phoneNumber,
                        "",
                        "",
                        "",
                        ""
                    )
                    model.viewEvents.value = OTPVerificationViewModel.UiEvent.Idle
                }
            }
        }
    }

    public override fun executeBindings() {
        var flags: Long
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        var otpTextWatcher: TextWatcher? = null
        var formattedPhone: String? = null
        var callMeText: String? = null
        var resendSmsText: String? = null
        var smsEnabled = false
        var progressVisibility = 0
        var toastColor = 0
        var toastMessage: String? = null
        var callEnabled = false
        // Every mask below includes 0x100 and 0x80, so a full rebind or a new view model rereads
        // every value. Example: a toastMessage change sets bit 2, so flags is 0x4. That matches
        // only the 0x184 blocks, so only timerText's text is rewritten.
        if ((flags and 0x1ffL) != 0L) {
            if ((flags and 0x180L) != 0L && model != null) {
                otpTextWatcher = model.otpEditTextTextWatcher
                formattedPhone = model.formattedPhone
            }
            if ((flags and 0x181L) != 0L) {
                val toastColorData = model?.toastColor
                // Registering under slot 0 is what routes later toastColor changes to
                // onFieldChange with localFieldId 0. A null model or value unboxes to 0.
                updateLiveDataRegistration(0, toastColorData)
                toastColor = ViewDataBinding.safeUnbox(toastColorData?.value as Int?)
            }
            if ((flags and 0x182L) != 0L) {
                val callMeTextData = model?.callMeText
                updateLiveDataRegistration(1, callMeTextData)
                callMeText = callMeTextData?.value as String?
            }
            if ((flags and 0x184L) != 0L) {
                val toastMessageData = model?.toastMessage
                updateLiveDataRegistration(2, toastMessageData)
                toastMessage = toastMessageData?.value as String?
            }
            if ((flags and 0x188L) != 0L) {
                val resendSmsTextData = model?.resendSmsText
                updateLiveDataRegistration(3, resendSmsTextData)
                resendSmsText = resendSmsTextData?.value as String?
            }
            if ((flags and 0x190L) != 0L) {
                val smsEnabledData = model?.smsEnabled
                updateLiveDataRegistration(4, smsEnabledData)
                smsEnabled = ViewDataBinding.safeUnbox(smsEnabledData?.value as Boolean?)
            }
            if ((flags and 0x1a0L) != 0L) {
                val callEnabledData = model?.callEnabled
                updateLiveDataRegistration(5, callEnabledData)
                callEnabled = ViewDataBinding.safeUnbox(callEnabledData?.value as Boolean?)
            }
            val loadingFlags = flags and 0x1c0L
            // progressBar is VISIBLE only while loading is true. A null model or value counts as
            // not loading and gives INVISIBLE.
            if (loadingFlags != 0L) {
                val loadingData = model?.loading
                updateLiveDataRegistration(6, loadingData)
                val loading = ViewDataBinding.safeUnbox(loadingData?.value as Boolean?)
                if (loadingFlags != 0L) {
                    flags = flags or if (loading) 1024L else 512L
                }
                progressVisibility = if (!loading) View.INVISIBLE else View.VISIBLE
            }
        }
        if ((flags and 0x1a0L) != 0L) {
            submitButton.isEnabled = callEnabled
        }
        if ((flags and 0x182L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, callMeText)
        }
        // Listeners are attached only on a full rebind, because the callback objects never change
        // and read viewModel only when clicked.
        if ((flags and 0x100L) != 0L) {
            submitButton.setOnClickListener(submitCallback)
            subtitleText.setOnClickListener(otherMethodsCallback)
            resendButton.setOnClickListener(resendCallback)
        }
        if ((flags and 0x180L) != 0L) {
            titleText.bindTextAndColor(formattedPhone, null)
            // The previous watcher is removed first so that a replaced model's watcher does not
            // stay on otpInput alongside the new one. A null model leaves no watcher attached.
            val previousWatcher = boundOtpTextWatcher
            if (previousWatcher != null) {
                otpInput.removeTextChangedListener(previousWatcher)
            }
            boundOtpTextWatcher = otpTextWatcher
            if (otpTextWatcher != null) {
                otpInput.addTextChangedListener(otpTextWatcher)
            }
        }
        if ((flags and 0x1c0L) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((flags and 0x190L) != 0L) {
            resendButton.isEnabled = smsEnabled
        }
        if ((flags and 0x188L) != 0L) {
            TextViewBindingAdapter.setText(resendButton, resendSmsText)
        }
        if ((flags and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(timerText, toastMessage)
        }
        if ((flags and 0x181L) != 0L) {
            timerText.setTextColor(toastColor)
        }
    }

    /**
     * Only bit 0x80 is set and the model itself is not observed. Its changes arrive through the
     * LiveData registrations made in executeBindings.
     */
    override fun setViewModel(viewModel: OTPVerificationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(136)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Slot n (0 to 6) maps to dirty bit 1 shl n, in the same order as the
     * updateLiveDataRegistration calls in executeBindings. Only fieldId 0 is accepted, and
     * returning true lets the base class schedule a rebind. Example: localFieldId 5 sets 0x20,
     * which refreshes submitButton.isEnabled from callEnabled.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Any id other than 136 is reported as not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (136 == variableId) {
            setViewModel(value as OTPVerificationViewModel?)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // verification_msg_text is located by id only and goes into slot 8, the last of the
            // nine slots that mapBindings allocates.
            sViewsWithIds.put(R.id.verification_msg_text, 8)
        }
    }
}
