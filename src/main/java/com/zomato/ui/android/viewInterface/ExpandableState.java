package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

/**
 * Expansion state, read as a current count against a maximum.
 */
public interface ExpandableState extends Observable {
    int getCurrentCount();

    int getMaxCount();

    boolean isExpanded();

    // The separator binding reads these; the defaults are its own null-state values.
    default int getSeparatorVisibility() { return 0; }

    default int getSeparatorType() { return 0; }

    default boolean isBothSideIndented() { return false; }
}
