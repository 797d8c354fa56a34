/*
 * Supplies CartInputView rows for ZWalletCartInputDataContainer items in a recycler list.
 * UpdateInputText payloads are applied as a partial rebind that only replaces the amount and its
 * displayed text.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer

class CartInputRenderer(val cartInteraction: CartInputView.CartInteraction?) :
    ViewWidthRenderer<ZWalletCartInputDataContainer>(
        ZWalletCartInputDataContainer::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletCartInputDataContainer> {
        val cartInputView = CartInputView(context = parent.context, interaction = cartInteraction)
        // The same CartInputView is passed for both arguments, since it is the item view and also
        // the DataSetter that receives bound data.
        return BaseDataViewHolder(cartInputView, cartInputView)
    }

    override fun rebindView(
        item: ZWalletCartInputDataContainer,
        holder: BaseDataViewHolder<ZWalletCartInputDataContainer>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? CartInputView)?.let { cartInputView ->
            payloads.forEach { payload ->
                when (payload) {
                    is UpdateInputText -> {
                        val amount = payload.value
                        // The amount and then its formatted text are written into the shared input
                        // data before bindInputType copies that text into the field and moves the
                        // cursor to its end; other payload types are ignored.
                        cartInputView.inputData?.inputTypeData?.amount = amount

                        cartInputView.inputData?.inputTypeData?.text = ZWalletUtil.formatAmount(amount, cartInputView.inputData?.inputTypeData?.prefix)
                        cartInputView.inputData?.inputTypeData?.let {
                            cartInputView.inputHolder.bindInputType(
                                data = it
                            )
                        }

                    }
                    else -> {}
                }
            }
        }
    }
}
