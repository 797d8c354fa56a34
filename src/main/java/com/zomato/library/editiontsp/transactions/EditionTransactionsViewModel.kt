package com.zomato.library.editiontsp.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Transactions page state. The first page fills summary (the whole list), footer and, when it has
 * no rows, emptyState; every later page goes to transactions and is appended. After each page the
 * response's paging fields are copied into requestModel, so the next fetch asks for the next page.
 */
class EditionTransactionsViewModel(val repository: TransactionRepository) : ViewModel() {

    val requestModel: EditionTransactionRequestModel
        get() = repository.requestModel

    /** True while a fetch is in flight. */
    var isLoading = false
        private set

    /** The last page said more transactions follow. */
    var isMoreAvailable = false
        private set

    private var isFirstPage = true

    val overlayData = MediatorLiveData<NitroOverlayData?>()
    val summary = MediatorLiveData<List<UniversalRvData>>()
    val emptyState = MediatorLiveData<NitroOverlayData?>()
    val footer = MediatorLiveData<ZEditionToolbarModel?>()
    val transactions = MediatorLiveData<List<UniversalRvData>>()

    init {
        overlayData.addSource(repository.responseLD) { onResponse(it) }
    }

    private fun onResponse(resource: Resource<EditionTransactionResponse>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                isLoading = true
                if (isFirstPage) overlayData.value = EditionTSPHelper.createLoadingOverlayData(true)
            }
            Resource.Status.ERROR -> {
                isLoading = false
                isMoreAvailable = false
                if (isFirstPage) {
                    overlayData.value = EditionTSPHelper.buildEditionErrorOverlayData(
                        resource.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                        "",
                        this::getTransactionDetails
                    )
                }
            }
            Resource.Status.SUCCESS -> {
                isLoading = false
                val response = resource.data ?: return
                val items = EditionSnippetMapper2().mapSnippets(response.items)
                requestModel.apply {
                    dateIdentifier = response.dateID
                    isMoreAvailable = response.isMoreAvailable
                    startSequence = response.startSequence
                    startDate = response.startDate
                    startFile = response.startFile
                    transactionType = response.transactionType
                }
                isMoreAvailable = response.isMoreAvailable == true
                if (isFirstPage) {
                    isFirstPage = false
                    overlayData.value = EditionTSPHelper.createLoadingOverlayData(false)
                    summary.value = items
                    footer.value = response.toolbarModel?.let { ZEditionToolbarModel.fromEditionToolbarModel(it) }
                    if (response.items.isNullOrEmpty()) {
                        emptyState.value = EditionTSPHelper.buildEditionErrorOverlayData(response.message ?: "", "", null)
                    }
                } else {
                    transactions.value = items
                }
            }
        }
    }

    /** Fetches the next page: the first one until a page has loaded, then the one requestModel points at. */
    fun getTransactionDetails() {
        repository.fetchTransactions()
    }

    companion object {
        /** Read by the lifted result mapper (androidx camera lifecycle b) before it maps; its value is not used. */
        const val DEFAULT_PAGE = 0

        class Factory(private val repository: TransactionRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionTransactionsViewModel(repository) as T
            }
        }
    }
}
