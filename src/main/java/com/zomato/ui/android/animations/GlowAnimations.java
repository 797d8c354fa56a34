package com.zomato.ui.android.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.utils.RefreshCallbacks;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Holds the RefreshCallbacks presenter for the bounce and spring listeners. Static helpers run the
 * glow, slide, shake and fade animations and their impression tracking, configured from
 * SharedPrefs.
 */
public final class GlowAnimations {

    public static GlowAnimations instance = null;

    public RefreshCallbacks presenter;

    public GlowAnimations(RefreshCallbacks presenter) {
        this.presenter = presenter;
    }

    /**
     * Created lazily with a null presenter, so listeners from this instance call no presenter
     * unless one is assigned later.
     */
    public static GlowAnimations getInstance() {
        if (instance == null) {
            instance = new GlowAnimations(null);
        }

        return instance;
    }

    /**
     * Shrinks the view from 1.0 to 0.7 about its centre over 100 ms. SpringScaleAnimationListener
     * then grows it back. A null view is ignored, and exceptions are dropped silently.
     */
    public void playBounce(final View view, final long duration) {

        if (view == null) return;

        try {
            Animation animation_expand = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation_expand.setDuration(100);

            Animation animation_collapse = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation_collapse.setInterpolator(new BounceInterpolator());
            animation_collapse.setDuration(duration);

            animation_collapse.setAnimationListener(new AnimationEndCallbackListener(this, view));
            animation_expand.setAnimationListener(new SpringScaleAnimationListener(this, view));
            view.startAnimation(animation_expand);
        } catch (Exception e) {
            // animation failures are ignored rather than crashing
        }
    }

