package com.zomato.ui.atomiclib.utils.video.toro;

import java.util.Collections;

public final class PlayerSelector {

    /** Plays the first candidate (the lowest order). */
    public static final Selector DEFAULT = (container, items) ->
            items.isEmpty() ? Collections.<Playable>emptyList() : Collections.singletonList(items.get(0));

    private PlayerSelector() {
    }
}
