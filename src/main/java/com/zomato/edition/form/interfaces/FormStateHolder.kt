/*
 * Contract for saving form state to a possibly null Bundle and restoring it.
 */
package com.zomato.edition.form.interfaces

import android.os.Bundle

interface FormStateHolder {
    fun saveState(): Bundle?
    fun restoreState(
        extras: Bundle
    )
}
