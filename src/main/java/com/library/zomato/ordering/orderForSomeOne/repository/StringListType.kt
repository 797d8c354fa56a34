/*
 * Gives Gson the full ArrayList-of-String type, which erasure hides at runtime.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StringListType : TypeToken<ArrayList<String>>()
