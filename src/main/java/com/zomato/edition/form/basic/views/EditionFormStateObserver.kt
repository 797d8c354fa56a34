/*
 * Reacts to LiveData emissions for the basic form fragment, and the constructor's mode decides how
 * each value is read. Mode 0 takes a form submission response. From it, the code either opens
 * phone verification, runs the returned next action, or starts a status poller on the view model's
 * repository. Any other mode takes a Boolean loader flag. It shows or hides the loader on the
 * input row at the view model's active input position, which TextInputSubmitListener records
 * before it posts that field.
 */
package com.zomato.edition.form.basic.views

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.basic.repositories.EditionFormBasicPoller
import com.zomato.edition.form.basic.repositories.EditionFormPollerListener
import com.zomato.edition.misc.helpers.EditionActionHelper
import com.zomato.edition.misc.helpers.EditionVerificationType
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData

class EditionFormStateObserver(
    val fragment: EditionBasicFormFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            // Response of the form submission
            0 -> {
                val model = value as EditionFormPostResponseModel?
                if (model != null) {
                    // Stored on the view model because the polling branch below reads the retry
                    // count back from there.
                    fragment.viewModel.retryCount = model.retryCount
                    // Verification takes precedence: when the flag is true, the next action and
                    // polling are skipped even if the response carries them.
                    if (model.shouldVerifyPhone == true) {
                        val verificationModel = EditionPhoneVerificationModel.toPhoneVerificationModel(model.phoneVerificationModel)
                        // A conversion that yields null shows nothing and does not fall through to
                        // the next action or polling.
                        if (verificationModel != null) {
                            fragment.formListener?.showVerification(EditionVerificationType.PHONE, verificationModel)
                        }
                    } else if (model.nextActionItem != null) {
                        val nextActionItem = model.nextActionItem
                        val activity = fragment.activity
                        // Without an attached activity, the next action is dropped.
                        if (activity != null) {
                            EditionDialogHelper.verificationListener?.performAction(activity, nextActionItem, true)
                            EditionActionHelper.finishForDeeplink(nextActionItem, fragment.activity)
                        }
                    } else {
                        // Poll the form status; 3 retries unless the response set a count
                        val viewModel = fragment.viewModel
                        val repository = viewModel.repository
                        val retryCount = viewModel.retryCount ?: 3
                        // Loading is posted before the poller starts, so pollerLiveData observers
                        // see a loading state first.
                        repository.pollerLiveData.postValue(Resource.loading())
                        val poller = EditionFormBasicPoller(retryCount)
                        // An earlier poller still polling is stopped before the new one replaces it.
                        repository.poller?.explicitStop()
                        // The repository holds a single poller reference, so each new response
                        // replaces it.
                        repository.poller = poller
                        poller.explicitStart(repository.lifecycleOwner, EditionFormPollerListener(repository))
                    }
                }
            }
            // Loader state of the input field being verified
            else -> {
                val booleanValue = value as Boolean
                val position = fragment.viewModel.activeInputPosition
                if (position != null) {
                    val inputData = fragment.adapter.getItem(position) as? EditionZAPIDataInputTypeData
                    if (inputData != null) {
                        val id = inputData.editionInputTextData.id
                        if (id != null) {
                            // The row is found again by its id, so the update lands on the row
                            // whose id matches the active field's id.
                            val index = fragment.adapter.items.indexOfFirst {
                                it is EditionZAPIDataInputTypeData && it.editionInputTextData.id == id
                            }
                            val data = fragment.adapter.getItem(index) as? EditionZAPIDataInputTypeData
                            // An unchanged flag returns early, so the row is not rebound for
                            // nothing.
                            if (data == null || data.showLoader == booleanValue) {
                                return
                            }
                            data.showLoader = booleanValue
                            fragment.adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
