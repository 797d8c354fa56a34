/*
 * Radio option for the owner question, carrying a label and a numeric value that
 * ManagerSelectionListener reads: 0 for not the manager, 1 for the manager. The checked flag is
 * held locally; there is no subtitle, image or expansion.
 */
package com.application.zomato.activities.addplace;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public final class ManagerOption implements ZCheckLabel.CheckLabelItem {

    public String label;
    public Integer value;

    public ManagerOption(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public boolean checked;

    @Override
    public final CharSequence getTitle() {
        return label;
    }

    @Override
    public final CharSequence getSubtitle() {
        return null;
    }

    @Override
    public final String getImageUrl() {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    @Override
    public final boolean isExpandable() {
        return false;
    }

}
