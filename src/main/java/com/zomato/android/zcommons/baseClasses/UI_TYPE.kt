/*
 * Kinds of UI element for event logs; BaseFragment logs FRAGMENT.
 */
package com.zomato.android.zcommons.baseClasses

enum class UI_TYPE {
    ACTIVITY, FRAGMENT, DEEPLINK, APPLICATION
}
