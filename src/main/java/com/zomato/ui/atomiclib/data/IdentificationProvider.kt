/*
 * Contract for objects that expose IdentificationData, which may be null.
 */
package com.zomato.ui.atomiclib.data

interface IdentificationProvider {
    val identificationData: IdentificationData?
}
