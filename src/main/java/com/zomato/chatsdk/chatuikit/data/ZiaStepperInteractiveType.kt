/*
 * Mutable stepper state: the last action, optional minimum and maximum bounds and current count,
 * each null until set.
 */
package com.zomato.chatsdk.chatuikit.data

class ZiaStepperInteractiveType(
  override val type: String = InteractiveType.stepper,
  var action: StepperAction? = null,
  var minimum: Int? = null,
  var maximum: Int? = null,
  var currentCount: Int? = null
) : InteractiveType(type) {

  enum class StepperAction {
    INCREMENT, DECREMENT, FAIL
  }
}
