/*
 * Bare RecyclerView holder for wallet list rows that wraps the given item view. toString defers to
 * the base class.
 */
package payments.zomato.paymentkit.wallets.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WalletViewHolder extends RecyclerView.ViewHolder {

    public WalletViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
