/*
 * Pairs a string id with a nullable StepperObject so both travel as one value.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.text.StepperObject

class StepperPayload(
    val id: String,
    val stepperObject: StepperObject?
)
