package com.zomato.ui.atomiclib.utils.video.toro;

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Picks, from the players that want to play (sorted by order), those the container should play.
 */
public interface Selector {

    Collection<Playable> select(Container container, List<Playable> items);

    /** Plays nothing. */
    Selector UNSELECT_TOP = (container, items) -> Collections.emptyList();
}
