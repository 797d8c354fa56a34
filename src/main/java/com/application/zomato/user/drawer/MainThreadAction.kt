/*
 * Runnable that invokes its action; every type value takes the same path.
 */
package com.application.zomato.user.drawer

class MainThreadAction(private val type: Int, private val action: () -> Any?): Runnable  {
    override fun run() {
        when (type) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }

}
