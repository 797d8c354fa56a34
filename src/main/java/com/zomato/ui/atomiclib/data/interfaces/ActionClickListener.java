package com.zomato.ui.atomiclib.data.interfaces;

/**
 * A click that runs an action, such as opening the full post; handled as a {@link ClickListener}
 * click (read from the name).
 */
public interface ActionClickListener extends ClickListener {
}
