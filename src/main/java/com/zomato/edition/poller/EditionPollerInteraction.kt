/*
 * Host contract for the click handler: adapter access plus a calendar-success signal.
 */
package com.zomato.edition.poller

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate

interface EditionPollerInteraction : EditionSnippetInteractionDelegate.AdapterProvider {

    /**
     * Called only by the type-59 body and right-button paths, after an add-to-calendar action with
     * success API data.
     */
    fun onAddToCalendarSuccess()
}
