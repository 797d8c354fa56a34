/*
 * Receives the CheckLabelItem of a label when a single-choice group checks or unchecks it.
 */
package com.zomato.ui.android.buttonSet;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.viewInterface.ImageTitleSource;

public interface ItemSelectionListener<T extends ImageTitleSource> {
    void onItemChecked(ZCheckLabel.CheckLabelItem item);

    void onItemUnchecked(ZCheckLabel.CheckLabelItem item);
}
