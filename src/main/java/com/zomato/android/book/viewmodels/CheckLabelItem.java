/*
 * A mutable option model that ZCheckLabel reads through its CheckLabelItem interface. The getters
 * never hand back a null title or subtitle. Besides the title, only checked and expandChecked are
 * read by these methods.
 */
package com.zomato.android.book.viewmodels;

import android.text.TextUtils;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckLabelItem implements ZCheckLabel.CheckLabelItem {
    public CharSequence title;
    public boolean checked;
    public Integer id;
    public boolean selected;
    public boolean expandChecked = false;
    /**
     * Whether the option can be chosen; dining options start enabled.
     */
    public boolean enabled;

    @Override
    public final boolean isExpandable() {
        return this.expandChecked;
    }

    @Override
    public final String getImageUrl() {
        return null;
    }

    @Override
    public final CharSequence getSubtitle() {
        // TextUtils.isEmpty(null) is true, so the subtitle is always the empty string.
        return !TextUtils.isEmpty(null) ? null : "";
    }

    @Override
    public final CharSequence getTitle() {
        CharSequence charSequence = "";
        // A null or empty title shows as "".
        return !TextUtils.isEmpty(this.title) ? this.title : charSequence;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
