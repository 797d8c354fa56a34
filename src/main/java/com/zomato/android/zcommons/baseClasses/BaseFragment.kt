/*
 * A fragment base that resolves components through its parent fragment or context. It logs its
 * attach, detach, pause and resume through AppCommunicator with its canonical class name. On
 * attach, a fragment that handles back presses checks that its parent can propagate them, and logs
 * an exception if not.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.AppCommunicator

abstract class BaseFragment : Fragment, ComponentProvider {

    constructor() : super()

    override fun <T> get(clazz: Class<T>): T? = getFromParent(clazz)

    fun <T> getFromParent(clazz: Class<T>): T? {
        val componentProvider: ComponentProvider? = (parentFragment ?: context) as? ComponentProvider
        return componentProvider?.get(clazz)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence over the context, so a nested handler needs its
        // parent fragment, not the activity, to be a BackPressPropagator. The check only logs and
        // never throws.
        if (this is BackPressHandler) {
            val thisClassName = javaClass.simpleName
            val contextClassName = (parentFragment ?: context).javaClass.simpleName
            when (parentFragment ?: context) {
                is BackPressPropagator -> {
                }
                else -> AppCommunicator.communicator.logAndPrintException(Throwable("Parent $contextClassName of $thisClassName should be a BackPressPropagator"))
            }
        }
        AppCommunicator.communicator.logEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT.toString(), UI_EVENT_TYPE.ATTACHED.toString())
    }

    override fun onDetach() {
        super.onDetach()
        AppCommunicator.communicator.logEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT.toString(), UI_EVENT_TYPE.DETACHED.toString())
    }

    override fun onPause() {
        super.onPause()
        AppCommunicator.communicator.logEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT.toString(), UI_EVENT_TYPE.PAUSED.toString())
    }

    override fun onResume() {
        super.onResume()
        AppCommunicator.communicator.logEvent(javaClass.canonicalName, UI_TYPE.FRAGMENT.toString(), UI_EVENT_TYPE.RESUMED.toString())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming visible logs, with the class name as the warning.
        if (isVisibleToUser) {
            val nameOfClass = javaClass.canonicalName
            AppCommunicator.communicator.logWarning(nameOfClass)
        }
    }
}
