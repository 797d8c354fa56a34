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
        this.separatorView.setVisibility(8);
        if (onClickListener != null) {
            this.actionButton.setOnClickListener(onClickListener);
        }
    }

    public final void bind(String title, String subtitle) {
        // An empty or null title hides the view (8 is View.GONE). The non-empty branch shows
        // the view (0 is View.VISIBLE) and sets the text.
        if (TextUtils.isEmpty(title)) {
            this.titleView.setVisibility(8);
        } else {
            this.titleView.setVisibility(0);
            this.titleView.setText(title);
        }
        if (TextUtils.isEmpty(subtitle)) {
            // 8 is View.GONE and 0 is View.VISIBLE. Both states are set so a reused view matches
            // the new subtitle.
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setVisibility(0);
            this.subtitleView.setText(subtitle);
        }
        if (TextUtils.isEmpty("")) {
            this.actionButton.setVisibility(8);
        } else {
            this.actionButton.setVisibility(0);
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
