package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Holds optional text with a count that callers must always supply.
 */
class TextWithCount(val text : String? = null, val count : Int)

/** The generic cart's name for the stepper price/count payload. */
typealias StepperPricePayload = TextWithCount
