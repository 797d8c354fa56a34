/*
 * Runs one of four UI actions, chosen by actionType, against a target whose expected type depends
 * on that code. Action 0 focuses a ZTextInputField and shows the soft keyboard. Action 1 validates
 * the handle typed in a SuggestionsFragment, then either shows an error or starts an availability
 * check, and clears radio selections. Action 2 dismisses a ReclaimFlowState bottom sheet while its
 * activity is alive, and any other value focuses a QrCaptureActivity's expanded edit view and
 * schedules a further action 150 ms later.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import com.application.zomato.R
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.viewpager2.DelayedViewPagerAction
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.views.SuggestionsFragment
import payments.zomato.upibind.flows.reclaim.ReclaimFlowState
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity

/**
 * The target is cast without a check, so a target whose type does not match actionType throws
 * ClassCastException when run.
 */
class SnippetActionRunnable(@JvmField val target: Any, @JvmField val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val target = this.target as ZTextInputField
                target.editText.requestFocus()
                // Focus is requested first because showSoftInput acts on the focused editor.
                val systemService = target.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).showSoftInput(target.editText, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val target = this.target as SuggestionsFragment
                // Each regex is matched against the typed handle followed by
                // initModel.handle.text; for example, typed "abc" with text "xyz" is tested as
                // "abcxyz". Entries with a null regex are skipped, and a null textFieldData or a
                // null list yields no error.
                val handle = target.vpaText.editText.text.toString()
                // first failing validation rule decides the error message
                val error = target.initModel?.textFieldData?.let { textFieldData ->
                    textFieldData.validationRegexList?.forEach {
                        val regex = it.regex
                        if (regex != null) {
                            val text = target.initModel?.handle?.text ?: ""
                            if (!Regex(regex).matches(handle + text)) {
                                // A rule without its own error text falls back to the generic
                                // input format message.
                                return@let it.error
                                    ?: target.getString(R.string.input_format_error)
                            }
                        }
                    }
                    null
                }
                if (error != null) {
                    // A blank field is treated as cleared: the pending check is cancelled, the
                    // info label is restored instead of showing an error, and loading is switched
                    // off.
                    if (handle.isBlank()) {
                        target.suggestionsViewModel?.cancelVpaCheck()
                        target.vpaIconText.visibility = View.GONE
                        target.vpaSuggestionsLottie.visibility = View.GONE
                        target.vpaSuggestionText.setTextDataWithDefaults(target.initModel?.textFieldData?.infoLabel)
                        target.sharedViewModel?.isLoading?.setValue(false)
                    } else {
                        target.suggestionsViewModel?.cancelVpaCheck()
                        target.showVpaError(Resource.error(error))
                    }
                } else {
                    val suggestionsViewModel = target.suggestionsViewModel
                    if (suggestionsViewModel != null) {
                        // A missing device id is passed as an empty string, and no check is made
                        // when the view model is null.
                        val deviceId = target.sharedViewModel?.deviceId ?: ""
                        suggestionsViewModel.checkVpaAvailability(handle, deviceId)
                    }
                }
                // A typed handle different from target.handle deselects every ZRadioButton child
                // and clears the group's check; other children are skipped.
                if (handle != target.handle) {
                    val it = target.radioContainer.children.iterator()
                    while (it.hasNext()) {
                        val boxView = it.next() as? ZRadioButton
                        if (boxView != null) {
                            boxView.setSelected(false)
                        }
                    }
                    target.radioContainer.setSelected(false)
                    target.radioContainer.clearCheck()
                }
            }
            2 -> {
                val target = this.target as ReclaimFlowState
                target.getBottomSheet()?.let {
                    // The sheet is dismissed only when it is added and its activity is neither
                    // finishing nor destroyed; dismissAllowingStateLoss also avoids the exception
                    // a normal dismiss throws after state is saved.
                    if (it.isAdded) {
                        val activity = it.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            target.getBottomSheet()?.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            else -> {
                val target = this.target as QrCaptureActivity
                val it = target.expandedEditView
                // A null expandedEditView means nothing happens; otherwise focus is requested
                // first and the follow-up action runs 150 ms later.
                if (it != null) {
                    it.requestFocus()
                    it.postDelayed(DelayedViewPagerAction(target, 2), 150L)
                }
            }
        }
    }
}
