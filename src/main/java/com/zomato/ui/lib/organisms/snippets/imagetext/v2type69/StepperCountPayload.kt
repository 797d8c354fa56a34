/*
 * Carries a stepper count for applyPayload; only count is read there, not label.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

class StepperCountPayload(val label: String, val count: Int)
