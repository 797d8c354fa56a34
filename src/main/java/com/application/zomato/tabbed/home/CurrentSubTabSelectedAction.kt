/*
 * Re-attaches the floating mini-video player view and then pauses playback. It does nothing when
 * the activity has no mini video view model.
 */
package com.application.zomato.tabbed.home

internal class CurrentSubTabSelectedAction(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.miniVideoViewModel?.attachPlayerView(activity.binding.floatingVideoBinding.layoutVideoBaseIncludeId.playerView)
        activity.miniVideoViewModel?.pausePlayback()
    }
}
