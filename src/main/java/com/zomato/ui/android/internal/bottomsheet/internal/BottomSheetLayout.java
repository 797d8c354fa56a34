package com.zomato.ui.android.internal.bottomsheet.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout that hosts its normal content and can show a sheet sliding up from the bottom over a
 * dimmed scrim. A tap on the scrim dismisses the sheet while it is dismissible. With content-touch
 * interception off, touches outside the sheet reach the content below instead. The sheet first
 * shows getPeekSheetTranslation() pixels of itself (all of it unless a subclass says less).
 */
public class BottomSheetLayout extends FrameLayout {

    private static final long ANIMATION_DURATION = 250L;
    private static final int SCRIM_COLOR = Color.argb(0x80, 0, 0, 0);

    private View scrim;
    private FrameLayout sheetContainer;
    private boolean dismissible = true;
    public boolean interceptContentTouch = true;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setInterceptContentTouch(boolean intercept) {
        this.interceptContentTouch = intercept;
        if (scrim != null) {
            scrim.setClickable(intercept);
        }
    }

    public boolean isSheetShowing() {
        return sheetContainer != null;
    }

    /** Shows sheetView as the sheet, replacing a sheet already shown. */
    public void showWithSheetView(View sheetView) {
        removeSheetNow();
        scrim = new View(getContext());
        scrim.setBackgroundColor(SCRIM_COLOR);
        scrim.setClickable(interceptContentTouch);
        scrim.setOnClickListener(v -> {
            if (dismissible) {
                dismissSheet();
            }
        });
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        sheetContainer = new FrameLayout(getContext());
        sheetContainer.setClickable(true);
        if (sheetView.getParent() instanceof FrameLayout) {
            ((FrameLayout) sheetView.getParent()).removeView(sheetView);
        }
        sheetContainer.addView(sheetView);
        addView(sheetContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        scrim.setAlpha(0f);
        scrim.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        final FrameLayout container = sheetContainer;
        container.setVisibility(View.INVISIBLE);
        container.post(() -> {
            container.setTranslationY(container.getHeight());
            container.setVisibility(View.VISIBLE);
            float shown = Math.min(getPeekSheetTranslation(), container.getHeight());
            container.animate().translationY(container.getHeight() - shown).setDuration(ANIMATION_DURATION).start();
        });
    }

    /** The view shown as the sheet, or null when no sheet is shown. */
    public View getSheetView() {
        return sheetContainer == null || sheetContainer.getChildCount() == 0 ? null : sheetContainer.getChildAt(0);
    }

    /** How much of the sheet shows when it opens: its whole height. */
    public float getPeekSheetTranslation() {
        View sheetView = getSheetView();
        return sheetView == null ? 0f : sheetView.getHeight();
    }

    /** Slides the sheet out and removes it; nothing happens when no sheet is shown. */
    public void dismissSheet() {
        if (sheetContainer == null) {
            return;
        }
        final View oldScrim = scrim;
        final FrameLayout oldSheet = sheetContainer;
        scrim = null;
        sheetContainer = null;
        oldScrim.animate().alpha(0f).setDuration(ANIMATION_DURATION).start();
        oldSheet.animate().translationY(oldSheet.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    removeView(oldSheet);
                    removeView(oldScrim);
                }).start();
    }

    private void removeSheetNow() {
        if (sheetContainer != null) {
            removeView(sheetContainer);
            sheetContainer = null;
        }
        if (scrim != null) {
            removeView(scrim);
            scrim = null;
        }
    }
}
