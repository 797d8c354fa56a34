package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.models.SlotSession;
import com.zomato.zdatakit.interfaces.ValueConsumer;

/**
 * Handles a chosen session: it is kept on the fragment and the session's times are requested.
 */
public final class SessionSelectListener implements ValueConsumer {
    public final CheckAvailabilityFragment fragment;

    public SessionSelectListener(CheckAvailabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        SlotSession session = (SlotSession) obj;
        fragment.slotSession = session;
        fragment.setSessionName(session.getSlotSessionName());
        fragment.requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.SESSION);
    }
}