    /**
     * Shrinks to scaleConstant over duration, then the spring sets scale = scaleConstant +
     * linearFactor·v + quadraticFactor·v². At v = 1 the scale is the sum of the three, so 0.7,
     * 0.2, 0.1 ends at 1.0 and gives the same curve as playBounce.
     */
    public void playScaleSpring(final View view, long duration, final float scaleConstant, final float linearFactor, final float quadraticFactor) {

        if (view == null) return;

        try {
            Animation animation_collapse = new ScaleAnimation(1.0f, scaleConstant, 1.0f, scaleConstant, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation_collapse.setDuration(duration);

            animation_collapse.setAnimationListener(new ParameterizedScaleAnimationListener(this, view, scaleConstant, linearFactor, quadraticFactor));
            view.startAnimation(animation_collapse);
        } catch (Exception e) {
            // animation failures are ignored rather than crashing
        }
    }

    /**
     * Inner listener for playScaleSpring. Start calls onViewClicked and end calls onRefresh, then
     * a spring scales the view with the stored factors.
     */
    public final class ParameterizedScaleAnimationListener implements Animation.AnimationListener {

        public final GlowAnimations owner;
        public final View view;
        public final float baseScale;
        public final float linearScale;
        public final float quadraticScale;

        public ParameterizedScaleAnimationListener(GlowAnimations glowAnimations, View view, float scaleConstant, float linearFactor, float quadraticFactor) {
            this.owner = glowAnimations;
            this.view = view;
            this.baseScale = scaleConstant;
            this.linearScale = linearFactor;
            this.quadraticScale = quadraticFactor;
        }

        @Override
        public void onAnimationEnd(Animation a) {
            try {
                if (owner.presenter != null) {
                    owner.presenter.onRefresh();
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }

            view.clearAnimation();
            final com.facebook.rebound.Spring springSystem = com.facebook.rebound.SpringSystem.create().createSpring();

            springSystem.setEndValue(1);
            springSystem.removeAllListeners();
            springSystem.setSpringConfig(com.facebook.rebound.SpringConfig.fromBouncinessAndSpeed(6, 5));
            springSystem.addListener(new ParameterizedSpringListener(this));
        }

        public final class ParameterizedSpringListener extends com.facebook.rebound.SimpleSpringListener {
            public final ParameterizedScaleAnimationListener scaleListener;

            public ParameterizedSpringListener(ParameterizedScaleAnimationListener scaleListener) {
                this.scaleListener = scaleListener;
            }

            @Override
            public void onSpringUpdate(com.facebook.rebound.Spring spring) {
                float value = (float) spring.getCurrentValue();
                float scale = scaleListener.baseScale + (scaleListener.linearScale * value) + (scaleListener.quadraticScale * value * value);

                view.setScaleX(scale);
                view.setScaleY(scale);

                try {
                    if (scaleListener.owner.presenter != null) {
                        // onCancel fires only on updates where value equals exactly 1.
                        if (value == 1) {
                            scaleListener.owner.presenter.onCancel();
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation a) {
        }

        @Override
        public void onAnimationStart(Animation a) {
            try {
                if (owner.presenter != null) {
                    owner.presenter.onViewClicked(view);
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    public static ArrayList<String> pendingImpressions = new ArrayList<>(); // this list is used to hold the keys with pending impressions
    public static int completedRepeats = 0; // this variable is used count the repeats when using repeat count feature for animations

    /**
     * These settings are read once, when the class loads. Later SharedPrefs changes are not seen
     * until the fields are reassigned.
     */
    public static boolean glowingEnabled = SharedPrefs.getBoolean("glowingChoicesEnabled", false);// toggle to enable or disable glow animations altogether.
    public static boolean showOnlyOnce = SharedPrefs.getBoolean("glowingChoicesShowOnlyOnce", false);// toggle to control show type. If true show only once the animation. If false show continuously with a delay.
    public static long coolDownMinutes = SharedPrefs.getLong("glowingChoicesCoolDown", 0);// defines delay in minutes to show animation. By default 0 minutes
    public static int repeatCount = SharedPrefs.getInt("glowingChoicesRepeatCount", 3); // defines the repeat count for applicable animations
    public static long inactiveDelaySeconds = SharedPrefs.getLong("glowingChoicesInactiveDelay", 5); // defines the seconds of inactivity to start the animation

    // whether the glow animation for this key may be shown now
    public static boolean isGlowAllowed(String key) {
        // The key's stored long is the last time shown in millis, or 0 if never shown. A disabled
        // glow or an exception gives false. In show-once mode only an unset key passes. Otherwise
        // whole minutes since then must reach coolDownMinutes: with a cooldown of 30, a glow shown
        // 29m59s ago gives 29 and false.
        boolean glowAllowed = false;
        try {
            long savedTime = SharedPrefs.getLong(key, 0);
            if (glowingEnabled) {

                if (showOnlyOnce) {
                    // Show only once case
                    if (savedTime == 0) {
                        glowAllowed = true;
                    }
                } else {
                    // Show again once the cooldown in minutes has passed
                    long timeDifference = System.currentTimeMillis() - savedTime;
                    // toMinutes truncates, so partial minutes do not count.
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDifference);
                    if (minutes >= coolDownMinutes) {
                        glowAllowed = true;
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return glowAllowed;
    }

    /**
     * Stamps the key with now, so the cooldown and show-once checks count from the stop. Dropping
     * the pending key means no impression is sent if the glow had not started yet. A null animator
     * is allowed.
     */
    public static void stopGlow(ObjectAnimator animator, String key) {
        try {
            SharedPrefs.putLong(key, System.currentTimeMillis());
            clearPendingImpression(key);

            if (animator != null) {
                animator.cancel();
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    public static void clearPendingImpression(String identifier) {
        try {
            // Adds always check contains first, so each key is in the list at most once.
            if (pendingImpressions.contains(identifier)) {
                pendingImpressions.remove(identifier);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Moves target along the property type from 0 to delta and back, each leg lasting duration ms,
     * for repeatCount runs, with only the first run delayed. Returns null for a null target or
     * identifier, a non-positive repeat count or duration, a negative delay, or any exception.
     */
    public static AnimatorSet startGlowAnimation(final View target, final int repeatCount, long initialDelaySeconds, String idenfitier, final String source,
                                                 String type, int duration) {

        if (target == null || repeatCount <= 0 || initialDelaySeconds < 0 || duration <= 0 || idenfitier == null) {
            return null;
        }

        try {
            // Each call keeps its own repeat counter, so overlapping glow animations do not
            // affect each other.
            final int[] repeatsDone = {0};
            final boolean[] cancelled = {false};
            final String key = idenfitier;
            final long seconds = initialDelaySeconds;
            int dimen = ResourceHelper.getDisplayMetrics().densityDpi;
            int stepSize = "translationY".equals(type) ? 7 : 10;
            // Integer division happens before the cast. At 480 dpi, 7 × 480 / 160 = 21 px. At 420
            // dpi, 10 × 420 / 160 = 26, truncated from 26.25.
            float delta = (float) (stepSize * dimen / 160);
            ObjectAnimator animatorA = ObjectAnimator.ofFloat(target, type, 0f, delta);
            animatorA.setDuration(duration);
            final ObjectAnimator animatorB = ObjectAnimator.ofFloat(target, type, delta, 0f);
            animatorB.setDuration(duration);

            if (!pendingImpressions.contains(key)) {
                pendingImpressions.add(key);
            }

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animatorA, animatorB);

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    cancelled[0] = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // check for repeat count
                    if (cancelled[0]) {
                        return;
                    }
                    repeatsDone[0] = repeatsDone[0] + 1;
                    if (repeatsDone[0] < repeatCount) {
                        // Restarts from the end callback. Clearing the delay makes only the first
                        // run wait initialDelaySeconds.
                        animatorSet.setStartDelay(0);
                        animatorSet.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled[0] = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animatorA.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Every start of the first leg restamps the key, so the cooldown counts from
                    // the latest cycle.
                    SharedPrefs.putLong(key, System.currentTimeMillis());
                    if (repeatsDone[0] == 0 && pendingImpressions.contains(key)) {// Check for repeats, only send for the very first occurrence
                        pendingImpressions.remove(key);
                        trackGlowImpression("GlowImpression", key, source, Integer.toString(repeatCount), Long.toString(seconds));
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.setStartDelay(TimeUnit.SECONDS.toMillis(initialDelaySeconds));
            animatorSet.start();
            return animatorSet;
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return null;
    }

    /**
     * Horizontal shake over 300 ms with offsets decaying 25, 15, 6, then back to 0. The values are
     * pixels, not scaled by density. The animator is returned unstarted, and a null view gives
     * null.
     */
    public static ObjectAnimator createShakeAnimator(ZTextView chevron) {
        if (chevron == null) {
            return null;
        }
        return ObjectAnimator.ofFloat(chevron, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(300);
    }

    /**
     * Slides target right from 0 to delta over 1800 ms, accelerating. The repeat count is
     * repeatCount − 1, so 3 means three passes in all. The identifier is not null-checked here.
     */
    public static ObjectAnimator startSlideAnimation(final View target, final int repeatCount, final long initialDelaySeconds, final String identifier, final String source) {
        if (target == null || repeatCount <= 0 || initialDelaySeconds < 0) {
            return null;
        }

        try {
            float delta = 0.0f;
            // A root width of 0, not yet laid out, falls back to the screen width. Otherwise it
            // uses 112% of the root width, so 1080 px gives 1209.6 px.
            if (target.getRootView().getWidth() == 0) {
                delta = ViewUtils.getScreenWidth();
            } else {
                delta = (float) target.getRootView().getWidth() * 1.12f;
            }

            final ObjectAnimator slideIn = ObjectAnimator.ofFloat(target, "translationX", 0, delta);
            slideIn.setDuration(1800L);
            slideIn.setInterpolator(new AccelerateInterpolator());
            slideIn.setRepeatCount(repeatCount - 1);

            slideIn.setStartDelay(TimeUnit.SECONDS.toMillis(initialDelaySeconds));

            final String key = identifier;

            if (!pendingImpressions.contains(key)) {
                pendingImpressions.add(key);
            }

            slideIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view is visible only while sliding and goes GONE on end or cancel.
                    // Clearing the delay makes a later start() of this same animator begin at
                    // once.
                    target.setVisibility(View.VISIBLE);
                    slideIn.setStartDelay(0);
                    // The impression and timestamp are written only on the first start, when the
                    // key is still pending. Repeats write neither.
                    if (pendingImpressions.contains(key)) {
                        pendingImpressions.remove(key);
                        SharedPrefs.putLong(key, System.currentTimeMillis());
                        trackGlowImpression("GlowImpression", key, source, Integer.toString(repeatCount), Long.toString(initialDelaySeconds));
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    target.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    target.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            slideIn.start();
            return slideIn;
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        return null;
    }

    /**
     * The repeat count and initial delay arrive already converted to strings.
     */
    public static void trackGlowImpression(String eventName, String glowVfmKey, String impressionVia, String repeatCount, String initialDelaySeconds) {
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = eventName;
        event.var1 = glowVfmKey;
        event.var2 = impressionVia;
        event.var3 = repeatCount;
        event.var4 = initialDelaySeconds;
        JumboLogger.logEvent(event.build());
    }

    public static void fadeIn(View view, boolean pushToStart) {
        if (view == null) {
            return;
        }
        // pushToStart forces the fade to begin from fully transparent. Otherwise it fades from the
        // current alpha.
        if (pushToStart) {
            view.setAlpha(0);
        }
        view.animate().alpha(1f).setDuration(350L).start();
    }

    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }

        // A fully transparent view starts no animation.
        if (view.getAlpha() == 0) {
            return;
        }
        view.animate().alpha(0).setDuration(350L).start();
    }

    /**
     * inactiveTimeMillis is a timestamp in millis. Whole seconds since it must reach
     * inactiveDelaySeconds, which defaults to 5: 4999 ms gives 4 seconds and false.
     */
    public static boolean isInactiveLongEnough(long inactiveTimeMillis) {
        long timeDifference = System.currentTimeMillis() - inactiveTimeMillis;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference);
        return seconds >= inactiveDelaySeconds;
    }
}
