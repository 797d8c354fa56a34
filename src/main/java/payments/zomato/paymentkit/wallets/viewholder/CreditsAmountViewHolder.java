/*
 * Caches the amount text view of one RecyclerView row, found once at construction so binding code
 * can set it without a fresh lookup.
 */
package payments.zomato.paymentkit.wallets.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CreditsAmountViewHolder extends RecyclerView.ViewHolder {
    public ZTextView amountView;

    public CreditsAmountViewHolder(View view) {
        super(view);
        amountView = (ZTextView) view.findViewById(R.id.renamedcredits_amount);
    }
}
