package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View

// Animation duration: the height converted to dp, scaled by the speed multiplier.
internal class HandleSnippetExpandCollapseLambda3(
    val expandedContainer: View,
    val animationSpeedMultiplier: Long
) : (Int) -> Long {
    /**
     * Example: 300 px at density 2.0 gives 150 dp, times multiplier 3 is 450. Fractional dp is
     * dropped.
     */
    override fun invoke(height: Int): Long {
        return expandedContainer.resources.displayMetrics.run { height / density }
            .toLong()
            .times(animationSpeedMultiplier)
    }
}
