/*
 * Carries the generic list-of-selected-photos type so Gson can deserialize it intact.
 */
package com.application.zomato.db

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.model.SelectedPhoto
import java.util.ArrayList

internal class SelectedPhotoListToken : TypeToken<ArrayList<SelectedPhoto>>()
