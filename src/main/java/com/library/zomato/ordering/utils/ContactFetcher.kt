package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import java.lang.ref.WeakReference

/**
 * Reads the contact picked through the system contact picker.
 */
object ContactFetcher {

    /**
     * Returns the picked contact's display name (first) and phone number (second). Either is an
     * empty string when the intent carries no contact, the activity is gone, or the row lacks it.
     */
    @JvmStatic
    fun fetchContactFromIntent(data: Intent?, activityRef: WeakReference<Activity>): Pair<String, String> {
        val uri = data?.data ?: return Pair("", "")
        val resolver = activityRef.get()?.contentResolver ?: return Pair("", "")
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        resolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val name = if (nameIndex >= 0) cursor.getString(nameIndex).orEmpty() else ""
                val number = if (numberIndex >= 0) cursor.getString(numberIndex).orEmpty() else ""
                return Pair(name, number)
            }
        }
        return Pair("", "")
    }
}
