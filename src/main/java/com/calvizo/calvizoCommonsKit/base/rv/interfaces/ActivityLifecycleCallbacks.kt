/*
 * Interface pairing a call that hands over a FragmentActivity with a call that clears it.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import androidx.fragment.app.FragmentActivity

interface ActivityLifecycleCallbacks {

    fun initActivity(activity: FragmentActivity)

    fun clearActivity()

}
