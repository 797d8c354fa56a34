/*
 * Declares an interface that adds no members to BaseSnippetInteractionProvider.
 */
package com.application.zomato.legendsCalendar.view

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider

interface LegendsCalendarInteraction : BaseSnippetInteractionProvider {}
