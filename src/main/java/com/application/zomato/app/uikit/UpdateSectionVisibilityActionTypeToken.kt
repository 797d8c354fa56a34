/*
 * UpdateSectionVisibilityAction is recorded in this subclass's superclass as a Type for Gson.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.UpdateSectionVisibilityAction

class UpdateSectionVisibilityActionTypeToken : TypeToken<UpdateSectionVisibilityAction>()
