/*
 * Handles contact results for the fragment in one of two modes chosen by code. With 0 it inserts a
 * new row into the fragment's list; otherwise it returns the chosen contact id to the caller and
 * closes the screen.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ContactResultObserver(private val fragment: OrderForSomeOneFragment, val code: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (code) {
            // Worked example: items [header, contact, contact, footer] give indexOfLast 2, so the
            // row goes at index 3. With no contact, -1 + 1 = 0 fails takeIf and the row is
            // appended at size. A null result or a missing adapter does nothing.
            0 -> {
                (result as UniversalRvData?)?.let { data ->
                    fragment.adapter?.let { adapter ->
                        // Insert right after the last contact item, or at the end if there is none
                        adapter.addItem(
                            (adapter.items.indexOfLast { it is ContactSectionItem } + 1)
                                .takeIf { it != 0 } ?: adapter.items.size,
                            data
                        )
                    }
                }
            }
            else -> {
                // Any other code treats the value as a contact id; it is put under contact_id,
                // even when null, and the activity ends with RESULT_OK.
                val contactId = result as String?
                val intent = Intent()
                intent.putExtra("contact_id", contactId)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
        }
    }
}
