/*
 * Exposes the fragment's current adapter through the adapter-provider interface, reading it on
 * every access rather than storing it.
 */
package com.zomato.edition.onboarding.views

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class OnboardingAdapterProvider(val fragment: EditionOnboardingFragment) : EditionSnippetInteractionDelegate.AdapterProvider {
    override val adapter: UniversalAdapter
        get() = fragment.adapter
}
