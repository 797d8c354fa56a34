package com.application.zomato.settings.generic.interfaces;

/**
 * The listener a settings list page reports to (ListFragment.getInteractionListener).
 */
public interface AeroBarClickListener {

    /** The page was given no items. */
    void onEmptyState();
}
