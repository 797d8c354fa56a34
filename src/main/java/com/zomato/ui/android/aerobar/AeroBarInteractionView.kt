/*
 * Swipe touch listener for an aerobar view that passes both arguments straight to
 * AeroBarSwipeTouchListener.
 */
package com.zomato.ui.android.aerobar

import android.view.View

class AeroBarInteractionView(
    mView: View,
    interaction: AeroBarSwipeInteraction
) : AeroBarSwipeTouchListener(mView, interaction)
