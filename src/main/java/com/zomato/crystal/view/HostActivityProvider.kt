/*
 * Exposes a weakly held host activity and whether a host is attached.
 */
package com.zomato.crystal.view

import android.app.Activity
import java.lang.ref.WeakReference

interface HostActivityProvider {

    val hostActivityRef: WeakReference<Activity>?

    val isHostAttached: Boolean
}
