package com.zomato.ui.atomiclib.data.interfaces;

/**
 * A click on a text view; handled as a {@link ClickListener} click (read from the name).
 */
public interface TextClickListener extends ClickListener {
}
