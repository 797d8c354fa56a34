package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

/**
 * Payload that updates the maximum count of the snippet's stepper.
 */
class MaxCountPayload(
    text: String,
    val maxCount: Int,
)
