/*
 * Exposes a form's repository state to the screen, mainly by merging the form-load, form-submit
 * and selection-form results into one overlay stream. The repository owns the three LiveData
 * sources. This class only maps each emitted Resource status to overlay data, or to null. The
 * submit result is also passed through unchanged for its own observer.
 */
package com.zomato.edition.form.base.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.form.base.models.FormGetRequestModel
import com.zomato.edition.form.base.repo.FormRepositoryContract
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel

/**
 * The four type parameters pin the repository to matching request and response model types for
 * loading (Get) and submitting (Post) the form.
 */
class FormViewModel
<GetRequest : FormGetRequestModel,
		GetResponse : APIResponseInterface,
		PostRequest : FormPostRequestModel,
		PostResponse : APIResponseInterface>(
		val repo: FormRepositoryContract<GetRequest, GetResponse, PostRequest, PostResponse>
) {
	/** The form's repository (the same object as [repo]). */
	val repository: FormRepositoryContract<GetRequest, GetResponse, PostRequest, PostResponse>
		get() = repo

	// The identity mapper `{ it }` means observers see each submit Resource exactly as the
	// repository emits it.
	fun getPostResult() = AppCommunicator.mediateLiveData(repo.getFormPostResponse(), { it })

	// Builds a new mediator on every call, so each caller gets its own sources. Calling it
	// repeatedly on the same repository creates separate, independent streams. Because postValue
	// is used, several emissions within one main-thread frame may collapse to the last one.
	fun getNitroOverlayLD(retryFunction: () -> Unit): MediatorLiveData<NitroOverlayData?> {
		val nitroOverlayData = MediatorLiveData<NitroOverlayData?>()

		nitroOverlayData.addSource(repo.getFormGetResponse()) {
			it.data?.backAction
			when (it.status) {
				Resource.Status.SUCCESS -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
				}
				Resource.Status.LOADING -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(true))
				}
				// A load error shows an error overlay whose refresh action runs retryFunction. A
				// null message falls back to the generic string resource.
				Resource.Status.ERROR -> {
					nitroOverlayData.postValue(
							EditionTSPHelper.buildEditionErrorOverlayData(
									title = it.message?:
									ResourceHelper.getString(R.string.something_went_wrong_generic),
									subtitle = "",
									refreshClickListener = retryFunction
							)
					)
				}
				else -> {
					nitroOverlayData.postValue(null)
				}
			}
		}

		// Unlike the load source, a submit ERROR is not handled by its own branch here. It falls
		// into else and clears the overlay, so the error is left to whoever observes
		// getPostResult.
		nitroOverlayData.addSource(repo.getFormPostResponse()) {
			when (it.status) {
				Resource.Status.SUCCESS -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
				}
				Resource.Status.LOADING -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(true))
				}
				else -> {
					nitroOverlayData.postValue(null)
				}
			}
		}

		// Here every status other than SUCCESS and LOADING, including ERROR, shows the retryable
		// error overlay.
		nitroOverlayData.addSource(repo.getSelectionForm()) {
			when (it.status) {
				Resource.Status.SUCCESS -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(false))
				}
				Resource.Status.LOADING -> {
					nitroOverlayData.postValue(EditionTSPHelper.createLoadingOverlayData(true))
				}
				else -> {
					nitroOverlayData.postValue(
							EditionTSPHelper.buildEditionErrorOverlayData(
									title = it.message?:
									ResourceHelper.getString(R.string.something_went_wrong_generic),
									subtitle = "",
									refreshClickListener = retryFunction
							)
					)
				}
			}
		}

		return nitroOverlayData
	}

}
