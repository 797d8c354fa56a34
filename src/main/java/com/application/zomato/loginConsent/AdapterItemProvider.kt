/*
 * Lets the grid layout manager look up the item at a position by reading it from the activity's
 * adapter.
 */
package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class AdapterItemProvider(private val activity: LoginConsentActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? = activity.adapter.getItem(position)
}
