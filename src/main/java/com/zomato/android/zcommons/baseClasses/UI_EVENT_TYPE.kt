/*
 * Event names for UI logs; BaseFragment logs four of them by toString.
 */
package com.zomato.android.zcommons.baseClasses

enum class UI_EVENT_TYPE {
    ATTACHED, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED, DETACHED, LOADED, TRIGGERED, RECEIVED, ON_CREATE_START, ON_CREATE_END, ON_RESUME_REACHED
}
