package com.zomato.library.editiontsp.cardsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

/**
 * Card settings form state. hashmapForm holds each field's current value by id (the submit body);
 * the values the page opened with are kept apart, so the form can tell whether anything changed.
 */
class EditionCardSettingsViewModel(val repository: EditionCardSettingsRepository) : ViewModel() {

    val hashmapForm = HashMap<String?, Any?>()

    private val defaultValues = HashMap<String?, Any?>()

    private var shouldForceApplyButton: Boolean? = null

    private var submitButtonData: ButtonData? = null

    private val overlayLD: LiveData<NitroOverlayData?> = repository.postResponseLD.map {
        when (it.status) {
            Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
            Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(
                it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                "",
                null
            )
            else -> null
        }
    }

    private val postResponseLD: LiveData<EditionGenericFormPostResponse?> = repository.postResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    fun getOverlayLD(): LiveData<NitroOverlayData?> = overlayLD

    fun getPostResponseLD(): LiveData<EditionGenericFormPostResponse?> = postResponseLD

    fun setShouldForceApplyButton(shouldForce: Boolean?) {
        shouldForceApplyButton = shouldForce
    }

    fun setSubmitButtonData(data: ButtonData?) {
        submitButtonData = data
    }

    /**
     * Records the starting value of every checkbox and slider field that has an id.
     */
    fun insertDefaultValuesToMap(list: List<UniversalRvData>) {
        list.forEach { item ->
            when (item) {
                is ZCheckBox3Data -> item.id?.let { defaultValues[it] = item.isChecked.toString() }
                is ZSliderSnippetType1Data -> item.id?.let { id ->
                    item.sliderData?.currentValue?.toString()?.let { defaultValues[id] = it }
                }
            }
        }
        hashmapForm.putAll(defaultValues)
    }

    /**
     * Stores [value] for the field [id], then tells whether the form still equals what the page
     * opened with (so applying would change nothing). A forced apply button never counts as
     * unchanged.
     */
    fun isFormUnchanged(id: String, value: String): Boolean {
        hashmapForm[id] = value
        if (shouldForceApplyButton == true) return false
        return hashmapForm == defaultValues
    }

    fun onSubmitButtonClicked() {
        repository.submitForm(hashmapForm)
    }

    companion object {
        class EditionCardSettingsViewModelFactory(private val repository: EditionCardSettingsRepository) :
            ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionCardSettingsViewModel(repository) as T
            }
        }
    }
}
