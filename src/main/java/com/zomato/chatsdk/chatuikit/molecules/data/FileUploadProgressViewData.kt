/*
 * Describes a file upload progress view whose icon, title and track and indicator colors are
 * required. progress is read against maxProgress, the subtitle defaults to null, and intermediate
 * defaults to false.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FileUploadProgressViewData(val icon: IconData,
                           val title: TextData,
                           val subtitle: TextData? = null,
                           val progress: Int,
                           val maxProgress: Int,
                           val intermediate: Boolean = false,
                           val trackColorData: ColorData,
                           val indicatorColorData: ColorData
): Serializable
