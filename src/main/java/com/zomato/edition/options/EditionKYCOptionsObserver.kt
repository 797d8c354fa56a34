/*
 * Observers that pass fragment view-model output to its listeners: a non-null toolbar model goes
 * to listener.setToolbarModel, and each form-button emission asks formListener to use the ACTVITY
 * location source.
 */
package com.zomato.edition.options

import androidx.lifecycle.Observer
import com.zomato.edition.form.helpers.EditionLocationSource
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel

class EditionKYCOptionsObserver(private val fragment: EditionKYCOptionsFragment) : Observer<ZEditionToolbarModel?> {

    override fun onChanged(model: ZEditionToolbarModel?) {
        model?.let {
            fragment.listener?.setToolbarModel(model)
        }
    }

}

class EditionKYCOptionsFormButtonObserver(private val fragment: EditionKYCOptionsFragment) : Observer<Unit?> {

    /**
     * The Unit payload is never read, so every emission, null included, triggers the call.
     */
    override fun onChanged(unit: Unit?) {
        fragment.formListener?.onLocationSourceSelected(EditionLocationSource.ACTVITY)
    }
}
