package com.library.zomato.ordering.data.tips;

import java.io.Serializable;

/**
 * The "tracking" object the server sends with a runnr tip. It is carried along with the tip, and
 * nothing reads a field of it.
 */
public class TrackingObject implements Serializable {
}
