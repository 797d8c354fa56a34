/*
 * Lets Gson read AlertData as a full Type from this subclass's generic superclass.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.AlertData

class AlertDataTypeToken : TypeToken<AlertData>()
