/*
 * Wraps one immutable Int, exposed to Java as a plain field.
 */
package com.zomato.ui.atomiclib.data.stepper

class IntHolder(@JvmField val value: Int)
