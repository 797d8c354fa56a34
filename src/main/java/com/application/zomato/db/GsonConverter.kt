/*
 * Holds the Gson instance that HomeData JSON is written and read with.
 */
package com.application.zomato.db

import com.google.gson.Gson
import com.zomato.commons.network.GsonHelper

class GsonConverter {
    val gson: Gson = GsonHelper.getGson("Zomato")
}
