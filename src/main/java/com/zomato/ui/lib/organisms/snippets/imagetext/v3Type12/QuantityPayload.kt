package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

/**
 * Payload that refreshes the stepper count from the snippet's current quantity.
 */
class QuantityPayload(
    text: String,
    quantity: Int,
)
