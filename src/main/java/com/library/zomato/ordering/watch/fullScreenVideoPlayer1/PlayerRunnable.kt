/*
 * Runs one of two activity tasks, picked by `type`. When `type` is 0, it pushes the current aspect
 * ratio and orientation into the view model's repository and signals an orientation change. When
 * `type` is any other value, it shows the activity's bottom sheet fragment.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.android.utils.ViewUtils

class PlayerRunnable(
    val activity: FullScreenVideoPlayer1Activity,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Pass the current window size and orientation on to the player
            0 -> {
                if (activity.viewModel != null) {
                    // The status bar height is subtracted from the height. For example, a 1080 by
                    // 2340 decor view with a 60 px status bar gives 1080 / 2280 ≈ 0.474.
                    val aspectRatio = (activity.window.decorView.width.toFloat() /
                            (activity.window.decorView.height.toFloat() - ViewUtils.statusBarHeightFromApp))
                    activity.viewModel?.repository?.aspectRatio = aspectRatio
                }
                // These calls sit outside the null check but still do nothing when the view model
                // or repository is null.
                activity.viewModel?.repository?.orientation =
                    activity.resources.configuration.orientation
                activity.viewModel?.repository?.onOrientationChanged()
                return
            }
            else -> {
                // Nothing is shown if the activity has no bottom sheet fragment.
                activity.bottomSheetFragment?.show(
                    activity.supportFragmentManager,
                    "bottomSheetFragmentTag"
                )
                return
            }
        }
    }
}
