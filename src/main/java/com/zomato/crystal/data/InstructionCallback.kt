/*
 * Receives the result of an instruction request: the parsed response on success, or a Throwable
 * that may be null on failure.
 */
package com.zomato.crystal.data

interface InstructionCallback {
    fun onInstructionSuccess(response: InstructionResponse)
    fun onInstructionFailure(t: Throwable?)
}
