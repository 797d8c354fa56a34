package payments.zomato.ui.android.internal.progressViewImplementation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

/**
 * An indeterminate progress drawable. ProgressBar starts it as an Animatable; while it runs,
 * fraction goes from 0 to 1 once per cycle and every step redraws.
 */
public abstract class ProgressDrawable extends BaseProgressDrawable implements Animatable {

    /** Position in the current cycle, 0 to 1. */
    public float fraction;

    private final ValueAnimator animator;

    public ProgressDrawable(Context context, long cycleMillis) {
        super(context);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(cycleMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = animation.getAnimatedFraction();
                invalidateSelf();
            }
        });
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
