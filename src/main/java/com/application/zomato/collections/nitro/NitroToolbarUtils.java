/*
 * Turns icon shadows on the current toolbar on or off, and reports whether they are set. Both
 * methods do nothing, or return false, when the activity has no current toolbar.
 */
package com.application.zomato.collections.nitro;

import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public final class NitroToolbarUtils {

    /**
     * Applies the flag to the left, right and center icon sets. Toolbar elevation is set to the
     * opposite value, so shadowed icons come with no elevation. Any exception from setting the
     * elevation is logged and not rethrown.
     */
    public static void setShadowOnIcons(final ToolbarActivity activity,
                                        final boolean shouldHaveShadow) {
        ZToolBar toolBar = activity.getCurrentToolbar();
        if (toolBar != null) {
            toolBar.leftIconSet.setShadowOnIconfont(shouldHaveShadow);
            toolBar.rightIconSet.setShadowOnIconfont(shouldHaveShadow);
            toolBar.centerIconSet.setShadowOnIconfont(shouldHaveShadow);
            try {
                activity.setToolbarElevation(!(shouldHaveShadow));
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Returns true only when both the left and right icon sets have shadows; the center set is not
     * checked.
     */
    public static boolean hasShadowOnIcons(final ToolbarActivity activity) {
        boolean hasShadowOnIcons = false;
        if (activity.getCurrentToolbar() != null) {
            ZToolBar toolBar = activity.getCurrentToolbar();
            hasShadowOnIcons = toolBar.leftIconSet.getShadowOnIconFont()
                               && toolBar.rightIconSet.getShadowOnIconFont();
        }
        return hasShadowOnIcons;
    }
}
