/*
 * Creates one ZWalletAutoPayCancelSnippet per view holder for ZWalletAutoPayCancelSnippetData rows
 * and hands every snippet the same interaction, so all button taps reach one handler.
 */
package payments.zomato.wallet.autopay

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZWalletAutoPayCancelSnippetViewRenderer(private val interaction: ZWalletAutoPayCancelSnippet.Interaction, viewType: Int = 1) : ViewWidthRenderer<ZWalletAutoPayCancelSnippetData>(ZWalletAutoPayCancelSnippetData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZWalletAutoPayCancelSnippetData> {
        // The snippet is passed twice, as the holder's view and as the DataSetter that receives
        // bound data.
        val snippet = ZWalletAutoPayCancelSnippet(parent.context, null, 0, interaction)
        return BaseDataViewHolder(snippet, snippet)
    }
}
