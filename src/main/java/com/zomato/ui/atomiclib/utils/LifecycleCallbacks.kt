/*
 * Receiver for the pause, resume, start, stop and destroy lifecycle events.
 */
package com.zomato.ui.atomiclib.utils

interface LifecycleCallbacks {

    fun onPause()

    fun onResume()

    fun onStart()

    fun onStop()

    fun onDestroy()

}
