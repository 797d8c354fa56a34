/*
 * Declares a subscription interaction type that adds no members to BaseSnippetInteractionProvider.
 */
package com.application.zomato.subscription.view

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider

interface SubscriptionInteraction : BaseSnippetInteractionProvider
