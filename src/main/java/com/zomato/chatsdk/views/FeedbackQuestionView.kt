/*
 * Renders one feedback question with either a set of selectable tags or a free-text box, and
 * reports answers through the QuestionInteraction given at construction. setData stores the
 * question and binds its title, then builds the tags or configures the input according to the
 * question type; other types show only the title. Tag taps report a chosen option's id, while text
 * edits are reported by a QuestionTextWatcher that reads back questionData and inputText.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.text.InputFilter
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.EditText
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens

class FeedbackQuestionView(
    context: Context?, internal val interaction: QuestionInteraction
) : LinearLayout(context) {
    internal var questionData: QuestionsAndTagsData? = null
    var tagsLayout: FlowLayout? = null
    private var questionText: ZTextView? = null
    var editText: EditText? = null

    init {
        inflate(context, R.layout.feedback_questions_tags, this).apply {
            tagsLayout = findViewById(R.id.tagsLayout)
            questionText = findViewById(R.id.question)
            editText = findViewById(R.id.editText)

            // Keeps scrolling gestures inside the input instead of the parent
            editText?.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Interception is allowed again once the finger lifts; returning false leaves the
                // event to the EditText's own handling.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
    }

    fun setData(questionsAndTags: QuestionsAndTagsData) {
        this.questionData = questionsAndTags
        questionText?.bindTextDataWithDefaults(
            ZTextData.create(
                size = 24,
                textData = questionsAndTags.question,
                colorId = R.color.sushi_grey_900
            )
        )
        when (questionsAndTags.questionType) {
            CSATQuestionType.MULTI_SELECT,
            CSATQuestionType.SINGLE_SELECT -> {
                tagsLayout?.visibility = VISIBLE
                // Each option gets its own ZTag whose initial style follows the option's selected
                // flag.
                questionsAndTags.options.forEach {
                    tagsLayout?.let { layout ->
                        context?.run {
                            val tagData = it.tag
                            val option = it
                            ZTag(this).apply zTag@{
                                layoutParams = FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                                setTagSize(2)
                                styleTag(tagData = tagData, isSelected = it.selected, tag = this)
                                setOnClickListener {
                                    // Only the tapped option flips; a report is sent just when it
                                    // becomes selected and the question has an id, using 0 when
                                    // the option has no id, so deselection is never reported.
                                    option.apply {
                                        selected = !selected
                                        questionsAndTags.questionID?.run {
                                            if (selected == true) {
                                                interaction.onNumberAnswer(this, id ?: NO_VALUE)
                                            }
                                        }
                                        // Inside option.apply, this is the option, so the tag is
                                        // named through the zTag label.
                                        styleTag(tagData = tagData, isSelected = selected == true, tag = this@zTag)
                                    }
                                }
                                layout.addView(this)
                            }
                        }
                    }
                }
            }

            CSATQuestionType.TEXT -> {
                val textAnswer = questionsAndTags.textAnswer
                editText?.visibility = VISIBLE
                editText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ChatSdk.requireApplication().resources.getDimensionPixelOffset(
                        ZTextView.getTextSizeDimen(
                            14
                        )
                    ).toFloat()
                )
                editText?.hint = questionsAndTags.placeHolder
                // A blank saved answer is replaced by null so the field starts empty and shows the
                // hint.
                editText?.setText(textAnswer.takeIf { !it.isNullOrBlank() })
                val charLimit = questionsAndTags.charLimit
                if (charLimit != null) {
                    // This replaces any existing filters with a single length limit.
                    editText?.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(charLimit)
                    )
                }
                // The watcher is added after the prefill, so setting the saved answer does not
                // report it back as a new answer.
                editText?.addTextChangedListener(QuestionTextWatcher(this))
            }

            else -> {}
        }
    }
    /**
     * Null until setData has run.
     */
    val questionId:Int?
        get() =  questionData?.questionID

    /**
     * Trimmed text of the input, or an empty string when the input view is absent.
     */
    internal val inputText: String
        get() = editText?.text?.toString()?.trim() ?: ""

    /**
     * Keys passed to both callbacks are the question id.
     */
    interface QuestionInteraction {
        fun onTextAnswer(key: Int, answer: String)
        fun onNumberAnswer(key: Int, value: Int)
    }

    companion object {
        private const val NO_VALUE = 0
        /**
         * Writes the color into the given TagData itself before building the tag look: the primary
         * color when selected, otherwise a white tag color with grey border and background
         * resources; the same padding is applied in both cases.
         */
        fun styleTag(
            tagData: TagData, isSelected: Boolean, tag: ZTag
        ) {
            tag.setZTagData(if (isSelected == true) {
                tagData.tagColorData = ChatUiKit.getPrimaryColor()
                ZTagData.build(
                    tagData, tagType = 3
                )
            } else {
                tagData.tagColorData = ColorData("white", "500")
                ZTagData.build(
                    tagData,
                    borderColorRes = R.color.sushi_grey_400,
                    tagType = 3,
                    bgColorRes = R.color.sushi_grey_200
                )
            })
            tag.setPaddingFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini,
            )
        }
    }
}
