/*
 * Serializable pair of renderer type and optional auto-scroll time, read by setIndicatorConfig.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import java.io.Serializable

data class IndicatorConfig(val type: Int = 0, val autoScrollTime: Long? = null) : Serializable
