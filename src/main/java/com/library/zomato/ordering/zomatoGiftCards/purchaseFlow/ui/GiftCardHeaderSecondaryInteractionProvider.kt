/*
 * Builds a snippet interaction provider for the activity with the same gift-card source key as the
 * primary header provider.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

class GiftCardHeaderSecondaryInteractionProvider(
    activity: FragmentActivity
) : SnippetInteractionProvider(
    activity,
    "key_interaction_source_gift_cards"
)
