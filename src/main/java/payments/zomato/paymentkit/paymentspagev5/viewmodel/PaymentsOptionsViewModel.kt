/*
 * Defines the contract between the payments options screen and its view model. The screen sends
 * refreshes, activity results and clicks through the functions. It observes the LiveData
 * properties for the header, list items, loading state and one-off events such as navigation,
 * errors, toasts and finishing. Some properties are typed as MutableLiveData, so any code that
 * holds this interface can also post to them.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.models.Response.Popup
import java.io.Serializable

interface PaymentsOptionsViewModel {

    /**
     * The remove-wallet, remove-VPA and bank-status helpers call refreshPage(true) after the
     * server reports a status of success.
     */
    fun refreshPage(refreshPage: Boolean)
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun onActionItemClicked(actionItemData: ActionItemData?, isClicked: Boolean?)
    fun onPaymentSnippetType1Clicked(data: PaymentSnippetType1Data?)
    fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)

    val headerLD: LiveData<PaymentsNavigationHeaderData>

    val rvItemsLD: LiveData<List<UniversalRvData>>

    val isLoadingLD: LiveData<Boolean>

    val navigationLD: MutableLiveData<Popup>
    val startActivityForResult: MutableLiveData<Pair<Intent, Int>>
    /**
     * With a star-projected type, code holding this interface can read values but cannot set typed
     * ones.
     */
    val bottomButtonLD: MutableLiveData<*>
    val verifyCardLD: MutableLiveData<Pair<String, Serializable>>
    val errorLD: MutableLiveData<Bundle>
    val finishLD: MutableLiveData<PaymentSnippetType1Data>
    val progressLD: MutableLiveData<Pair<String, Serializable>>
    val dialogLD: MutableLiveData<*>
    val snackbarLD: MutableLiveData<*>

    val isButtonEnabledLD: LiveData<Boolean>
    val refreshLD: MutableLiveData<StickyHeader>
    val walletsLD: MutableLiveData<List<GetAllWalletsItem>>
    val resolveClickAction: LiveData<ActionItemData>

    val actionItemData: ActionItemData?

    val showToastLD: LiveData<String>?
    val rvScrollLD: MutableLiveData<Bundle>?
    val showProgressBarLD: LiveData<Bundle>?

}
