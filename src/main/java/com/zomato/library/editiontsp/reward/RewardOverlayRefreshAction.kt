/*
 * Reloads the rewards page data each time it is invoked.
 */
package com.zomato.library.editiontsp.reward

internal class RewardOverlayRefreshAction(
    private val receiver: EditionRewardDataSource
) : () -> Unit {

    override fun invoke() {
        receiver.getRewardPageData()
    }
}
