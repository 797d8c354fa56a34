/*
 * Keeps an edit text from showing its editing popups. A selection gets no action-mode toolbar,
 * long press is off, suggestions are off, and each touch-down sets an internal Editor flag by
 * reflection before normal touch handling. Every touch also clears focus through an
 * OnTouchListener, which runs before onTouchEvent. Each constructor calls init after super, so
 * this setup holds however the view is created.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

public class MenuHidingEditText extends AppCompatEditText {
    public final void init() {
        // The callback returns false from onCreateActionMode, so the selection action mode never
        // starts and no cut, copy or paste bar appears.
        setCustomSelectionActionModeCallback(new SelectionActionCallback());
        setLongClickable(false);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the same event go on to onTouchEvent.
                clearFocus();
                return false;
            }
        });
    }

    public MenuHidingEditText(Context context) {
        super(context);
        init();
    }

    public MenuHidingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuHidingEditText(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers the reflective write, so it repeats at the start of each
        // gesture. If a field cannot be found or set, the exception is dropped and the touch still
        // reaches super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Disables the insertion handle through the hidden editor of TextView
            try {
                Field editor = TextView.class.getDeclaredField("mEditor");
                editor.setAccessible(true);
                Object editorInstance = editor.get(this);
                Class editorClass = Class.forName("android.widget.Editor");
                Field insertion = editorClass.getDeclaredField("mInsertionControllerEnabled");
                insertion.setAccessible(true);
                insertion.set(editorInstance, false);
            } catch (Exception ignored) {
            }
        }
        return super.onTouchEvent(event);
    }

    public final class SelectionActionCallback implements ActionMode.Callback {

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
        }

    }

    /**
     * Returning false turns off the suggestion popup for this field.
     */
    @Override
    public final boolean isSuggestionsEnabled() {
        return false;
    }

}
