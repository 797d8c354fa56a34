/*
 * Converts chat feedback responses into UI view data, picks one of six encoding modes for upcoming
 * text by comparing per-mode cost estimates, and maps API URLs to screen failure types. The
 * feedback path runs downward: toFeedbackRatingViewData builds the rating,
 * toQuestionsAndTagsDataList maps each question through toQuestionsAndTagsData, and that maps the
 * options through toRatingTagsDataList. At each level, entries missing required fields are
 * dropped. findBreakIndex relies on computeCeilCounts and the character class helpers. The object
 * also holds shared configuration, including two lateinit fields that must be assigned before they
 * are read.
 */
package com.zomato.crystal.data

import android.content.Context
import com.calvizo.calvizoCommonsKit.init.interfaces.ActionItemsCallback
import com.calvizo.calvizoCommonsKit.init.interfaces.CalvizoCommonsCallbacks
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.RatingTags
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.commons.events.KeyedEvent
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type
import okhttp3.Interceptor

object ChatDataMapper : KeyedEvent {
    var actionDataClassesMap: Map<String, Type> = emptyMap()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and the same
     * holds for appContext.
     */
    lateinit var calvizoCommonsKitCallback: CalvizoCommonsCallbacks
    var interceptors: List<Interceptor> = emptyList()
    var actionHandlers: List<ActionItemsCallback> = emptyList()
    lateinit var appContext: Context
    var isUserLoggedIn: Boolean = false
    var enabled: Boolean = false
    /**
     * instance, sharedInstance and defaultInstance all refer to this one singleton object.
     */
    val instance: ChatDataMapper = ChatDataMapper
    val sharedInstance: ChatDataMapper = ChatDataMapper
    val defaultInstance: ChatDataMapper = ChatDataMapper

    /**
     * Returns null unless the rating and its value, name, selected image and unselected image are
     * all present. Both images are wrapped at 50 by 50, with the unselected one passed first, and
     * the last argument is always false.
     */
    fun toFeedbackRatingViewData(feedbackRating: FeedbackRating?): FeedbackRatingViewData? {
        val rating = feedbackRating?.rating
        val ratingName = feedbackRating?.ratingName
        val selectedImage = feedbackRating?.selectedData
        val unselectedImage = feedbackRating?.unSelectedData

        return if (feedbackRating != null && rating != null && ratingName != null && selectedImage != null && unselectedImage != null) {
            FeedbackRatingViewData(
                feedbackRating.id,
                feedbackRating.feedbackRatingId,
                rating.toInt(),
                ratingName,
                ImageData(unselectedImage, width = 50, height = 50),
                ImageData(selectedImage, width = 50, height = 50),
                toQuestionsAndTagsDataList(feedbackRating.questions),
                false
            )
        } else null
    }

    /**
     * Creates a list of QuestionsAndTagsData from a list of QuestionsAndTags.
     *
     * @param questionsAndTags The list of QuestionsAndTags.
     * @return A list of QuestionsAndTagsData.
     */
    fun toQuestionsAndTagsDataList(questionsAndTags: List<QuestionsAndTags>?): ArrayList<QuestionsAndTagsData> {
        // A null input gives an empty list, and entries rejected by toQuestionsAndTagsData are
        // skipped, so the result can be shorter than the input.
        val list = ArrayList<QuestionsAndTagsData>()
        questionsAndTags?.forEach {
            val data = toQuestionsAndTagsData(it)
            if (data != null) list.add(data)
        }
        return list
    }

    /**
     * Maps a single QuestionsAndTags to QuestionsAndTagsData.
     *
     * @param questionsAndTags The QuestionsAndTags.
     * @return The corresponding QuestionsAndTagsData, or null if any required data is missing.
     */
    fun toQuestionsAndTagsData(questionsAndTags: QuestionsAndTags): QuestionsAndTagsData? {
        val questionID = questionsAndTags.questionID
        val question = questionsAndTags.question
        val mandatory = questionsAndTags.mandatory
        val questionType = questionsAndTags.questionType

        return if (questionID != null && question != null && mandatory != null && questionType != null) {
            val mandatoryBoolean = mandatory == true
            val questionIDInt = questionID.toInt()
            val questionData = TextData(question)
            // Each option carries this question's id and mandatory flag.
            val options = questionsAndTags.options.toRatingTagsDataList(questionIDInt, mandatoryBoolean)
            // Matching is exact and case-sensitive, so any string other than "text" or
            // "singleSelect", such as "Text", becomes MULTI_SELECT.
            val questionTypeEnum = when (questionType) {
                "text" -> CSATQuestionType.TEXT
                "singleSelect" -> CSATQuestionType.SINGLE_SELECT
                else -> CSATQuestionType.MULTI_SELECT
            }
            QuestionsAndTagsData(
                questionIDInt,
                questionData,
                options,
                mandatoryBoolean,
                questionTypeEnum,
                questionsAndTags.placeHolder,
                questionsAndTags.charLimit,
                questionsAndTags.textAnswer
            )
        } else null
    }

