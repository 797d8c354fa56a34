/*
 * Caches the date, description, amount and separator views of one transaction row, and adds a
 * helper that shows a text view only when it has text.
 */
package payments.zomato.paymentkit.wallets.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public ZTextView amountView;
    public ZTextView dateView;
    public ZTextView descriptionView;
    public ZSeparator separator;

    public TransactionViewHolder(View view) {
        super(view);
        dateView = (ZTextView) view.findViewById(R.id.renameddate_textview);
        descriptionView = (ZTextView) view.findViewById(R.id.renameddescription);
        amountView = (ZTextView) view.findViewById(R.id.renamedamount);
        separator = (ZSeparator) view.findViewById(R.id.renamedwallet_history_separator);
    }

    /**
     * Null or empty text hides the view as GONE so it takes no space; any other text is set and
     * the view made visible again, which undoes a hide left from the row's earlier use.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }
}
