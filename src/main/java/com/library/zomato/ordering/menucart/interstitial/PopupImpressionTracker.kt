package com.library.zomato.ordering.menucart.interstitial

object PopupImpressionTracker {
    val impressionCounts = HashMap<String, Int>()
    var currentImpressionCount = 0
    var maxImpressionCount: Int = 3

    fun canShowPopup(popupMaxImpressionCount: Int?, resId: String): Boolean {
        // Allowed only while the overall limit is not reached and the restaurant is under its own limit
        if (maxImpressionCount > currentImpressionCount) {
            val countForResId = impressionCounts.get(resId)
            countForResId?.let {
                // A restaurant already counted with no configured limit is capped at one
                // impression. A restaurant never counted always passes.
                val maxImp = popupMaxImpressionCount ?: 1
                if (countForResId >= maxImp) return false
            }
            return true
        }
        return false
    }
}
