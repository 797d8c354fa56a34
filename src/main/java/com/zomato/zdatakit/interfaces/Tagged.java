package com.zomato.zdatakit.interfaces;

/**
 * Implementing it adds this type; onItemClicked is the click that DispatchingClickListener (19)
 * forwards, a no-op unless the implementer overrides it.
 */
public interface Tagged {
    default void onItemClicked() {
    }
}
