/*
 * Holds a tracing flag, a prefix and a mutable start time used by PerformanceAnalyzer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

internal class PerformanceTrackerConfig(
        val shouldEnablePerformanceTracing: Boolean,
        val customTracePrefix: String
) {
    
    /**
     * finish subtracts this from the current time. It stays 0 unless it is set first.
     */
    var startTimeMillis: Long = 0
    
    /**
     * Only the flag and the prefix count for equality and hashing, so two configs that differ only
     * in start time are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformanceTrackerConfig) return false
        
        if (shouldEnablePerformanceTracing != other.shouldEnablePerformanceTracing) return false
        if (customTracePrefix != other.customTracePrefix) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = if (shouldEnablePerformanceTracing) 1 else 0
        result = 31 * result + customTracePrefix.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "PerformanceTrackerConfig(shouldEnablePerformanceTracing=$shouldEnablePerformanceTracing, customTracePrefix=$customTracePrefix)"
    }
}
