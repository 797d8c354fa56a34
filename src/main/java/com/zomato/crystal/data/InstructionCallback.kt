package com.zomato.crystal.data

/**
 * A caller receives either a non-null InstructionResponse or the Throwable describing the failure.
 */
interface InstructionCallback {
    fun onSuccess2(response: InstructionResponse)
    fun onFailure2(throwable: Throwable)
}
