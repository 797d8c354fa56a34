package com.library.zomato.ordering.location.gps

/**
 * Config class containing requirements for the expected api behavior
 */
open class LocationConfig(
    maxSamples: Int,
    timeoutMillis: Long,
    priority: Int,
    retryCount: Int,
    locationValidator: LocationValidator,
    selectors: List<LocationSelector>? = null,
    notFoundMessage: String,
    observeLifecycle: Boolean = false,
    isEnabled: Boolean = true,
    isBackgroundFetch: Boolean = false
) {
    /**
     * Non-positive values fall back to 10, so later divisions by maxSamples never divide by zero.
     */
    val maxSamples = if (maxSamples > 0) maxSamples else 10
    /**
     * Non-positive values fall back to 10000 ms.
     */
    val timeoutMillis = if (timeoutMillis > 0) timeoutMillis else 10000L
    val priority = priority
    val retryCount: Int = retryCount
    /**
     * Mutable, so a different validator can be set after construction.
     */
    var locationValidator: LocationValidator = locationValidator
    val selectors: List<LocationSelector>? = selectors
    val notFoundMessage: String = notFoundMessage
    val observeLifecycle: Boolean = observeLifecycle
    var isEnabled: Boolean = isEnabled
    /**
     * Whether the fetch runs without the user waiting on it; the home GPS-snapping fetch passes
     * false. Only recorded.
     */
    val isBackgroundFetch: Boolean = isBackgroundFetch

    companion object
}
