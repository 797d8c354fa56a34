package com.zomato.ui.atomiclib.data.interfaces;

/**
 * Listener type UserSnippet.setOnFollowButtonClickListener takes; the snippet routes follow taps
 * through setCustomFollowClickListener and reads nothing from it.
 */
public interface OnFollowButtonClickListener {
}
