/*
 * Holds a KYC card section with a nullable title and a list of bullet models read from the
 * "bullets" key.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionBulletTextModel
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionKYCCardBulletSection(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("bullets") val bulletList: List<EditionBulletTextModel>
) : HasRightButton, Serializable
