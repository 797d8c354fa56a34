/*
 * Defines a profile entry with a label, a click listener and getIcon.
 */
package com.application.zomato.user.profile.viewModel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

interface ProfileItem {
    fun getLabel(): String?
    fun getClickListener(): DelayedClickListener?
    fun getIcon()
}
