/*
 * Lets an item report its checked flag and have it set from outside.
 */
package com.zomato.ui.android.viewInterface;

public interface CheckableItem {
    boolean isChecked();

    void setChecked(boolean checked);
}
