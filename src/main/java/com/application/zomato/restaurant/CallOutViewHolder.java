/*
 * Binds a CallOutData onto a call-out card made of a title, a description, a footer and one
 * button, whose views are all looked up once in the constructor. bind makes the card visible and
 * resets the text colors. It then shows or hides each text by whether it has content, and styles
 * the button and picks its click listener from buttonType.
 */
package com.application.zomato.restaurant;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class CallOutViewHolder {
    public TextView titleView;
    public TextView descriptionView;
    public TextView footerView;
    public ZUKButton button;
    public View rootView;

    public CallOutViewHolder(View itemView) {
        this.rootView = itemView;
        titleView = (TextView) itemView.findViewById(R.id.tv_title_call_out);
        descriptionView = (TextView) itemView.findViewById(R.id.tv_description_call_out);
        button = (ZUKButton) itemView.findViewById(R.id.bt_call_out);
        footerView = (TextView) itemView.findViewById(R.id.tv_footer_call_out);
    }

    public final void bind(CallOutData callOutData) {
        setVisible(true);
        titleView.setTextColor(ResourceHelper.getColor(R.color.color_black));
        // A title that Strings.isBlank rejects hides the view; otherwise the trimmed text is
        // shown.
        if (!Strings.isBlank(callOutData.title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(callOutData.title.trim());
        } else {
            titleView.setVisibility(View.GONE);
        }
        descriptionView.setTextColor(ResourceHelper.getColor(R.color.color_text_grey));
        if (!Strings.isBlank(callOutData.description)) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(callOutData.description.trim());
        } else {
            descriptionView.setVisibility(View.GONE);
        }
        // The footer uses TextUtils.isEmpty instead, so null or "" hides it, while a
        // whitespace-only footer stays visible and shows as empty after trim.
        if (TextUtils.isEmpty(callOutData.footerText)) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText(callOutData.footerText.trim());
        }
        // Only 1011 and 2011 restyle the button; any other type leaves the text, colors and
        // listener set by an earlier bind or by the layout.
        if (callOutData.buttonType == 1011) {
            button.setButtonColor(ResourceHelper.getColor(R.color.sushi_color_light_red));
            button.setButtonPrimaryText(callOutData.buttonText);
            // Clearing the sub-text keeps the sub-text of an earlier 2011 bind from showing on
            // this red button.
            button.setButtonSubText("");
            button.setOnClickListener(new CallOutPrimaryClickListener(callOutData));
        } else if (callOutData.buttonType == 2011) {
            // Type 2011 ignores buttonText and always shows the book-table string, with the
            // instant-reserve sub-text only when instantBooking is true.
            button.setButtonPrimaryText(ResourceHelper.getString(R.string.book_table));
            button.setGradientColor(1);
            button.setOnClickListener(new CallOutSecondaryClickListener(callOutData));
            if (callOutData.instantBooking) {
                button.setButtonSubText(ResourceHelper.getString(R.string.reserve_instant));
            } else {
                button.setButtonSubText("");
            }
        }
    }

    public final void setVisible(boolean visible) {
        int visibility;
        View view;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            // GONE, not INVISIBLE, so a hidden card takes no layout space.
            visibility = View.GONE;
        }
        view = rootView;
        view.setVisibility(visibility);
    }

    /**
     * Plain holder for one call-out; bind uses buttonType to pick the button style, and
     * clickListener receives the button's taps.
     */
    public static final class CallOutData {
        public String title;
        public String description;
        public String buttonText;
        public String footerText;
        public boolean instantBooking;
        public View.OnClickListener clickListener;
        public int buttonType;

        public CallOutData(String title, String description,
                           String buttonText, String footerText, boolean instantBooking, View.OnClickListener clickListener, int buttonType, int index) {
            this.title = title;
            this.description = description;
            this.buttonText = buttonText;
            this.clickListener = clickListener;
            this.buttonType = buttonType;
            this.instantBooking = instantBooking;
            this.footerText = footerText;
        }
    }
}
