/*
 * Turns the add-wallet network reply into a Resource on the repository's addWalletLiveData, which
 * observers then see as either success with the add-wallet response or an error.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

class AddWalletCallback(
    private val repository: CreditLineWalletRepository
) : NetworkCallback<GsonGenericAddWalletResponseContainer>() {

    override fun onFailure(call: Call<GsonGenericAddWalletResponseContainer>, t: Throwable?) {
        repository.addWalletLiveData.value = Resource.error()
    }

    override fun onResponse(call: Call<GsonGenericAddWalletResponseContainer>, response: Response<GsonGenericAddWalletResponseContainer>) {
        val addWalletResponse = response.body()?.addWalletResponse
        // A transport failure, an unsuccessful HTTP code or a body without addWalletResponse all
        // go to onFailure, which sets an error with no message.
        if (response.raw().isSuccessful && addWalletResponse != null) {
            // Success needs both the status "success" and a non-null wallet; otherwise the
            // server's message is passed into the error.
            if (addWalletResponse.status == "success" && addWalletResponse.getzWallet() != null) {
                repository.addWalletLiveData.value = Resource.success(addWalletResponse)
            } else {
                repository.addWalletLiveData.value = Resource.error(addWalletResponse.message)
            }
        } else {
            onFailure(call, null)
        }
    }

}
