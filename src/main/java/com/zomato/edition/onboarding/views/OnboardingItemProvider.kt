/*
 * Lets the grid layout manager look up the item at a position straight from the fragment's
 * adapter.
 */
package com.zomato.edition.onboarding.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class OnboardingItemProvider(val fragment: EditionOnboardingFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) = fragment.adapter.getItem(position)
}
