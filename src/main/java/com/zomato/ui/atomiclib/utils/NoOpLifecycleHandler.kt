/*
 * LifecycleCallbacks whose five callbacks all do nothing, so forwarded events are ignored.
 */
package com.zomato.ui.atomiclib.utils

class NoOpLifecycleHandler : LifecycleCallbacks {

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}
}
