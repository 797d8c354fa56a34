/*
 * Adapts the schedule repository's LiveData for the fragment through
 * `AppCommunicator.mediateLiveData` transforms. Every form-get update drives two streams. One is a
 * list of recycler items built from the response's form template; the other is the response itself
 * as a view section. The selection-form and post-result streams pass each `Resource` through
 * unchanged. `fetchSchedule` runs the selection request itself and keeps at most one such call
 * live through the repository's `pendingCall`. A generic `FormViewModel` built on the same
 * repository supplies overlay state, post results and a `repo` for form fetches.
 */
package com.zomato.edition.form.schedule.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.form.base.viewmodels.FormViewModel
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.edition.form.schedule.repositories.ScheduleFormGetCallback
import com.zomato.edition.form.schedule.repositories.ScheduleRepository
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ScheduleFormViewModel(
    private val editionRepo: ScheduleRepository
) : ViewModel() {

    /**
     * Built on the same `editionRepo`, so it reads the same underlying LiveData as the streams
     * below.
     */
    val formViewModel: FormViewModel<EditionFormScheduleGetRequestModel,
            EditionFormGetResponseModel,
            EditionFormSchedulePostRequestModel,
            EditionFormPostResponseModel> = FormViewModel(editionRepo)
    /**
     * Re-curates on each form-get update. While loading or on error there is no data, so the
     * template is null and null lists are passed in. `filterIsInstance` keeps only entries the
     * adapter can bind.
     */
    val curatedListLiveData: MediatorLiveData<List<UniversalRvData>> =
        AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource ->
            val template = resource?.data?.formTemplate
            EditionFormViewDataBuilder.curateItems(template?.formFieldList?.toMutableList<EditionFormDeserializer.TypeData?>(), template?.mapChildrenSnippets, null)
                .filterIsInstance<UniversalRvData>()
        }
    /**
     * Emits the response model as an `APIResponseInterface`. The value is null whenever the
     * resource carries no data.
     */
    val viewSectionLiveData: MediatorLiveData<APIResponseInterface?> =
        AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource ->
            resource?.data
        }

    val scheduleLiveData: MediatorLiveData<Resource<EditionFormGetResponseModel>> =
        AppCommunicator.mediateLiveData(editionRepo.getSelectionForm()) { resource ->
            resource
        }

    val postResultLiveData: MediatorLiveData<Resource<EditionFormPostResponseModel>> =
        AppCommunicator.mediateLiveData(editionRepo.getFormPostResponse()) { resource ->
            resource
        }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * `ViewModelProvider` calls this only when the owner has no stored instance. On later
         * lookups the existing view model, with its original repository, is returned and the
         * repository passed here goes unused.
         */
        class ScheduleFormViewModelFactory(private val editionFormRepo: ScheduleRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScheduleFormViewModel(editionFormRepo) as T
            }
        }
    }

    var flowType: String? = null

    /**
     * Fetches the schedule form, cancelling any request that is still pending
     */
    fun fetchSchedule(
        request: EditionFormScheduleGetRequestModel?
    ) {
        // Order matters here. The old call is cancelled before its reference is overwritten, and
        // its failure is then ignored by `ScheduleFormGetCallback`. For example, if calls A then B
        // are made quickly, A is cancelled and only B's result reaches `scheduleLiveData`.
        editionRepo.getSelectionForm().postValue(Resource.loading())
        editionRepo.pendingCall?.cancel()
        editionRepo.pendingCall = editionRepo.editionApi.getScheduleForm(
            EditionIntentRouter.appointmentPageUrl,
            request
        )
        editionRepo.pendingCall?.enqueue(ScheduleFormGetCallback(editionRepo))
    }
}
