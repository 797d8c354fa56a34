/*
 * Calls sendFunnelAndRefresh with a null first argument and the funnel-link-clicked flag.
 */
package com.zomato.crystal.view

internal class FunnelRefreshHandler(
    private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(isFunnelLinkClicked: Boolean) {
        fragment.sendFunnelAndRefresh(null, isFunnelLinkClicked)
    }
}
