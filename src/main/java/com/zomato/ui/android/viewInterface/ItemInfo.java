/*
 * Describes a displayed item: its text, a boxed badge count that may be null, its grid placement
 * and a writable index.
 */
package com.zomato.ui.android.viewInterface;

public interface ItemInfo {
    String getCaption();

    String getDescription();

    int getIndex();

    String getLabel();

    Integer getBadgeCount();

    int getColumnCount();

    int getPosition();

    int getRowCount();

    void setIndex(int index);
}
