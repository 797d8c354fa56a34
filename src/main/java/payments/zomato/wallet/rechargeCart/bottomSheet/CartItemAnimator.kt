package payments.zomato.wallet.rechargeCart.bottomSheet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h

class CartItemAnimator : h() {
    /**
     * f returns true for every view holder.
     */
    override fun f(viewHolder: RecyclerView.b0): Boolean {
        return true
    }
}
