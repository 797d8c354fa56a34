package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.Response

class WalletCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<ZWalletWrapper.Container>() {
    override fun onFailure(call: Call<ZWalletWrapper.Container>?, e: Throwable?) {
        repository.walletLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ZWalletWrapper.Container>,
        response: Response<ZWalletWrapper.Container>
    ) {
        val container = response.body()

        // Success needs response.isSuccessful and a non-null walletContainers. A body without it is
        // reported as an error, not passed on as a success.
        if (response.isSuccessful && container?.walletWrapper?.walletContainers != null) {
            repository.walletLiveData.value = Resource.success(container)
        } else {
            onFailure(call, null)
        }
    }
}
