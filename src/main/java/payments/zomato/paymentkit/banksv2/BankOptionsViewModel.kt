/*
 * Drives the bank picker screen. fetchData publishes loading, then sends a form request whose
 * payment_method_type follows bankType, and the callback publishes the result on the holder. A
 * MediatorLiveData turns each result into view items through the mapper and derives loading and
 * empty flags from it. selectBank publishes the tapped bank with a scenario string. Each alias
 * field is the same LiveData instance as the field it mirrors.
 */
package payments.zomato.paymentkit.banksv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItemMapper
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader

class BankOptionsViewModel(val bankType: BankTypes, app: Application): AndroidViewModel(app){

    internal val itemBuilder = BankViewItemMapper(bankType, app.resources)

    private val repository = BankOptionsLiveDataHolder()
    internal val bankListData = repository.observableResult
    internal val bankListSource = MediatorLiveData<List<BankViewItem>>()
    val bankList = bankListSource
    val bankSelection = MutableLiveData<BankSelection>()
    val selectedBank = bankSelection
    val loadingState = MutableLiveData<Boolean>()
    @JvmField val loadingStateAlias = loadingState
    val emptyState = MutableLiveData<Boolean>()
    @JvmField val emptyStateAlias = emptyState

    init {
        // Maps every fetch result to the list items shown on screen
        bankListSource.addSource(bankListData) { resource ->
            loadingState.value = resource.status == Resource.Status.LOADING
            // If the resource has no data or no response, items is empty. For example, a LOADING
            // result then gives loadingState true and emptyState false, and a finished result
            // without a response gives emptyState true.
            val items = resource.data?.response?.let { itemBuilder.buildItems(it) } ?: emptyList<BankViewItem>()
            emptyState.value = resource.status != Resource.Status.LOADING && items.isEmpty()
            bankListSource.value = items
        }
    }

    fun selectBank(bank: ZBank) {
        // The when is used as a value without else, so each new BankTypes constant needs its own
        // scenario here.
        val bankTransferScenario = when(bankType) {
            BankTypes.NETBANKING -> {
                BankSelection(bank, "saved_bank")
            }
            BankTypes.BANK_TRANSFER -> {
                BankSelection(bank, "bank_transfer")
            }
        }
        bankSelection.value = bankTransferScenario
    }

    fun fetchData() {
        val bodyBuilder = FormBody.Builder()

        when(bankType) {
            BankTypes.NETBANKING -> bodyBuilder.addNonBlankHeader("payment_method_type", "netbanking")
            BankTypes.BANK_TRANSFER -> bodyBuilder.addNonBlankHeader("payment_method_type", "bank_transfer")
        }

        val body = bodyBuilder.build()
        // Loading is published before the request is enqueued, so the mediator shows the loader
        // until the callback replaces it.
        repository.result.value = Resource.loading()
        PaymentSdkState.paymentService.getBanks(body).enqueue(BankOptionsCallback(repository))
    }
}
