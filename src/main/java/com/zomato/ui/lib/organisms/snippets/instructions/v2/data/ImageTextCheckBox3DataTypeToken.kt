/*
 * Gson TypeToken that keeps the ImageTextCheckBox3Data type through runtime erasure.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class ImageTextCheckBox3DataTypeToken : TypeToken<ImageTextCheckBox3Data>()
