package payments.zomato.wallet.rechargeCart.domainComponents

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider
import payments.zomato.wallet.rechargeCart.view.CartInputView

/**
 * Contract for the cart screen's view model. It is its own coroutine scope and takes cart input,
 * snippet and checkbox callbacks directly.
 */
interface ZWalletCartVM : PaymentLiveDataProvider, CartInputView.CartInteraction, CoroutineScope, ImageTextSnippetV2Type66.Interaction, ZCheckBoxType3Snippet.CheckBoxInteraction {

    fun setPostbackParams(params: String)
    fun getPostbackParams(): String

    fun clearState()

    /**
     * Each concrete cart supplies its own id. The recharge cart returns 3.
     */
    val flowType: Int

    fun getToggleCartButtonContainer(): MutableLiveData<Boolean>

    fun getStartPlaceOrderProgress(): SingleEventLiveData<DineActionProgressData>
    fun getTitleLD(): MutableLiveData<TextData?>
    fun getRvItemsLD(): MutableLiveData<List<UniversalRvData>?>
    fun getProgressLD(): MutableLiveData<*>
    fun setProgressVisible(value: Boolean)
    fun getSnackbarLD(): MutableLiveData<*>
    fun getAmountLD(): MutableLiveData<*>
    fun getPlaceOrderLD(): MutableLiveData<*>
    fun getDismissLD(): MutableLiveData<*>
    fun getShowToastLD(): SingleEventLiveData<String>
    fun getButtonActionLD(): MutableLiveData<ActionItemData?>
    fun getPaymentStatusLD(): MutableLiveData<*>
    fun getCheckoutLD(): MutableLiveData<*>
    fun getPaymentInProgressLD(): MediatorLiveData<ZTextData?>
    fun getPaymentMethodLD(): MutableLiveData<*>
    fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData?>
    fun getNitroOverlayLD(): MutableLiveData<NitroOverlayData>
    fun getTooltipLD(): LiveData<TooltipActionData?>
    /**
     * Each event pairs an intent with its request code. The result comes back through
     * handleActivityResult under that same code.
     */
    fun getStartActivityForResult(): SingleEventLiveData<Pair<Intent, Int>>

    /**
     * Receives results that the host activity forwards through the cart fragment.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun retryPayment()
}