    /**
     * Extension function to map a list of RatingTags to RatingTagsData.
     *
     * @param questionID The question ID.
     * @param mandatory The mandatory flag.
     * @return The corresponding ArrayList of RatingTagsData.
     */
    private fun List<RatingTags>?.toRatingTagsDataList(questionID: Int, mandatory: Boolean): ArrayList<RatingTagsData> {
        val list = ArrayList<RatingTagsData>()
        // A null tag list yields an empty list, and tags without an id are skipped.
        this?.forEach { ratingTag ->
            ratingTag.id?.let { id ->
                val data = TextData(ratingTag.tag)
                list.add(
                    RatingTagsData(
                        id.toInt(),
                        TagData(data),
                        questionID,
                        ratingTag.selected,
                        mandatory
                    )
                )
            }
        }
        return list
    }

    /**
     * True for codes 128 through 255. findBreakIndex charges these characters more in every mode
     * except mode 5.
     */
    fun isLatin1Supplement(c: Char): Boolean {
        return c.code in 128..255
    }

    /**
     * This is the set that mode 3 in findBreakIndex charges at two thirds.
     */
    fun isUpperDigitOrSpecial(c: Char): Boolean {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
    }

    /**
     * Always throws. The code is printed as lowercase hex padded to four digits, so 'é' (code 233)
     * gives 0x00e9. A Char never exceeds 0xFFFF, so the padding length is never negative.
     */
    fun throwIllegalCharacter(c: Char) {
        val hexadecimalCode = Integer.toHexString(c.code)
        val paddingNeeded = 4 - hexadecimalCode.length
        val padding = "0000".substring(0, paddingNeeded)
        val formattedHexadecimal = padding + hexadecimalCode

        throw IllegalArgumentException("Illegal character: $c (0x$formattedHexadecimal)")
    }

    /**
     * Ceils the first six values of arr into ceilCounts and returns the smallest. contributions
     * holds a 1 at each index sharing that minimum, and older marks are cleared when a smaller
     * value appears. All arrays need at least six elements. Example: arr [2, 3.7, 3.7, 3.7, 4,
     * 5.25] gives ceilCounts [2, 4, 4, 4, 4, 6], contributions [1, 0, 0, 0, 0, 0], and returns 2.
     */
    fun computeCeilCounts(arr: FloatArray, ceilCounts: IntArray, contributions: ByteArray): Int {
        var minInt = Int.MAX_VALUE
        contributions.fill(0)
        for (i in 0..5) {
            val ceilCount = Math.ceil(arr[i].toDouble()).toInt()
            ceilCounts[i] = ceilCount
            if (minInt > ceilCount) {
                contributions.fill(0)
                minInt = ceilCount
            }
            if (minInt == ceilCount) contributions[i]++
        }
        return minInt
    }

