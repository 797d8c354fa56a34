/*
 * Carries a media input field's title and its attachment buttons, plus the picked files and error
 * text, which are mutable and start as null. id overrides the one declared by ChatBaseInput.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.ui.atomiclib.data.text.TextData

data class ChatMediaInputFieldData(override val id: String?,
                                   val inputTitle: TextData?,
                                   val attachmentMethods: List<FormButtonWrapper>,
                                   var mediaFiles: List<LocalMediaItemData>? = null,
                                   var errorText: TextData? = null
) : ChatBaseInput
