/*
 * Styles the feed toolbar and status bar according to one of three style strings; any other style
 * changes nothing. PARTIAL_SOLID blends the toolbar icon, title, background and status bar colours
 * by the scroll progress. SOLID sets a white bar with a black icon whatever the progress. DEFAULT
 * either lays the content under a transparent status bar or just drops the icon background.
 * colorType matters only when it equals "DARK".
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.animation.ArgbEvaluator
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintSet
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseStatusBarActivity
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.StatusBarUtils
import com.daldelia.quickdelivery.databinding.ActivityFeedBinding
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.zomato.commons.helpers.ResourceHelper

/**
 * Keeps no state between calls; each call works out its colours afresh, so the result depends only
 * on the arguments passed.
 */
fun applyStatusBarStyle(
    binding: ActivityFeedBinding,
    progress: Float,
    context: BaseStatusBarActivity,
    style: String,
    meta: FeedResponse.Meta,
    colorType: String?
) {
    val argbEvaluator = ArgbEvaluator()
    // With DARK the icon blend runs from black to black, so icons stay black at any progress;
    // otherwise it runs from white to black.
    val startColor = ResourceHelper.getColor(
        if (colorType == "DARK") R.color.sushi_black else R.color.sushi_white
    )
    val endColor = ResourceHelper.getColor(R.color.sushi_black)

    when (style) {
        "PARTIAL_SOLID" -> {
            // ArgbEvaluator interpolates each colour channel linearly: progress 0 gives
            // startColor, 1 gives sushi_black, and 0.5 gives the midpoint of the two.
            val iconColor = argbEvaluator.evaluate(
                progress,
                startColor,
                endColor
            ) as Int

            binding.toolbarBinding.leftIcon.setColorFilter(iconColor)
            binding.toolbarBinding.title.setTextColor(ColorStateList.valueOf(iconColor))

            // The toolbar background fades from transparent at progress 0 to opaque white at
            // progress 1.
            binding.toolbarBinding.containerLayout.setBackgroundColor(
                argbEvaluator.evaluate(
                    progress,
                    ResourceHelper.getColor(R.color.color_transparent),
                    ResourceHelper.getColor(R.color.sushi_white),
                ) as Int
            )

            // The status bar mode depends only on colorType, not on progress.
            if (colorType == "DARK")
                StatusBarUtils.setLightStatusBar(
                    context
                )
            else StatusBarUtils.clearLightStatusBar(
                context
            )

            // Uses the same transparent-to-white blend as the toolbar background, so the two keep
            // the same colour while scrolling.
            context.window.statusBarColor = argbEvaluator.evaluate(
                progress,
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.sushi_white),
            ) as Int
        }

        "SOLID" -> {
            binding.toolbarBinding.leftIcon.setColorFilter(
                ResourceHelper.getColor(R.color.sushi_black)
            )
            binding.toolbarBinding.containerLayout.background = ColorDrawable(ResourceHelper.getColor(R.color.sushi_white))
            // When the icon has no background drawable, this step is skipped.
            binding. toolbarBinding.leftIcon.background?.setAlpha(0)
            context.applyStatusBarConfig(
                QdStatusBarConfig(
                    QdStatusBarConfig.StatusBarColorType.LIGHT,
                    ResourceHelper.getColor(
                        R.color.sushi_white
                    )
                ), true
            )
        }

        "DEFAULT" -> {
            // A null transparentToolbar is treated like false.
            if (meta.transparentToolbar == true) {

                context.applyStatusBarConfig(QdStatusBarConfig.TRANSPARENT_STYLE, false)

                if (colorType == "DARK") StatusBarUtils.setLightStatusBar(
                    context
                )
                else StatusBarUtils.clearLightStatusBar(
                    context
                )

                // Pin the content to the top and push the toolbar below the status bar
                val constraintSet = ConstraintSet()
                constraintSet.apply {
                    // Cloning first keeps every other constraint of the root layout, so only the
                    // two TOP connections below are replaced.
                    clone(binding.rootView)
                    connect(
                        binding.frameContainer.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    val rect = Rect()
                    context.window.apply {
                        // rect.top is the top of the visible window area, and it becomes the
                        // toolbar's top margin.
                        decorView.getWindowVisibleDisplayFrame(rect)
                    }
                    connect(
                        binding.toolbarBinding.root.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        rect.top
                    )
                    applyTo(binding.rootView)

                }
                // The frame container now also starts at the parent top, so raising the toolbar
                // keeps it drawn above the content.
                binding.toolbarBinding.root.bringToFront()
            } else {
                binding.toolbarBinding.leftIcon.background = null
            }
        }
    }
}
