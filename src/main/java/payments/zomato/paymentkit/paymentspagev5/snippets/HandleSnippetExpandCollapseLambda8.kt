package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View

// Animation duration: the height converted to dp, scaled by the speed multiplier.
internal class HandleSnippetExpandCollapseLambda8(
    val expandedContainer: View,
    val animationSpeedMultiplier: Long
) : (Int) -> Long {
    /**
     * Example: 90 px at density 2.75 gives 32.7, truncated to 32, times multiplier 4 is 128.
     */
    override fun invoke(height: Int): Long {
        return expandedContainer.resources.displayMetrics.run { height / density }
            .toLong()
            .times(animationSpeedMultiplier)
    }
}
