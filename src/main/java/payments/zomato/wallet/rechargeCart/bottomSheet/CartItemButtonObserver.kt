/*
 * Observes LiveData values for the cart bottom sheet and acts according to the mode fixed at
 * construction. In one mode it sets new right buttons on matching snippet items in the fragment's
 * adapter and refreshes each changed row. In the other it shows a short toast, but only while the
 * fragment is attached to a live activity.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data

// mode 0 updates the right buttons of the listed items, any other mode shows a toast
class CartItemButtonObserver(val fragment: ZWalletCartBottomSheetFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // Each pair holds an item id first and the new ButtonData, possibly null, second;
                // a pair whose id matches no item is skipped.
                val buttonList = data as List<Pair<*, *>>

                buttonList.forEach {
                    // Only the first item with a matching id is updated, so a duplicate id leaves
                    // later items untouched.
                    val index = fragment.adapter.items.indexOfFirst { obj -> obj is V2ImageTextSnippetType66Data && obj.id == it.first }
                    if (index != -1) {
                        val itemData = fragment.adapter.getItem(index) as? V2ImageTextSnippetType66Data
                        itemData?.let { data ->
                            data.rightButton = it.second as ButtonData?
                        }
                        fragment.adapter.notifyItemChanged(index)
                    }
                }
            }
            else -> {
                val toastMessage = data as String?

                if (!fragment.isAdded || fragment.activity == null ||
                    fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
                    // No toast is shown once the fragment is detached or its activity is finishing
                    // or destroyed.
                    return
                }

                Toast.makeText(fragment.context, toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
