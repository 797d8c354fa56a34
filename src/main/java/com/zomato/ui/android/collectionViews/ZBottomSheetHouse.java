package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;

/**
 * A layout that hosts its normal content and can show a sheet sliding up from the bottom over a
 * dimmed scrim. A tap on the scrim dismisses the sheet while it is dismissible. With content-touch
 * interception off, touches outside the sheet reach the content below instead. The sheet itself
 * is BottomSheetLayout's.
 */
public class ZBottomSheetHouse extends BottomSheetLayout {

    public ZBottomSheetHouse(Context context) {
        this(context, null);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
