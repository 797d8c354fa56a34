/*
 * Seek bar view that keeps a change listener wrapped in a DebounceRunnable, which replays a stored
 * progress, fromUser flag and bar to that listener when run. Each constructor installs a
 * DebounceSeekBarListener built with this bar as the platform listener, and the handler is bound
 * to the main looper so anything posted to it runs on the UI thread.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DebounceSeekBar extends SeekBar {

    public Handler handler = new Handler(Looper.getMainLooper());

    public DebounceSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new DebounceSeekBarListener(this));
    }

    /**
     * Rebuilds the runnable for each new listener; its seekBar, progress and fromUser start empty
     * and must be set before it runs.
     */
    public void setDebounceSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        changeListener = listener;
        debounceListener = new DebounceRunnable(listener);
    }

    public DebounceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new DebounceSeekBarListener(this));

    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSeekBarChangeListener(new DebounceSeekBarListener(this));

    }

    public DebounceSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnSeekBarChangeListener(new DebounceSeekBarListener(this));

    }

    public OnSeekBarChangeListener changeListener;
    public DebounceRunnable debounceListener;

    /**
     * Fields are public so the stored values can be overwritten before each run.
     */
    public static final class DebounceRunnable implements Runnable {

        public SeekBar seekBar;
        public int progress;
        public boolean fromUser;
        public OnSeekBarChangeListener listener;

        public DebounceRunnable(OnSeekBarChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public final void run() {
            // A null listener makes run a no-op.
            if (listener != null) {
                listener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

}
