// Codes of TaggedObserver (TaggedObserver.kt) that nothing in the source constructs: the project builds
// TaggedObserver with code 26 for EditionRewardFragment but never with 23 (EditionOnboardingFragment) or 25
// (EditionCardTrackingFragment). These codes need members the source does not hold
// (EditionOnboardingFragment.onUpdateBackgroundData, EditionCardTrackingFragment.bottomInsetProvider /
// bottomBarProvider / contentContainer / BASE_PADDING / EXPANDED_PADDING), so they stay outside the build.
// TaggedObserver does not call this function; the codes' lines stand here as they stood in its when.
package com.library.zomato.ordering.gifting

import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingFragment
import unnamed.ComposeUtils

@Suppress("UNCHECKED_CAST")
internal fun TaggedObserver.unheldOnChanged(it: Any?) {
    when (caseIndex) {
        23 -> EditionOnboardingFragment.onUpdateBackgroundData(target as EditionOnboardingFragment, it as List<Any?>)
        25 -> {
            val fragment = target as EditionCardTrackingFragment
            val expanded = it as Boolean?
            if (expanded != null) {
                // A missing inset provider counts as 0. For example, in the collapsed state an
                // inset of 24 px, size20 at 40 px and a 56 px bar give BASE_PADDING plus 120
                // px.
                val bottomInset = fragment.bottomInsetProvider?.getBottomInset() ?: 0
                val spacing = fragment.resources.getDimensionPixelSize(com.application.zomato.R.dimen.size20)
                // Only the expanded state adds EXPANDED_PADDING.
                val basePadding = if (expanded) {
                    ComposeUtils.sum(
                        EditionCardTrackingFragment.BASE_PADDING,
                        EditionCardTrackingFragment.EXPANDED_PADDING,
                        bottomInset,
                        spacing
                    )
                } else {
                    EditionCardTrackingFragment.BASE_PADDING + bottomInset + spacing
                }
                // The bottom bar height is always added on top of the state-dependent padding,
                // or 0 when there is no bar provider.
                val bottomPadding = basePadding + (fragment.bottomBarProvider?.getBottomBarHeight() ?: 0)
                // Only bottom padding is set, and the other three sides are forced to 0.
                fragment.contentContainer?.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }
}
