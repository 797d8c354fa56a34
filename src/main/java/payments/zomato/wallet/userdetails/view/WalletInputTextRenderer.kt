/*
 * Adapts wallet user-detail input items to a scalable renderer. It inflates the input text layout
 * into a WalletInputTextViewHolder and hands it the optional action listener. A partial rebind
 * carrying an EmptyPlaceholder payload re-runs validation on the holder's last bound data, using
 * that data's current text, without a full rebind.
 */
package payments.zomato.wallet.userdetails.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData

class WalletInputTextRenderer(
    val listener: WalletInputTextViewHolder.ActionListener? = null
) : ScalableViewRenderer<ZInputTypeZWalletUserDetailsData, WalletInputTextViewHolder>(
    ZInputTypeZWalletUserDetailsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): WalletInputTextViewHolder {
        return WalletInputTextViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text_type_1, parent, false),
            listener
        )
    }

    override fun bindView(
        item: ZInputTypeZWalletUserDetailsData,
        holder: WalletInputTextViewHolder?
    ) {
        super.bindView(item, holder)
        // Null focused and skipFocus make focus follow the item's isSelected flag inside bindData.
        holder?.bindData(item, null, null)
    }

    override fun rebindView(
        item: ZInputTypeZWalletUserDetailsData,
        holder: WalletInputTextViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        payloads.forEach {
            when(it) {
                is EmptyPlaceholder -> {
                    holder?.apply {
                        // currentData is set only by bindData, so a holder that was never bound
                        // skips validation.
                        currentData?.let {
                            validate(it, it.text ?: "")
                        }
                    }
                }
            }
        }
    }
}
