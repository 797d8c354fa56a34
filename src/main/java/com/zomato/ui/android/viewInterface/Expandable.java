/*
 * Reports only whether an item can expand; no expansion state is kept here.
 */
package com.zomato.ui.android.viewInterface;

public interface Expandable {
    boolean isExpandable();
}
