/*
 * Lets an owner receive the LifecycleCallbacks that lifecycle events are forwarded to.
 */
package com.zomato.ui.atomiclib.utils

interface HandlerHolder {

    fun setHandler(handler: LifecycleCallbacks)
}
