package com.zomato.library.editiontsp.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionPostDataHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Redeem page state. The page fetch gives the form rows (redeemPageData), its submit button
 * (headerData), its footer text (rewardsData) and the page overlay; validateUserDetails checks the shown rows and either posts
 * them or hands the first invalid position to the page (postData). The post result gives the
 * success flag (toastData), an alert (alertData), a toast text (buttonData) and the post overlay
 * (postResponseData).
 */
open class EditionRedeemSheetViewModel(val repository: RedeemRepository) : ViewModel() {

    private val postDataHelper = EditionPostDataHelper()

    /** The rows last shown; the form views edit these items in place. */
    private var currentItems: List<UniversalRvData>? = null

    val redeemPageData: LiveData<List<UniversalRvData>?> = repository.pageResponseLD.map {
        if (it.status != Resource.Status.SUCCESS) return@map null
        EditionSnippetMapper2().mapSnippets(it.data?.items).also { items -> currentItems = items }
    }

    val overlayData: LiveData<NitroOverlayData?> = repository.pageResponseLD.map {
        when (it.status) {
            Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
            Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(
                it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                "",
                repository::fetchRedeemPage
            )
            else -> null
        }
    }

    val headerData: LiveData<ButtonData?> = repository.pageResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.submitButtonData else null
    }

    /** The page's footer text (shown under the sheet's list). */
    val rewardsData: LiveData<TextData?> = repository.pageResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.submitFooterData else null
    }

    val postData = MutableLiveData<EditionFormValidationModel?>()

    val alertData: LiveData<EditionAlertDialogData?> = repository.postResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.alertDialog else null
    }

    val postResponseData: LiveData<NitroOverlayData?> = repository.postResponseLD.map {
        EditionTSPHelper.createLoadingOverlayData(it.status == Resource.Status.LOADING)
    }

    /** Text to toast: the message of a failed post that brings no alert. */
    val buttonData: LiveData<String?> = repository.postResponseLD.map {
        when (it.status) {
            Resource.Status.ERROR -> it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
            Resource.Status.SUCCESS -> it.data?.takeIf { data -> data.status != "success" && data.alertDialog == null }?.message
            else -> null
        }
    }

    /** True once a post succeeded. */
    val toastData: LiveData<Boolean?> = repository.postResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.status == "success" else null
    }

    fun validateUserDetails() {
        val model = postDataHelper.preparePostData(currentItems ?: return)
        val values = model.hashMapValues
        if (values != null) {
            repository.postRedeem(postDataHelper.convertHashMapToPostBody(values))
        } else if (model.position != null) {
            postData.value = model
        }
    }

    /**
     * The sheet's redeem tap. The selected row is one of the shown rows, whose checked state the
     * form post already carries, so the tap validates and posts the form.
     */
    fun onRedeemClicked(selectedItem: UniversalRvData?) {
        validateUserDetails()
    }

    companion object {
        /** Read by the lifted result mappers (androidx camera l0/b) before they map; its value is not used. */
        const val UNSET_STATE = 0

        /** Read the same way by the lifted HeaderDataMapper; its value is not used. */
        const val DEFAULT_VALUE = 0
    }

    object Factory {
        class RepositoryViewModelFactory(private val repository: RedeemRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionRedeemSheetViewModel(repository) as T
            }
        }
    }
}
