package com.library.zomato.ordering.menucart.views;

import com.library.zomato.ordering.utils.ActionItemLauncher;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.Event;

/**
 * When run, posts an Event for ActionItemLauncher.instance carrying the flag on the shared
 * EventBus.
 */
public final class PostBooleanEventRunnable implements Runnable {

    public final boolean flag;

    @Override
    public final void run() {
        boolean value = this.flag;
        MenuCartActivity.Companion intentBuilder = MenuCartActivity.Companion;
        EventBus.INSTANCE.post(new Event(ActionItemLauncher.instance, Boolean.valueOf(value)));
    }

    /**
     * This is the only constructor and it sets flag to false, so every run posts Boolean false.
     */
    public PostBooleanEventRunnable() {
        this.flag = false;
    }
}
