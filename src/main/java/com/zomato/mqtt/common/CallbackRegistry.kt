/*
 * Holds one shared, copy-on-write list of Callback listeners, starting empty.
 */
package com.zomato.mqtt.common

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object CallbackRegistry {
    val listeners = CopyOnWriteArrayList<Callback>(ArrayList())
}
