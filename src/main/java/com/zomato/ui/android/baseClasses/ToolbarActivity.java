/*
 * Builds ZToolBar views and installs them as the support action bar's custom view in place of the
 * platform title. Each setup or show method fetches the action bar and returns quietly when there
 * is none. It then hides the default title, builds a toolbar through createToolbar or
 * createTextActionToolbar, themes it from the window's background and text colours, and enables
 * custom display. When no back listener is passed, a BackButtonClickListener bound to this
 * activity is used. The show methods also drop elevation to zero and clear the parent Toolbar's
 * content insets.
 */
package com.zomato.ui.android.baseClasses;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.application.zomato.R;
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public class ToolbarActivity extends BaseActivity {
    /**
     * Colours the bar from the context theme: the window background behind it, the primary text
     * colour for title and icons, and the secondary colour for the subtitle. It also sets a shared
     * touch-feedback drawable for actions.
     */
    public static void applyToolbarTheme(ZToolBar toolBar) {
        toolBar.setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(toolBar.getContext()));
        toolBar.setToolbarTextColor(ViewUtilsKt.getTextColorPrimary(toolBar.getContext()));
        toolBar.setToolbarIconsColor(ViewUtilsKt.getTextColorPrimary(toolBar.getContext()));
        toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback);
        toolBar.setSubtitleStringColor(ViewUtilsKt.getTextColorSecondary(toolBar.getContext()));
    }

    public final void setupToolbar(Toolbar toolbar, String titleText, boolean leftIndent) {
        // Must run before getSupportActionBar, which then returns the action bar wrapping this
        // toolbar; if that is still null, nothing else is set up.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);

        BackButtonClickListener backButtonClickListener = new BackButtonClickListener(this);

        ZToolBar toolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, titleText);
        toolBar.setTitleLeftIndent(leftIndent);
        toolBar.setLeftIconVisible(true);
        toolBar.setLeftIconType(0);
        toolBar.setOnLeftIconClickListener(backButtonClickListener);
        applyToolbarTheme(toolBar);

        // The custom view only shows once setDisplayShowCustomEnabled(true) follows.
        actionBar.setCustomView(toolBar);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    public final ZToolBar getCurrentToolbar() {
        // Returns null when there is no action bar or its custom view is not a ZToolBar, for
        // example before any setup or show method has run.
        ZToolBar toolBar = null;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View customView = actionBar.getCustomView();
            if ((customView != null) && (customView instanceof ZToolBar))
                toolBar = (ZToolBar)customView;
        }
        return toolBar;
    }

    public final ZToolBar createIconActionToolbar(String titleText, String actionIcon,
        View.OnClickListener actionClickListener, View.OnClickListener backClickListener) {
        // Builds the toolbar but does not install it; the caller must place it, for example with
        // setCustomView.
        ZToolBar toolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION, titleText);
        toolBar.setTitleLeftIndent(true);
        toolBar.setLeftIconType(0);
        toolBar.setLeftIconVisible(true);
        toolBar.setOnLeftIconClickListener(backClickListener);
        toolBar.setSecondActionIconFontSource(actionIcon);
        toolBar.setOnSecondActionClickListener(actionClickListener);
        return toolBar;
    }

    public final ZToolBar createTextActionToolbar(String titleText, String actionText,
        View.OnClickListener actionClickListener, View.OnClickListener backClickListener) {
        ZToolBar toolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION, titleText);
        toolBar.setTitleLeftIndent(true);
        toolBar.setLeftIconType(0);
        toolBar.setLeftIconVisible(true);
        toolBar.setOnLeftIconClickListener(backClickListener);

        // With a null actionText, no action string, click listener or end padding is set, which
        // leaves a plain back-and-title bar.
        if(actionText != null) {
            toolBar.setActionString(actionText);
            toolBar.setActionStringClickListener(actionClickListener);
            toolBar.setPadding(0,0,ResourceHelper.getDimensionPixelSize(R.dimen.dimen_12),0);
        }
        return toolBar;
    }

    public final ZToolBar createToolbar(ZToolBar.ZToolbarType type, String titleText) {
        ZToolBar toolBar = new ZToolBar(this, type);

        // A null or empty title leaves the toolbar's default title untouched.
        if (!TextUtils.isEmpty(titleText)) {
            toolBar.setTitleString(titleText);
        }

        return toolBar;
    }

    public final void setToolbarElevation(boolean isElevated) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Any exception from resolving the dimension or setting elevation is reported to
            // CrashReporter and swallowed.
            try {
                actionBar.setElevation(isElevated
                                           ? ResourceHelper
                        .getDimensionPixelOffset(R.dimen.elevation_regular)
                                           : 0.0F);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    public final void showTitleToolbar(String title) {
        // Defaults are left indent on, left icon type 0 and a null listener, which
        // showTitleToolbarWithIcon replaces with a back-button handler.
        showTitleToolbarWithIcon(title, true, 0, null);
    }

    public final void showTitleToolbarWithIcon(String title,
                                               boolean applyLeftIndent,
                                               int leftIconType,
                                               View.OnClickListener leftIconClickListener) {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (leftIconClickListener == null) {
            leftIconClickListener = new BackButtonClickListener(this);
        }
        // Title display is turned off so only the ZToolBar's own title shows.
        actionBar.setDisplayShowTitleEnabled(false);

        ZToolBar toolBar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION, title);
        toolBar.setTitleLeftIndent(applyLeftIndent);
        toolBar.setLeftIconVisible(true);
        toolBar.setLeftIconType(leftIconType);
        toolBar.setOnLeftIconClickListener(leftIconClickListener);
        applyToolbarTheme(toolBar);
        actionBar.setCustomView(toolBar);

        actionBar.setDisplayShowCustomEnabled(true);
        // Elevation is forced to zero here regardless of any earlier setToolbarElevation call.
        actionBar.setElevation(0f);

        // Reset the spacing state of the parent toolbar
        Toolbar parent = (Toolbar) toolBar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    /** A title toolbar with a text action on the right, the same as showTextActionToolbar. */
    public final void showTitleToolbarWithAction(
            String titleText,
            String actionText,
            View.OnClickListener actionClickListener,
            View.OnClickListener backClickListener,
            ColorData backgroundColorData) {
        showTextActionToolbar(titleText, actionText, actionClickListener, backClickListener, backgroundColorData);
    }

    public final void showTextActionToolbar(
            String titleText,
            String actionText,
            View.OnClickListener actionClickListener,
            View.OnClickListener backClickListener,
            ColorData backgroundColorData) {

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (backClickListener == null) {
            backClickListener = new BackButtonClickListener(this);
        }

        actionBar.setDisplayShowTitleEnabled(false);

        // createTextActionToolbar already sets the indent, left icon type 0 and the back listener,
        // so only colours are added here.
        ZToolBar toolBar = createTextActionToolbar(titleText, actionText, actionClickListener, backClickListener);
        // resolveColorData is evaluated first as a guard. A null ColorData, or one that does not
        // resolve, falls back to the window background; otherwise the resolved colour is applied.
        if (backgroundColorData == null || ViewUtilsKt.resolveColorData(this, backgroundColorData) == null) {
            toolBar.setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(toolBar.getContext()));
        } else {
            Integer color = ViewUtilsKt.resolveColorData(this, backgroundColorData);
            if (color != null) {
                toolBar.setCustomToolbarColor(color);
            }
        }
        // Same theming as applyToolbarTheme except for the background, which was chosen above.
        toolBar.setToolbarTextColor(ViewUtilsKt.getTextColorPrimary(toolBar.getContext()));
        toolBar.setToolbarIconsColor(ViewUtilsKt.getTextColorPrimary(toolBar.getContext()));
        toolBar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback);
        toolBar.setSubtitleStringColor(ViewUtilsKt.getTextColorSecondary(toolBar.getContext()));
        actionBar.setCustomView(toolBar);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setElevation(0f);

        // Reset the spacing state of the parent toolbar
        Toolbar parent = (Toolbar) toolBar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }
}
