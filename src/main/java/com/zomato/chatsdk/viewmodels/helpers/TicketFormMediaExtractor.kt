/*
 * Scans ticket forms for attachment input fields and gathers their selected files that have not
 * finished uploading, alongside a count of every file seen.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

internal object TicketFormMediaExtractor {

    @JvmStatic
    fun extractPendingFiles(ticketForms: List<TicketFormData>?): Pair<List<MediaFileUploadData>, Int> {
        val pendingFiles = mutableListOf<MediaFileUploadData>()
        var totalScanned = 0
        ticketForms?.forEach { ticketForm ->
            ticketForm.inputFields?.forEach { inputField ->
                val content = inputField.content
                if (content is ChatInputAttachmentData) {
                    // The count includes completed files too, so with 3 files of which 1 is
                    // COMPLETED the result is 2 pending files and a total of 3; a null status
                    // counts as pending.
                    totalScanned += content.selectedFiles?.size ?: 0
                    content.selectedFiles?.let { files ->
                        pendingFiles.addAll(files.filter { it.status != UploadStatus.COMPLETED })
                    }
                }
            }
        }
        return pendingFiles to totalScanned
    }
}
