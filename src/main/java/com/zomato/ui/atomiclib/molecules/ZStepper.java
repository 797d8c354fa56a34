package com.zomato.ui.atomiclib.molecules;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Quantity stepper: a ZStepperV2 (stepperV2) whose add / remove taps are reported to the
 * StepperInterface. The stepper never changes its count by itself; the host sets count after
 * onIncrement / onDecrement. A tap on add at maxCount, or on the disabled stepper, reports
 * onIncrementFail instead.
 */
public class ZStepper extends FrameLayout {

    public interface StepperInterface {
        void onIncrement();

        void onDecrement();

        void onIncrementFail();
    }

    private final ZStepperV2 stepperV2;
    private StepperInterface stepperInterface;
    private int maxCount = Integer.MAX_VALUE;

    public ZStepper(Context context) {
        this(context, null);
    }

    public ZStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stepperV2 = new ZStepperV2(context, attrs, defStyleAttr, 0);
        addView(stepperV2, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        stepperV2.setStepperInterface(new ZStepperV2.StepperInterface() {
            @Override
            public void onAddClicked() {
                if (stepperInterface == null) return;
                if (stepperV2.getCount() >= maxCount) {
                    stepperInterface.onIncrementFail();
                } else {
                    stepperInterface.onIncrement();
                }
            }

            @Override
            public void onRemoveClicked() {
                if (stepperInterface != null) stepperInterface.onDecrement();
            }

            @Override
            public void onDisabledClicked() {
                if (stepperInterface != null) stepperInterface.onIncrementFail();
            }

            @Override
            public void onMaxCountReached() {
                if (stepperInterface != null) stepperInterface.onIncrementFail();
            }
        });
    }

    public ZStepperV2 getStepperV2() {
        return stepperV2;
    }

    public StepperInterface getStepperInterface() { return stepperInterface; }

    public void setStepperInterface(StepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
    }

    public int getCount() {
        return stepperV2.getCount();
    }

    public void setCount(int count) {
        stepperV2.setCount(count);
    }

    /**
     * animate: whether the change of the count is animated (through the layout transition).
     */
    public void setCount(int count, boolean animate) {
        LayoutTransition transition = getLayoutTransition();
        if (!animate) setLayoutTransition(null);
        stepperV2.setCount(count);
        if (!animate) setLayoutTransition(transition);
    }

    public void updateCount(int count, boolean animate) {
        setCount(count, animate);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        stepperV2.setMaxCount(maxCount);
    }

    public void enable() {
        stepperV2.setEnabledWithText(null, true);
    }

    public void disable() {
        stepperV2.setEnabledWithText(null, false);
    }

    /** 0 enables the stepper, 1 disables it (the order of ZStepperV2.StepperActiveState). */
    public void setActiveState(int activeState) {
        if (activeState == ZStepperV2.StepperActiveState.ENABLED.ordinal()) enable(); else disable();
    }

    /** 0 is a binary (add / added) stepper, anything else a counting one. */
    public void setCountType(int countType) {
        stepperV2.setStepperType(countType);
    }

    public void setZStepperSizeType(int sizeType) {
        stepperV2.setStepperSize(sizeType);
    }

    public void setTransitionEnabled(boolean enabled) {
        setLayoutTransition(enabled ? new LayoutTransition() : null);
    }

    /**
     * Colours of the enabled stepper: text, add / remove buttons, border, background, and the add
     * button at maxCount (null: the button colour).
     */
    public void setColors(int textColor, int buttonColor, int borderColor, int bgColor, Integer maxCountButtonColor) {
        ZStepperV2.ColorConfig config = new ZStepperV2.ColorConfig(textColor, buttonColor, buttonColor, borderColor,
                bgColor, maxCountButtonColor);
        stepperV2.setEnabledNonZeroColorConfig(config);
        stepperV2.setEnabledZeroColorConfig(config);
    }

    /**
     * Sets up a stepper in one go: build() applies the count type (when set), the max count, and
     * either the disabled look with count 0 or the enabled stepper showing count.
     */
    public static class Builder {
        private final ZStepper stepper;
        public Integer stepperType;
        public boolean disabled;
        public int count;
        public int maxCount = Integer.MAX_VALUE;

        public Builder(ZStepper stepper) {
            this.stepper = stepper;
        }

        public void build() {
            if (stepper == null) return;
            if (stepperType != null) stepper.setCountType(stepperType);
            stepper.setMaxCount(maxCount);
            if (disabled) {
                stepper.setCount(0);
                stepper.disable();
            } else {
                stepper.setCount(count);
                stepper.enable();
            }
        }
    }
}
