/*
 * Renders a card with a title and a circular subtitle that counts a duration down in minutes and
 * seconds, then hides the subtitle when time runs out. setData styles the title, the subtitle
 * outline and the card from the bound item. It then cancels any running CountDownTimer and starts
 * a new one. Each tick writes the remaining time into the subtitle text of currentData and rebinds
 * it, so the timer reads whichever item was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import java.util.concurrent.TimeUnit

class TimerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DataSetter<TimerSnippetDataType1> {

    var currentData: TimerSnippetDataType1? = null

    private val pageSideSpacing =  getDimenPixels(R.dimen.sushi_spacing_page_side, context)
    private val femtoSpacing =  getDimenPixels(R.dimen.sushi_spacing_femto, context)

    init {
        // This must stay above the titleView and subtitleView initializers, because Kotlin runs
        // initializers and init blocks in source order, and findViewById only finds the views
        // after the layout is inflated.
        inflate(context, R.layout.layout_timer_snippet_type_1, this)
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZCircularTextView = findViewById(R.id.subtitle)

    private var countDownTimer: CountDownTimer? = null

    override fun setData(data: TimerSnippetDataType1?) {


        // A null item leaves the previous content and any running countdown untouched.
        if (data == null)
            return
        currentData = data

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                13, data.titleData,
                colorResId = R.color.sushi_black
            )
        )

        titleView.setCompoundDrawablePadding(getDimenPixels(R.dimen.sushi_spacing_macro, context));

        data.subtitleData.let {

            val color = resolveColorData(context, it?.color)
            // Falls back to green when the subtitle or its colour is missing or cannot be
            // resolved.
            subtitleView.setStrokeColor(color ?: ContextCompat.getColor(context, R.color.sushi_green_600))
            subtitleView.setSolidColor(ContextCompat.getColor(context, R.color.sushi_white))
            subtitleView.setStrokeWidth(getDimenPixels(R.dimen.sushi_spacing_pico, context));

        }

       // With cardUIData, elevation and radius come from it (femto spacing when absent), padding
       // is page-side spacing, and the background is bgColor or white. Without it, the card gets
       // femto elevation, radius and padding and no explicit background colour.
       data.cardUIData.let {
            if (it != null) {
                cardElevation = (it.elevation ?: femtoSpacing).toFloat()
                radius = (it.radius ?: femtoSpacing).toFloat()
                setContentPadding(pageSideSpacing,pageSideSpacing,pageSideSpacing,pageSideSpacing)
                resolveColorData(context, data.bgColor).let {
                    setCardBackgroundColor(it
                        ?: ContextCompat.getColor(context, R.color.sushi_white))
                }
            } else {
                cardElevation = femtoSpacing.toFloat()
                radius = femtoSpacing.toFloat()
                setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
                setCardBackgroundColor(null)
            }
        }


        // Any earlier countdown is cancelled, and a new one is built and started for each bound
        // item with that item's duration.
        countDownTimer?.cancel()
        // Shown again because an earlier countdown's onFinish may have hidden it.
        subtitleView.visibility = View.VISIBLE
        run {
            // Ticks once per second. A null duration becomes 0, so onFinish hides the subtitle
            // almost at once.
            countDownTimer = object :
                CountDownTimer(data.timeInMillis ?: 0, 1000) {
                // 10000 = 10 sec , 1000 = 1 sec
                override fun onTick(millisUntilFinished:Long) {

                    subtitleView.bindTextDataWithDefaults(
                        ZTextData.create(
                            21, currentData?.subtitleData?.apply {
                            // For example, millisUntilFinished of 125000 gives 2 minutes and 125 -
                            // 120 = 5 seconds, shown as 2:05. Minutes are not wrapped at 60, so
                            // 3,700,000 ms shows as 61:40.
                            currentData?.subtitleData?.text = String.format(
                                "%d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                millisUntilFinished
                                            )
                                        )
                            )

                        },
                            colorResId = R.color.sushi_green_600
                        )
                    )

                }
                // Once gone, the subtitle stays hidden until the next item is bound.
                override fun onFinish() {
                    subtitleView.visibility = View.GONE

                }
            }
            countDownTimer?.start()
        }
    }
}
