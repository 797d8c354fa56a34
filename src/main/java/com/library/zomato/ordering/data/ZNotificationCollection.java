package com.library.zomato.ordering.data;

import java.io.Serializable;

/** The ordering notifications page: the app's notification collection, kept by the response cache. */
public class ZNotificationCollection extends com.application.zomato.data.ZNotificationCollection implements Serializable {
}
