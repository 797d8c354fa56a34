/*
 * Gathers a file url and name, title, subtitle and toast texts, and an open_sharesheet flag for a
 * download-and-share action.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A plain class, not a data class, so equals compares identity and there is no copy.
 * openShareSheet can be true, false or null.
 */
class DownloadFileAndShareActionData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("toast") @Expose val toast: TextData? = null,
    @SerializedName("file_name") @Expose val fileName: String? = null,
    @SerializedName("open_sharesheet") @Expose val openShareSheet: Boolean? = null
) : ActionData
