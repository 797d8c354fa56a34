/*
 * Holds a two-text row and binds a key/value pair into it, hiding each text view whose string is
 * empty so that a row with only a key, only a value, or neither collapses instead of leaving blank
 * space.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class KeyValueViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView keyText;
    public NitroTextView valueText;

    public KeyValueViewHolder(View view) {
        super(view);
        this.keyText = (NitroTextView) view.findViewById(R.id.key_text);
        this.valueText = (NitroTextView) view.findViewById(R.id.value_text);
    }

    /**
     * A null pair hides both views; otherwise key and value are handled independently, e.g. key
     * "Payment" with an empty value shows just the key, and the early returns skip the fallback
     * hiding at the end.
     */
    public final void bind(KeyValueStringPairData keyValueStringPairData) {
        if (keyValueStringPairData != null) {
            if (TextUtils.isEmpty(keyValueStringPairData.getKeyText())) {
                this.keyText.setVisibility(View.GONE);
            } else {
                this.keyText.setText(keyValueStringPairData.getKeyText());
                this.keyText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(keyValueStringPairData.getValueText())) {
                this.valueText.setVisibility(View.GONE);
                return;
            } else {
                this.valueText.setText(keyValueStringPairData.getValueText());
                this.valueText.setVisibility(View.VISIBLE);
                return;
            }
        }
        this.keyText.setVisibility(View.GONE);
        this.valueText.setVisibility(View.GONE);
    }
}
