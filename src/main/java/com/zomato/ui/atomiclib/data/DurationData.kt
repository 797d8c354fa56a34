/*
 * Open base type holding one overridable Long duration, durationInBetween.
 */
package com.zomato.ui.atomiclib.data

open class DurationData(open val durationInBetween: Long)