    /**
     * Looks ahead from position textSize and returns the mode (0 to 5) whose accumulated cost is
     * lowest, with lastClass as the current mode. If textSize is at or past the end, lastClass is
     * returned unchanged.
     */
    fun findBreakIndex(input: String, textSize: Int, lastClass: Int): Int {
        if (textSize >= input.length) return lastClass
        // running cost estimate for each of the six modes
        val refMat: FloatArray
        // The current mode starts at zero cost. When lastClass is 0, modes 1 to 5 start one unit
        // cheaper than otherwise; mode 0 starts at 1 whenever it is not current.
        if (lastClass == 0) {
            refMat = floatArrayOf(0F, 1F, 1F, 1F, 1F, 1.25F)
        } else {
            refMat = floatArrayOf(1F, 2F, 2F, 2F, 2F, 2.25F)
            refMat[lastClass] = 0F
        }

        var i = 0
        while (true) {
            // At end of input, mode 0 wins any tie for the minimum. Otherwise a sole minimum at 5,
            // 4, 2 or 3 is returned in that order, and everything else, including other ties,
            // returns 1.
            if (textSize + i == input.length) {
                val maCount = ByteArray(6)
                val ceilCount = IntArray(6)
                val minCount = computeCeilCounts(refMat, ceilCount, maCount)

                var maxCount = 0
                for (j in 0..5) maxCount += maCount[j].toInt()
                if (ceilCount[0] == minCount) return 0
                if (maxCount == 1 && maCount[5].toInt() > 0) return 5
                if (maxCount == 1 && maCount[4].toInt() > 0) return 4
                if (maxCount == 1 && maCount[2].toInt() > 0) return 2
                if (maxCount == 1 && maCount[3].toInt() > 0) return 3
                return 1
            }

            // Mode 0 charges half a unit per digit. Any other character first rounds the running
            // cost up, then adds 2 for codes 128 to 255, else 1. Example: 0, then '1' gives 0.5,
            // then 'a' gives ceil(0.5) + 1 = 2.
            val c = input[textSize + i]
            // After this increment, textSize + i points at the next unread character.
            i++
            when (c) {
                in '0'..'9' -> refMat[0] += .5f
                else -> if (isLatin1Supplement(c)) refMat[0] = Math.ceil(refMat[0].toDouble())
                        .toFloat() + 2f else refMat[0] = Math.ceil(refMat[0].toDouble())
                    .toFloat() + 1f
            }
            // Modes 1 and 2 charge two thirds for space, digits, and uppercase or lowercase
            // letters respectively. Other characters cost four thirds, or eight thirds for codes
            // 128 to 255.
            when (c) {
                ' ', in '0'..'9', in 'A'..'Z' -> refMat[1] += .6666667F
                else -> if (isLatin1Supplement(c)) refMat[1] += 8f / 3f else refMat[1] += 4f / 3f
            }
            when (c) {
                ' ', in '0'..'9', in 'a'..'z' -> refMat[2] += .6666667F
                else -> if (isLatin1Supplement(c)) refMat[2] += 8f / 3f else refMat[2] += 4f / 3f
            }
            // Other characters cost ten thirds here, or thirteen thirds for codes 128 to 255.
            when (c) {
                '\r', '*', '>', ' ', in '0'..'9', in 'A'..'Z' -> refMat[3] += .6666667F
                else -> if (isLatin1Supplement(c)) refMat[3] += 13f / 3f else refMat[3] += 10f / 3f
            }
            // Three quarters covers space through '^'. Otherwise the cost is 3.25, or 4.25 for
            // codes 128 to 255.
            when (c) {
                in ' '..'^' -> refMat[4] += .75f
                else -> if (isLatin1Supplement(c)) refMat[4] += 4.25f else refMat[4] += 3.25f
            }
            refMat[5]++

            if (i >= 4) {
                // From the fourth character on, every step re-evaluates. Example: with lastClass 0
                // and input "1234", costs are [2, 3.67, 3.67, 3.67, 4, 5.25], ceiled to [2, 4, 4,
                // 4, 4, 6]. Mode 0 is strictly lowest, so 0 is returned.
                val ceilCounts = IntArray(6)
                val counts = ByteArray(6)
                computeCeilCounts(refMat, ceilCounts, counts)
                var countSum = 0
                for (j in 0..5) countSum += counts[j].toInt()
                if (ceilCounts[0] < ceilCounts[5] && ceilCounts[0] < ceilCounts[1] && ceilCounts[0] < ceilCounts[2] &&
                    ceilCounts[0] < ceilCounts[3] && ceilCounts[0] < ceilCounts[4]
                ) {
                    return 0
                }
                // 5 is returned below when mode 5 is strictly cheaper than mode 0, or when no mode
                // from 1 to 4 shares the minimum.
                if (ceilCounts[5] >= ceilCounts[0]) {
                    if (counts[1] + counts[2] + counts[3] + counts[4] != 0) {
                        if (countSum == 1 && counts[4] > 0) return 4
                        if (countSum == 1 && counts[2] > 0) return 2
                        if (countSum == 1 && counts[3] > 0) return 3
                        // Mode 1 needs its ceiled cost plus one below modes 0, 2, 4 and 5, and
                        // must not exceed mode 3. Failing that, the loop reads another character.
                        val threshold = ceilCounts[1] + 1
                        if (threshold < ceilCounts[0] && threshold < ceilCounts[5] && threshold < ceilCounts[4] &&
                            threshold < ceilCounts[2]
                        ) {
                            if (ceilCounts[1] < ceilCounts[3]) return 1
                            if (ceilCounts[1] == ceilCounts[3]) {
                                // On a tie with mode 3, scanning from textSize + i + 1 returns 3
                                // at a carriage return, asterisk or greater-than. It returns 1 at
                                // any other character outside the isUpperDigitOrSpecial set, or at
                                // the end of input.
                                var p = textSize + i + 1
                                while (p < input.length) {
                                    val ahead = input[p]
                                    if (ahead == '\r' || ahead == '*' || ahead == '>') return 3
                                    if (!isUpperDigitOrSpecial(ahead)) break
                                    p++
                                }
                                return 1
                            }
                        }
                        // Another character is consumed; the end-of-input branch ensures the loop
                        // terminates.
                        continue
                    }
                }
                return 5
            }
        }
    }

    /**
     * Uses case-sensitive substring tests in this order, and the first match wins. A null or
     * unmatched URL gives null.
     */
    fun getScreenFailureType(apiUrl: String?): SCREEN_FAILURE_TYPE? {
        return when {
            apiUrl?.contains("/gw/gamification/awards", ignoreCase = false) == true -> SCREEN_FAILURE_TYPE.AWARDS_SCREEN_FAILURE
            apiUrl?.contains("gw/gamification/badges/page-details", ignoreCase = false) == true -> SCREEN_FAILURE_TYPE.BADGES_SCREEN_FAILURE
            apiUrl?.contains(
                "/gateway/search/v1/get_listing_by_usecase",
                ignoreCase = false
            ) == true -> SCREEN_FAILURE_TYPE.COLLECTION_V2_SCREEN_FAILURE

            apiUrl?.contains("gw/goout/events/search", ignoreCase = false) == true -> SCREEN_FAILURE_TYPE.EVENTS_SCREEN_FAILURE
            else -> null
        }
    }

    /**
     * The key is the class's fully qualified name.
     */
    override fun getKey(): String {
        return ChatDataMapper::class.java.canonicalName
    }
}
