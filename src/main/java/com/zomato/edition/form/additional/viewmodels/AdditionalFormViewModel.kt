/*
 * Exposes the additional form's network results to the UI as derived LiveData. Each mediator built
 * with AppCommunicator.mediateLiveData maps one of the repository's two sources, the get response
 * or the post response, into a single view-ready value such as form rows, the raw form, its
 * message, post data, a phone verification model or the next action. Because the mediators share
 * those two sources, one fetch or post refreshes every value derived from it. savedState is read
 * only when a get response is mapped, so it must be set before that response arrives for the rows
 * to use it.
 */
package com.zomato.edition.form.additional.viewmodels

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.edition.form.additional.repositories.AdditionalFormRepository
import com.zomato.edition.form.base.repo.FormRepositoryContract
import com.zomato.edition.form.base.viewmodels.FormViewModel
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.editiontsp.misc.helpers.EditionFormDeserializer
import com.zomato.library.editiontsp.misc.helpers.EditionPostDataHelper
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.HashMap
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.helpers.EditionFormViewDataBuilder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AdditionalFormViewModel(editionRepo: FormRepositoryContract<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>) : ViewModel() {

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Returns an AdditionalFormViewModel whatever modelClass is asked for, built on the given
         * repository.
         */
        class AdditionalFormViewModelFactory(val editionFormRepo: AdditionalFormRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AdditionalFormViewModel(editionFormRepo) as T
            }

        }
    }

    var savedState: Bundle? = null
    /**
     * Wraps the same repository that feeds the mediators below.
     */
    val formViewModel = FormViewModel<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>(editionRepo)
    /**
     * Written only by the formFields mapper, so it stays null until a get response arrives and
     * becomes null again for a response without data.
     */
    var typeDataMap: HashMap<String, EditionFormDeserializer.TypeData>? = null
    val typeDataHelper = EditionPostDataHelper()

    /**
     * Rows come from curateItems, which receives the field list, the type map and savedState;
     * results that are not UniversalRvData are dropped, and a resource without data gives an empty
     * list, which clears the rows.
     */
    val formFields: MediatorLiveData<List<UniversalRvData>?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource ->
        // The type map is replaced on every response, and cleared when it has no data.
        typeDataMap = resource?.data?.formTemplate?.mapChildrenSnippets
        resource?.data?.let { data ->
            EditionFormViewDataBuilder.curateItems(data.formTemplate?.formFieldList?.toMutableList<EditionFormDeserializer.TypeData?>(), typeDataMap, savedState)
                .filterIsInstance<UniversalRvData>()
        } ?: emptyList<UniversalRvData>()
    }

    val formDetails: MediatorLiveData<EditionFormGetResponseModel?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource -> resource?.data }

    /**
     * Carries the message of every get resource, including the error text that FormGetCallback
     * posts.
     */
    val formMessage = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource -> resource.message }

    /**
     * The post response's data, whether the resource is a success or an error.
     */
    val postResult = AppCommunicator.mediateLiveData(editionRepo.getFormPostResponse()) { resource -> resource.data }

    /**
     * Phone verification a form response asks for: the fetched form's verification model, and a
     * post response that names a verification type (its title, subtitle, phone and country).
     */
    val formVerification: MediatorLiveData<EditionPhoneVerificationModel?> = AppCommunicator.mediateLiveData(editionRepo.getFormGetResponse()) { resource ->
        EditionPhoneVerificationModel.toPhoneVerificationModel(resource?.data?.phoneVerificationModel)
    }

    /**
     * Built only when the post data names a verification type; the country ID is passed as a
     * string (for example 91 becomes "91"), title and subtitle are wrapped in TextData, and the
     * remaining slots are null.
     */
    val postVerification: MediatorLiveData<EditionPhoneVerificationModel?> = AppCommunicator.mediateLiveData(editionRepo.getFormPostResponse()) { resource ->
        resource?.data?.takeIf { it.verificationType != null }?.let {
            EditionPhoneVerificationModel(null, it.phoneNumber, it.countryID?.toString(), null, TextData(it.title), TextData(it.subTitle), null, null, null, null)
        }
    }

    /**
     * Not tied to the repository; both are set directly by whoever holds this view model.
     */
    val toastMessage = MutableLiveData<String>()
    val formEvent = MutableLiveData<EditionFormValidationModel>()
    // The next action of a successful post; loading, errors and empty data give null.
    val postMessage = AppCommunicator.mediateLiveData(editionRepo.getFormPostResponse()) { resource ->
        if (resource?.status == Resource.Status.SUCCESS) resource.data?.nextAction else null
    }
}
