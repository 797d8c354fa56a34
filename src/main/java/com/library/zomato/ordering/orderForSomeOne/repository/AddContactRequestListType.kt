/*
 * Gives Gson the full AddContactRequestDTO list type, which erasure hides at runtime.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import java.util.ArrayList

class AddContactRequestListType : TypeToken<ArrayList<AddContactRequestDTO>>()
