package payments.zomato.wallet.rechargeCart.view

import androidx.recyclerview.widget.RecyclerView

class ZWalletCartItemAnimator : androidx.recyclerview.widget.h() {
    /**
     * Returns true for every view holder, null included.
     */
    override fun f(viewHolder: RecyclerView.b0?): Boolean {
        return true
    }
}
