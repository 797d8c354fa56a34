/*
 * Contract for a helper with one start hook and one stop hook.
 */
package com.zomato.android.zcommons.fragment.helper

interface FragmentLifecycleHelper {
    fun onHelperStart()

    fun onHelperStop()
}
