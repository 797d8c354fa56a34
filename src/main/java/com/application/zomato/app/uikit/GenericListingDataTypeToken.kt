/*
 * Despite the class name, the Type captured here is DeleteIdProofActionData for Gson.
 */
package com.application.zomato.app.uikit

import com.application.zomato.user.genericlisting.data.DeleteIdProofActionData
import com.google.gson.reflect.TypeToken

class GenericListingDataTypeToken : TypeToken<DeleteIdProofActionData>()
