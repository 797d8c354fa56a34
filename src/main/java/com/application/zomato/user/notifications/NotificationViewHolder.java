/*
 * Holds the views of one notification row, looked up once at construction, and the callback
 * through which the row's follow and click listeners reach the adapter.
 */
package com.application.zomato.user.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public ZCircularImageView avatar;
    public ZTextView textView;
    public NitroZSeparator topSeparator;

    public ZTextView timeView;

    /**
     * May be null. FollowToggleListener and NotificationItemClickListener then do nothing.
     */
    public NotificationsAdapter.NotificationCallback clickListener;
    public ZUKToggleButton followButton;
    /**
     * The unread marker that FadeOutAnimatorListener fades to alpha 0.
     */
    public ZIconFontTextView dot;

    public NotificationViewHolder(final View view, NotificationsAdapter.NotificationCallback clickListener) {
        super(view);
        this.avatar = view.findViewById(R.id.image);
        this.topSeparator = view.findViewById(R.id.top_separator);
        this.textView = view.findViewById(R.id.notifications_text);
        this.timeView = (ZTextView) view.findViewById(R.id.timestamp);
        this.clickListener = clickListener;
        ViewUtils.getScreenWidth();
        dot = (ZIconFontTextView) view.findViewById(R.id.notification_dot);
        this.followButton = view.findViewById(R.id.follow_button);
    }
}
