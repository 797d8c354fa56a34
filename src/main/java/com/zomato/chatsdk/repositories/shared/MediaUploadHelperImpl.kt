/*
 * Uploads media files in chunks and collects the data needed to finish each upload.
 * uploadMediaFile asks chatCoreApiService to start an upload for every file at once. For each file
 * the server returns, it reads the bytes in chunks and requests one URL per chunk. It then PUTs
 * the chunks concurrently through chatNormalClientService and gathers each response's ETag. A file
 * is left out of the returned list if a call fails, the job is no longer active, or the ETag count
 * does not match the part count.
 */
package com.zomato.chatsdk.repositories.shared

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedPart
import com.zomato.chatsdk.chatcorekit.network.request.MediaFile
import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFile
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.service.ConfigService
import com.zomato.chatsdk.repositories.ChatSDKBaseRepo
import com.zomato.chatsdk.utils.ByteArrayRequestBody
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import retrofit2.Response

/**
 * chatCoreApiService makes the initiate and part-URL calls; chatNormalClientService only sends the
 * raw chunk PUTs to the URLs those calls return.
 */
class MediaUploadHelperImpl(
    val chatCoreApiService: ConfigService,
    val chatNormalClientService: ConfigService
) : ChatSDKBaseRepo() {

    /**
     * Returns one MediaUploadedData per file that completed every step, so the list may be shorter
     * than mediaFiles, and it is empty when mediaFiles is empty.
     */
    suspend fun uploadMediaFile(
        job: Job,
        scope: CoroutineScope,
        mediaFiles: List<MediaFile>
    ): List<MediaUploadedData> {
        val mediaUploadedData = ArrayList<MediaUploadedData>()

        val pathPrefix = ChatPathResolver.pathPrefix
        // A non-empty prefix is joined to the path with a slash; an empty prefix leaves the bare
        // path.
        val endpoint = if (pathPrefix != "") {
            arrayOf(pathPrefix, "user/media/initiateUpload").joinToString("/")
        } else {
            "user/media/initiateUpload"
        }

        // With no files, no network call is made and the null response skips all further work.
        val initiateUploadAPIResponse = if (mediaFiles.size > 0) executeSuspend {
            chatCoreApiService.initiateUpload(endpoint, MediaFileBody(mediaFiles))
        } else null

        // The job check lets a cancelled caller stop before any file is read or uploaded.
        if (initiateUploadAPIResponse != null && initiateUploadAPIResponse.status == ChatCoreApiStatus.SUCCESS && job.isActive) {
            ChatErrorHelper.trackApiCallResponse(initiateUploadAPIResponse)
            val initiateUploadResponse = initiateUploadAPIResponse.data
            val filesList = initiateUploadResponse?.filesList

            if (filesList != null) {
                // Server entries are paired with request files by position; an entry with no
                // matching request file has no URI and is skipped.
                for ((index, file) in filesList.withIndex()) {
                    val associatedFile = mediaFiles.getOrNull(index)
                    val mediaUri = associatedFile?.mediaUri
                    val key = file.key
                    val uploadId = file.uploadID

                    val chunkSize = ChatSdkConfig.fileUploadChunkSize

                    // As used below, the pair holds the chunk byte arrays first and the total byte
                    // count second.
                    val byteStreamFile = mediaUri?.let { ChatUtils.readChunks(chunkSize, it) }

                    byteStreamFile?.let {
                        val totalByteSize = it.second
                        // For example, 2500 bytes with a chunk size of 1000 gives ceil(2.5) = 3
                        // parts.
                        val totalChunks =
                            Math.ceil((totalByteSize.toDouble()).div(chunkSize.toDouble())).toInt()

                        val partFiles = ArrayList<PartFile>()
                        (0 until totalChunks).forEach { i ->
                            if (key != null && uploadId != null) {
                                // Part numbers start at 1, and the chunk loop below relies on that
                                // when it looks up URLs.
                                val partChunkNumber = i + 1
                                // The last part carries the remainder of the file, if there is one
                                val chunkSize =
                                    if (partChunkNumber != totalChunks) chunkSize else (totalByteSize % chunkSize).let { if (it > 0) it else chunkSize }
                                // In the 2500-byte example the parts are 1000, 1000 and 500 bytes;
                                // 3000 bytes gives three parts of 1000. If key or uploadId is
                                // null, no parts are added and the list stays empty.
                                partFiles.add(
                                    PartFile(
                                        key,
                                        partChunkNumber,
                                        uploadId,
                                        chunkSize.toLong(),
                                        null
                                    )
                                )
                            }

                        }

                        val uploadPathEndpoint = if (pathPrefix != "") {
                            arrayOf(pathPrefix, "user/media/uploadPart").joinToString("/")
                        } else {
                            "user/media/uploadPart"
                        }

                        // One request describes every part of this file and is expected to return
                        // a URL for each part number.
                        val uploadPartResponse = executeSuspend {
                            chatCoreApiService.uploadPart(
                                uploadPathEndpoint,
                                PartFileBody(partFiles)
                            )
                        }

                        ChatErrorHelper.trackApiCallResponse(uploadPartResponse)
                        if (uploadPartResponse.status == ChatCoreApiStatus.SUCCESS && job.isActive) {
                            val uploadDataDeferredList = ArrayList<Deferred<Response<*>>>()
                            var chunkCount = 0
                            // chunkCount follows the same 1-based numbering as partFiles. The
                            // single lookup below throws if the response has no request, or more
                            // than one, for a part number.
                            it.first.forEach { bytes ->
                                chunkCount++

                                val partUrl =
                                    uploadPartResponse.data?.requests?.single { iid -> iid.partNumber == chunkCount }?.url

                                partUrl?.let { url ->
                                    val uploadData = scope.async {
                                        return@async chatNormalClientService.putUploadData(
                                            url, ByteArrayRequestBody(
                                                bytes,
                                                associatedFile?.contentType
                                            )
                                        )
                                    }
                                    uploadDataDeferredList.add(uploadData)
                                }
                            }
                            // Results come back in the order the deferreds were added, which is
                            // chunk order. awaitAll throws if any PUT throws.
                            val uploadDataResponse = uploadDataDeferredList.awaitAll()

                            val uploadedParts = ArrayList<CompleteUploadedPart>()
                            val etags = ArrayList<String>()
                            uploadDataResponse.forEach { response ->
                                // ETag values are quoted; keep the text between the quotes
                                response.raw().headers.get("ETag")?.let {
                                    // A header of "abc" wrapped in quotes splits into an empty
                                    // string, abc and an empty string, so index 1 is abc. An
                                    // unquoted value has no index 1 and is dropped.
                                    val tokens = it.split("\"")
                                    tokens.getOrNull(1)?.let { etags.add(it) }
                                }
                            }

                            // A missing URL, a missing ETag or a bad quote makes the counts
                            // differ, and the file is then silently left out.
                            if (etags.size == partFiles.size) {
                                // Pairing by index assumes the ETags arrived in part order, which
                                // the equal counts and ordered await support.
                                partFiles.forEachIndexed { index, partFile ->
                                    uploadedParts.add(
                                        CompleteUploadedPart(
                                            partFile.partNumber,
                                            etags[index]
                                        )
                                    )
                                }
                                val mContentType = associatedFile?.contentType
                                // The key and content type come from the request file, not from
                                // the server's file.key, and both must be present.
                                val mKey = associatedFile?.key

                                val mediaUploadData = if (uploadId != null && mContentType != null && mKey != null) {
                                    MediaUploadedData(
                                        mKey,
                                        uploadId,
                                        uploadedParts,
                                        mContentType
                                    )
                                } else null
                                mediaUploadData?.let { mediaUploadedData.add(it) }
                            }
                        }
                    }
                }
            }
        }
        // Holds only the files that reached this point, in server order.
        return mediaUploadedData
    }
}
