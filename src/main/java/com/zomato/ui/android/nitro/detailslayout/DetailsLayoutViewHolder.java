/*
 * A view holder that looks up the details layout's title, left icon, body, description, right
 * action, error text and button views once, when it is constructed. It also stores both click
 * listeners it receives. Only the first listener is attached here, and only to the whole row. The
 * second listener is only kept in a field.
 */
package com.zomato.ui.android.nitro.detailslayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class DetailsLayoutViewHolder extends RecyclerView.ViewHolder {
    public ZTextButton button;
    public NitroTextView bodyText;
    public NitroTextView descriptionText;
    public NitroTextView errorText;
    public IconFont leftIcon;
    public View.OnClickListener listener;
    public View.OnClickListener secondaryListener;
    public ZTextButton rightAction;
    public NitroTextView titleText;
    public View rootView;

    public DetailsLayoutViewHolder(View view, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        super(view);
        this.rootView = view;
        this.titleText = (NitroTextView) view.findViewById(R.id.text_view_title);
        this.leftIcon = (IconFont) view.findViewById(R.id.icon_font_left);
        this.bodyText = (NitroTextView) view.findViewById(R.id.text_view_text);
        this.descriptionText = (NitroTextView) view.findViewById(R.id.description_text);
        this.rightAction = (ZTextButton) view.findViewById(R.id.text_button_right_action);
        view.findViewById(R.id.container_address);
        this.errorText = (NitroTextView) view.findViewById(R.id.error_text);
        this.button = (ZTextButton) view.findViewById(R.id.button);
        this.listener = onClickListener;
        this.secondaryListener = onClickListener2;
        // A null primary listener leaves the row without a click handler from this constructor.
        if (onClickListener != null) {
            this.rootView.setOnClickListener(onClickListener);
        }
    }
}
