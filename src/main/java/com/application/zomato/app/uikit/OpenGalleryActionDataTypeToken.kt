/*
 * OpenGalleryActionData is captured as the generic superclass argument that Gson reads.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData

class OpenGalleryActionDataTypeToken : TypeToken<OpenGalleryActionData>()
