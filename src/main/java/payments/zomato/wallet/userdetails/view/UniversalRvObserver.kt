/*
 * Updates the fragment's list adapter from LiveData picked by t. When t is 0 all items are
 * replaced, with a null list treated as empty, and any other t refreshes only the document and
 * input rows.
 */
package payments.zomato.wallet.userdetails.view

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData

class UniversalRvObserver(val fragment: ZWalletUserDetailsFragment, val t:Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(t) {
            0 -> {
                val list = value as List<UniversalRvData>?
                fragment.adapter?.replaceItems(list?: emptyList())
            }
            else -> {
                // Refresh the document and input rows with a payload
                val adapter = fragment.adapter
                adapter?.items?.forEachIndexed { index, _ ->
                    val item = adapter.getItem(index)
                    if(item is ZWalletUserDetailsDocumentViewData || item is ZInputTypeZWalletUserDetailsData) {
                        // Sending a payload makes RecyclerView hand it to the bound holder in its
                        // payload list, so these rows can update in place.
                        adapter.notifyItemChanged(index, EmptyPlaceholder())
                    }
                }
            }
        }

    }
}
