/*
 * RecyclerView view holder that only keeps the row view it was built with as rootView.
 */
package payments.zomato.paymentkit.wallets.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WalletViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object {}
}
