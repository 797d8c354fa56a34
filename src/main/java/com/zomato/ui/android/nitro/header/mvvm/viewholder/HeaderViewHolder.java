/*
 * Holds the title, subtitle, action and separator views of a header row and fills them from a
 * HeaderRvData in bind. The subtitle and action are hidden when their text is empty, and the
 * separator when showDivider is false.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView sectionTitle, actionView, subtitle;
    public final View separator;

    public HeaderViewHolder(View view) {
        this(view, null);
    }

    /**
     * The click listener is set only on the action view, and only when it is non-null; the
     * one-argument constructor passes null, so its action view gets no listener here.
     */
    public HeaderViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.sectionTitle = (TextView) view.findViewById(R.id.section_title);
        this.subtitle = (TextView) view.findViewById(R.id.section_subtitle);
        this.actionView = (TextView) view.findViewById(R.id.header_action);
        this.separator = view.findViewById(R.id.section_subtitle_separator);
        if (onClickListener != null) {
            this.actionView.setOnClickListener(onClickListener);
        }
    }

    public final void bind(HeaderRvData headerRvData) {
        // A null data object leaves every view as it was, including state left over from an
        // earlier row.
        if (headerRvData != null) {
            this.sectionTitle.setText(headerRvData.title);
            if (TextUtils.isEmpty(headerRvData.subTitle)) {
                // Both branches set visibility because
                // recycled holders would otherwise keep the state of an earlier row.
                this.subtitle.setVisibility(View.GONE);
            } else {
                this.subtitle.setVisibility(View.VISIBLE);
                this.subtitle.setText(headerRvData.subTitle);
            }
            if (TextUtils.isEmpty(headerRvData.actionText)) {
                this.actionView.setVisibility(View.GONE);
            } else {
                this.actionView.setVisibility(View.VISIBLE);
                this.actionView.setText(headerRvData.actionText);
            }
            // The color is applied even while the action view is hidden, so a later row that shows
            // it already has the color.
            this.actionView.setTextColor(headerRvData.textColor);
            this.separator.setVisibility(headerRvData.showDivider ? View.VISIBLE : View.GONE);
        }
    }
}
