package com.application.zomato.settings.generic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.application.zomato.R;

/**
 * Blocking dialog of the settings screens. It holds one view per state (progress, success, error)
 * beside a content area and a button row; the caller picks which show before calling show().
 */
public class LoadingDialog extends Dialog {
    public final View contentView;
    public final View buttonContainer;
    public final View progressView;
    public final View successView;
    public final View errorView;
    public final TextView errorText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_settings_loading);
        contentView = findViewById(R.id.settings_dialog_content);
        buttonContainer = findViewById(R.id.settings_dialog_buttons);
        progressView = findViewById(R.id.settings_dialog_progress);
        successView = findViewById(R.id.settings_dialog_success);
        errorView = findViewById(R.id.settings_dialog_error);
        errorText = findViewById(R.id.settings_dialog_error_text);
    }
}
