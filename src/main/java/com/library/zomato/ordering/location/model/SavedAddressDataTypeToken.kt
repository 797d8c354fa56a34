/*
 * Lets Gson deserialize JSON into a nullable SavedAddressData object.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.reflect.TypeToken

class SavedAddressDataTypeToken : TypeToken<SavedAddressData?>()
