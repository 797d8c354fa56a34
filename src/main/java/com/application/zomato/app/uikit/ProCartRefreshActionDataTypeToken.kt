/*
 * Captures ProCartRefreshActionData as the Type argument that Gson reads at runtime.
 */
package com.application.zomato.app.uikit

import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.google.gson.reflect.TypeToken

class ProCartRefreshActionDataTypeToken : TypeToken<ProCartRefreshActionData>()
