package com.zomato.ui.android.viewInterface;

import androidx.databinding.j;

/**
 * Expansion state, read as a current count against a maximum.
 */
public interface ExpandableState extends j {
    int getCurrentCount();

    int getMaxCount();

    boolean isExpanded();
}
