/*
 * Deprecated marker interface adding nothing to BaseInteraction.
 */
package com.zomato.ui.android.mvvm.recyclerview;

import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction;

@Deprecated
public interface DeprecatedInteractions extends BaseInteraction {
}
