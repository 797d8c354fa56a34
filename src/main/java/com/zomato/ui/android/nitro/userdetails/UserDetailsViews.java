/*
 * Caches the views of a user-details row and fills them from UserDetailsRvData. The constructor
 * looks up each view once and wires the optional click listener to the action button. bind can
 * then be called repeatedly on the same instance, as happens when a row is reused.
 */
package com.zomato.ui.android.nitro.userdetails;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class UserDetailsViews {
    public ZTextButton actionButton;
    public View.OnClickListener clickListener;
    public NitroTextView descriptionView;
    public IconFont iconView;
    public NitroTextView textView;
    public NitroTextView titleView;

    /**
     * With a null listener, the action button is still found and stored but gets no listener here.
     */
    public UserDetailsViews(View rootView, View.OnClickListener onClickListener) {
        this.titleView = rootView.findViewById(R.id.user_details_title);
        this.iconView = (IconFont) rootView.findViewById(R.id.icon_font_left);
        this.textView = rootView.findViewById(R.id.user_details_text);
        this.descriptionView = rootView.findViewById(R.id.user_details_description);
        this.actionButton = rootView.findViewById(R.id.text_button_right_action);
        rootView.findViewById(R.id.container_address);
        this.clickListener = onClickListener;
        if (onClickListener != null) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * The data must be non-null. Each text view
     * is hidden when its string is null or empty, so a reused row never shows stale text.
     */
    public final void bind(UserDetailsRvData userDetailsRvData) {
        if (TextUtils.isEmpty(userDetailsRvData.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(userDetailsRvData.title);
        }
        if (TextUtils.isEmpty(userDetailsRvData.text)) {
            this.textView.setVisibility(View.GONE);
        } else {
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(userDetailsRvData.text);
        }
        if (TextUtils.isEmpty(userDetailsRvData.description)) {
            this.descriptionView.setVisibility(View.GONE);
        } else {
            this.descriptionView.setVisibility(View.VISIBLE);
            this.descriptionView.setText(userDetailsRvData.description);
        }
        // Shows a green tick icon when requested, and the early return skips the hide below.
        // Otherwise the icon is hidden, so a reused row drops a tick left from earlier data.
        if (userDetailsRvData.showTickIcon) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setText(ResourceHelper.getString(R.string.iconfont_tick_in_circle_fill_thick));
            this.iconView.setTextColor(ResourceHelper.getColor(R.color.z_color_green));
            return;
        }
        this.iconView.setVisibility(View.GONE);
    }
}
