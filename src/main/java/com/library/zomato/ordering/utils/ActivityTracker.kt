package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.commons.events.EventType
import com.zomato.commons.helpers.AppContextHolder
import payments.npci.UpiOnboardingManager
import java.lang.ref.WeakReference

/**
 * App-wide holder of what outlives single screens: the latest created or resumed activity and the
 * UPI (NPCI) managers, created once and reused by later screens. It is also the key of the
 * app's foreground/background events.
 */
object ActivityTracker : EventType {

    override fun getKey(): String? = ActivityTracker::class.java.canonicalName

    /** The activity the app lifecycle callbacks saw last; null before the first one. */
    val currentActivity: WeakReference<Context>?
        get() = AppContextHolder.contextRef

    /** The UPI onboarding manager of the bind/manage flows, kept across screens. */
    var upiOnboardingManager: UpiOnboardingManager? = null

    /** The NPCI manager of the pay info page, created there once. */
    var npciInstance: UpiOnboardingManager? = null

    /** The pay info page's manager; the page creates it before its view model reads it. */
    val npciFunctions: UpiOnboardingManager
        get() = npciInstance!!
}
