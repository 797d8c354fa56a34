/*
 * Accepts every drag event on the view it is attached to and takes no other action.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments;

import android.view.DragEvent;
import android.view.View;

public final class NewUserDragListener implements android.view.View.OnDragListener {
    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        NewUserLocationFragment.Companion companion = NewUserLocationFragment.Companion;
        // Returning true signals that the drag is accepted, so the view keeps receiving the events
        // that follow.
        return true;
    }
}
