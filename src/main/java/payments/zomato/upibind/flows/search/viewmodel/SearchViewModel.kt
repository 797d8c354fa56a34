package payments.zomato.upibind.flows.search.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank

/**
 * Holds search screen state; each public field is the same instance as its private backing field,
 * so anyone holding it can also write to it.
 */
class SearchViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableVisibility = MutableLiveData<Boolean>()
    val visibility: MutableLiveData<Boolean> = mutableVisibility

    /**
     * A MediatorLiveData, so other LiveData sources can be added to feed the search list.
     */
    private val mutableSearchItems = MediatorLiveData<List<UniversalRvData>>()
    val searchItems: MediatorLiveData<List<UniversalRvData>> = mutableSearchItems

    val banks = MutableLiveData<List<Bank>>()

    /** Every bank's snippet, in bank order; the search list shows these until a query filters them. */
    val bankItems = MutableLiveData<List<UniversalRvData>>()

    init {
        mutableSearchItems.addSource(bankItems) { mutableSearchItems.value = it }
    }

    /**
     * Shows the banks whose title contains the query, ignoring case. A null or blank query shows
     * every bank again.
     */
    fun filterBanks(query: String?) {
        val items = banks.value?.mapNotNull { it.otherBankData } ?: return
        mutableSearchItems.value = if (query.isNullOrBlank()) {
            items
        } else {
            items.filter { it.titleData?.text?.contains(query.trim(), ignoreCase = true) == true }
        }
    }
}
