/*
 * A row holding the preferences button. The constructor attaches a PreferencesClickListener with
 * the row's callback, and when that callback is null, taps do nothing.
 */
package com.application.zomato.user.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class PreferencesViewHolder extends RecyclerView.ViewHolder {
    public PreferencesViewHolder(View itemView, NotificationsAdapter.NotificationCallback clickListener) {
        super(itemView);

        ((ZButton) itemView.findViewById(R.id.notification_preferences_view))
                .setOnClickListener(new PreferencesClickListener(clickListener));
    }
}
