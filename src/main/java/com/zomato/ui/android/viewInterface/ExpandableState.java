package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

/**
 * Expansion state, read as a current count against a maximum.
 */
public interface ExpandableState extends Observable {
    int getCurrentCount();

    int getMaxCount();

    boolean isExpanded();
}
