/*
 * Top-level lambda that builds a new DismissAction on each invocation.
 */
package com.library.zomato.ordering.preferences.domain

internal val UserPreferenceViewModelImplTracker = {
    DismissAction()
}
