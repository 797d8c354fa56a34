/*
 * Calls the session manager's listener notifyChanged; posted by the refresh transaction.
 */
package com.oplus.flashbacksdk

class ViewsRefreshTask(private val session: SessionBinder) : Runnable {
    override fun run() {
        session.manager.listener.notifyChanged()
    }
}
