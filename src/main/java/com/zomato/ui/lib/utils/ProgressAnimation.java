/*
 * Animates a ProgressBar between two fractions of its maximum. On each frame the animation
 * framework calls applyTransformation with the interpolated time, which blends startValue and
 * endValue linearly and sets the bar's progress.
 */
package com.zomato.ui.lib.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

// Animation for progressBars
public final class ProgressAnimation extends Animation{
    public ProgressBar progressBar;
    public float startValue;
    public float endValue;

    public ProgressAnimation(ProgressBar progressBar, float startValue, float endValue) {
        this.progressBar=progressBar;
        this.startValue=startValue;
        this.endValue=endValue;
    }
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        float progressValue=startValue+interpolatedTime*(endValue-startValue);
        // Values are fractions of max: with max 100, start 0.2, end 0.8 and time 0.5,
        // progressValue is 0.5 and progress becomes 50, and the int cast truncates.
        progressBar.setProgress((int) (progressValue*progressBar.getMax()));
    }
}
