/*
 * Declares start and end thresholds as non-null floats for an implementer.
 */
package com.zomato.ui.lib.data.interfaces

interface ThresholdRange {
    val thresholdStart: Float
    val thresholdEnd: Float
}
