/*
 * Binds one refund row of a RecyclerView: the constructor looks up the title, subtitle, on-card
 * subtitle and on-card button views once and keeps the listener passed in. Callers then fill the
 * text views through setTextOrHide, so rows with no text leave no gap.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class RefundViewHolder extends RecyclerView.ViewHolder {
  public NitroTextView titleText;
  public NitroTextView subtitleText;
  public NitroTextView onCardSubtitle;
  public ZTextButton onCardButton;
  public RefundActionListener listener;

  public interface RefundActionListener {}

  public RefundViewHolder(View view, RefundActionListener listener) {
    super(view);
    this.titleText = (NitroTextView) view.findViewById(R.id.refund_title);
    this.subtitleText = (NitroTextView) view.findViewById(R.id.refund_subtitle);
    this.onCardSubtitle = (NitroTextView) view.findViewById(R.id.refund_on_card_subtitle);
    this.onCardButton = (ZTextButton) view.findViewById(R.id.refund_on_card_button);
    this.listener = listener;
  }

  /**
   * A null or empty string sets GONE, so the view takes no space. Otherwise the text is set and
   * VISIBLE is set again, which is needed when a recycled row was hidden for an earlier item.
   */
  public final void setTextOrHide(TextView view, String text) {
    if (TextUtils.isEmpty(text)) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(text);
      view.setVisibility(View.VISIBLE);
    }
  }
}
