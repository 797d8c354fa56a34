package com.zomato.ui.android.nitro.header.mvvm.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

/**
 * Plain holder, not a RecyclerView.ViewHolder; it wraps an inflated section header.
 */
public final class SectionHeaderViewHolder {
    public ZButton actionButton;
    public NitroZSeparator separatorView;
    public ZTextView subtitleView;
    public ZTextView titleView;

    public SectionHeaderViewHolder(View view) {
        this(view, null);
    }

    public SectionHeaderViewHolder(View view, View.OnClickListener onClickListener) {
        this.titleView = (ZTextView) view.findViewById(R.id.section_title);
        this.subtitleView = (ZTextView) view.findViewById(R.id.section_subtitle);
        this.actionButton = (ZButton) view.findViewById(R.id.header_action);
        this.separatorView = (NitroZSeparator) view.findViewById(R.id.section_subtitle_separator);
        // The separator is hidden at construction, and bind never shows it again.
        this.separatorView.setVisibility(View.GONE);
        if (onClickListener != null) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    public final void bind(String title, String subtitle) {
        // An empty or null title hides the view. The non-empty branch shows
        // the view and sets the text.
        if (TextUtils.isEmpty(title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title);
        }
        if (TextUtils.isEmpty(subtitle)) {
            // Both states are set so a reused view matches
            // the new subtitle.
            this.subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setVisibility(View.VISIBLE);
            this.subtitleView.setText(subtitle);
        }
        if (TextUtils.isEmpty("")) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            this.actionButton.setVisibility(View.VISIBLE);
            this.actionButton.setText("");
        }
    }

    /** Shows the title and subtitle, the same as bind. */
    public final void setTitleAndSubtitle(String title, String subtitle) {
        bind(title, subtitle);
    }

    /** Shows the title and subtitle, the same as bind. */
    public final void setTitles(String title, String subtitle) {
        bind(title, subtitle);
    }

    /** Shows the title and subtitle, the same as bind. */
    public final void setHeader(String title, String subtitle) {
        bind(title, subtitle);
    }
}
