/*
 * One View.OnFocusChangeListener serves several screens and picks its behavior by the integer id
 * given at construction. Each branch casts target and extra to the types it expects. Branch 0
 * opens the phone-number hint picker for a personal-details form and falls back to the soft
 * keyboard if that fails. Branch 1 reports a chat input's id, and branch 2 forwards a form text
 * box's click action. Branch 3 and the default branch manage the keyboard and helper-text hint for
 * wallet input fields. A mismatched id, target and extra throws ClassCastException on the first
 * focus change, because the casts run before any other check.
 */
package com.library.zomato.ordering.personaldetails

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatInputTextViewHolder
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputTypeData
import payments.zomato.wallet.rechargeCart.view.InputTypeViewHolder
import payments.zomato.wallet.userdetails.view.WalletInputTextViewHolder

class PersonalDetailsFocusListener(
    private val target: Any,
    private val id: Int,
    private val extra: Any?,
) : View.OnFocusChangeListener {
    /**
     * Branches 0 and 2 act only when focus is gained and branch 1 only when it is lost. Branch 3
     * and the default branch act on both, clearing the hint when focus leaves.
     */
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        when (id) {
            0 -> {
                val personalDetailsFragment = target as PersonalDetailsFragment
                val phoneEditText = extra as EditText
                if (hasFocus) {
                    // credentialRequested gates the picker. This listener only reads it and never
                    // sets it, so whether the picker opens on a later focus depends on the
                    // fragment.
                    if (!personalDetailsFragment.credentialRequested) {
                        try {
                            // The request asks only for phone numbers, with the add-account button
                            // shown, so the picker offers no email identifiers.
                            val hintRequest =
                                HintRequest
                                    .Builder()
                                    .setHintPickerConfig(
                                        CredentialPickerConfig
                                            .Builder()
                                            .setShowAddAccountButton(true)
                                            .build(),
                                    ).setPhoneNumberIdentifierSupported(true)
                                    .setEmailAddressIdentifierSupported(false)
                                    .build()

                            val intent =
                                Auth.CredentialsApi
                                    .getHintPickerIntent(personalDetailsFragment.googleApiClient, hintRequest)
                                    .intentSender
                            // activity!! throws if the fragment has no activity. That exception,
                            // like any failure while building the intent, lands in the catch
                            // below.
                            val activity = personalDetailsFragment.activity as ComponentActivity?
                            activity!!.startIntentSenderForResult(
                                intent,
                                22,
                                null,
                                0,
                                0,
                                0,
                            )
                        } catch (e: Exception) {
                            // When the picker can't start, the field is allowed to raise the
                            // keyboard on focus. The keyboard is toggled now, but only for a live
                            // activity, and then the error is logged.
                            phoneEditText.showSoftInputOnFocus = true
                            val activity = personalDetailsFragment.activity
                            if (activity != null && !activity.isFinishing) {
                                KeyboardPaddingHelper.toggleKeyboard(activity)
                            }
                            CrashReporter.logMessage(e.message)
                        }
                    }
                }
            }

            1 -> {
                val holder = target as ChatInputTextViewHolder
                val listener = extra as ChatInputTextViewHolder.ChatInputInteraction
                val inputElement = holder.inputData

                // Nothing is reported when the holder has no input data or that data has no id.
                inputElement?.id?.let { inputId ->
                    if (!hasFocus) {
                        listener.onInputFocused(inputId)
                    }
                }
            }

            2 -> {
                val textBox = target as FormFieldTextBox
                val clickAction = extra as ActionItemData

                // Gaining focus is treated like a tap: the stored action goes to the text box's
                // interaction, if one is set.
                if (hasFocus) {
                    textBox.interaction?.handleClickAction(clickAction)
                }
            }

            3 -> {
                val holder = target as InputTypeViewHolder
                val inputCartItem = extra as ZWalletCartInputTypeData
                val rootView = holder.textInputField.rootView
                // A null view ends the call before any keyboard or hint change, though the casts
                // above have already run.
                if (v == null) {
                    return
                }
                if (hasFocus) {
                    // The keyboard is forced up only when it isn't already visible, because
                    // toggling an open keyboard would close it.
                    if (!KeyboardUtils.isKeyboardVisible(rootView)) {
                        (holder.textInputField.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    }
                    // The help text shows as the hint only while the field is focused. Missing
                    // help text gives an empty hint, and losing focus clears it.
                    holder.textInputField.editText.hint = inputCartItem.inputTextData?.helpText?.text ?: ""
                } else {
                    holder.textInputField.editText.hint = ""
                }
            }

            else -> {
                val zInputTypeData = extra as ZInputTypeData
                val inputTextViewHolder = target as WalletInputTextViewHolder
                if (v == null) return
                if (hasFocus) {
                    val inputTextData = zInputTypeData.inputTextData
                    // Tracking reads the holder's current data, not the extra, and runs only when
                    // a tracker is set. var1 carries the field id, or an empty string when the id
                    // is null.
                    inputTextViewHolder.currentData?.inputTextData?.let {
                        TrackerHolder.tracker?.apply {
                            trackInputTextDataFieldFocus(it, "tap", mapOf("var1" to (it.id ?: "")))
                        }
                    }

                    inputTextViewHolder.showSoftInput()
                    // Unlike tracking, the hint comes from the extra data given at construction.
                    inputTextViewHolder.textInputField.editText.hint =
                        inputTextData?.helpText?.text ?: ""
                } else {
                    inputTextViewHolder.textInputField.editText.hint = ""
                }
            }
        }
    }
}
