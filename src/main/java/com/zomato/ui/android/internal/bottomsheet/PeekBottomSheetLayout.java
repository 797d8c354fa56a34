package com.zomato.ui.android.internal.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;

/**
 * {@link PeekBottomSheetLayout} extends {@link BottomSheetLayout}; when peeking is enabled,
 * the peek translation is the measured height of the sheet's {@code R.id.sheet} child,
 * or the sheet view's height if that child is missing.
 */
public class PeekBottomSheetLayout extends BottomSheetLayout {

    public static final int DEFAULT_PEEK_STATE = 0;

    public View sheetContent;
    public boolean peekEnabled = true;
    public boolean sheetResolved = false;

    public PeekBottomSheetLayout(Context context) {
        super(context);
    }

    public PeekBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PeekBottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float getPeekSheetTranslation() {
        if (!peekEnabled) {
            return super.getPeekSheetTranslation();
        }
        // The lookup runs only once. If the sheet view was null or is later replaced, the cached
        // child (possibly null) is still used.
        if (!sheetResolved) {
            View sheetView = getSheetView();
            if (sheetView != null) {
                sheetContent = sheetView.findViewById(R.id.sheet);
            }
            sheetResolved = true;
        }
        View content = sheetContent;
        // With no R.id.sheet child this falls back to the sheet view's height, so getSheetView()
        // must not be null at that point.
        return content == null ? getSheetView().getHeight() : content.getMeasuredHeight();
    }
}
