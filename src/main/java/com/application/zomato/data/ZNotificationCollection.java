/*
 * Holds a page of notifications with paging and mark-as-read flags; each ZNotification arrives
 * inside a ZNotification.Container, and the getter and setter convert between those wrappers and a
 * plain list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.common.ZNotification;

import java.util.ArrayList;

public class ZNotificationCollection {

    @SerializedName("more")
    @Expose
    public int isMore;

    @Deprecated
    @SerializedName("unread_notifications")
    @Expose
    public int unreadNotifications;

    @Deprecated
    @SerializedName("unread_count")
    @Expose
    public int unreadCount;

    @SerializedName("allow_mark_as_read")
    @Expose
    public int allowMarkAsRead;

    @SerializedName("notifications")
    @Expose
    public ArrayList<ZNotification.Container> notificationsListContainers = new ArrayList<ZNotification.Container>();

    /**
     * Returns a fresh list in stored order; changing it does not touch the stored containers.
     */
    public ArrayList<ZNotification> getNotificationsList() {
        ArrayList<ZNotification> list = new ArrayList<>();

        for (ZNotification.Container container : notificationsListContainers) {
            list.add(container.getNotification());
        }

        return list;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    /**
     * Clears and refills the existing list in place, so anyone holding the
     * notificationsListContainers reference sees the new entries.
     */
    public void setNotificationList(ArrayList<ZNotification> notificationsList) {
        notificationsListContainers.clear();

        for (ZNotification notification : notificationsList) {
            ZNotification.Container container = new ZNotification.Container();
            container.setNotification(notification);
            notificationsListContainers.add(container);
        }
    }

    /**
     * Any non-zero value enables marking as read.
     */
    public boolean isAllowMarkAsRead() {
        return allowMarkAsRead != 0;
    }
}
