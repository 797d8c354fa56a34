/*
 * Relays a DebounceSeekBar's callbacks to the change listener stored on that bar. Touch start and
 * stop are passed on at once. Progress changes are written into the bar's one shared runnable,
 * which is then posted on the bar's handler. Nothing is forwarded while the bar has no change
 * listener.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.widget.SeekBar;

public final class DebounceSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  public final DebounceSeekBar seekBar;
  
  public DebounceSeekBarListener(DebounceSeekBar paramDebounceSeekBar)
  {
    this.seekBar = paramDebounceSeekBar;
  }
  
  // Reposts the pending progress update so only the last change within 100 ms is delivered
  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    DebounceSeekBar localDebounceSeekBar = this.seekBar;
    if (localDebounceSeekBar.changeListener != null)
    {
      // The same runnable instance is reused for every change. Removing it from the queue before
      // overwriting its fields keeps an earlier post from running with the newest values and then
      // running a second time.
      localDebounceSeekBar.handler.removeCallbacks(localDebounceSeekBar.debounceListener);
      DebounceSeekBar postingSeekBar = this.seekBar;
      DebounceSeekBar.DebounceRunnable runnable = postingSeekBar.debounceListener;
      // The fields are overwritten in place. For example, changes to 10, 11 and 12 that arrive
      // less than 100 ms apart leave one queued post, and it carries 12.
      runnable.seekBar = paramSeekBar;
      runnable.progress = paramInt;
      runnable.fromUser = paramBoolean;
      postingSeekBar.handler.postDelayed(runnable, 100L);
    }
  }
  
  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
    SeekBar.OnSeekBarChangeListener localOnSeekBarChangeListener = seekBar.changeListener;
    if (localOnSeekBarChangeListener != null) {
      localOnSeekBarChangeListener.onStartTrackingTouch(paramSeekBar);
    }
  }
  
  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    SeekBar.OnSeekBarChangeListener localOnSeekBarChangeListener = seekBar.changeListener;
    if (localOnSeekBarChangeListener != null) {
      localOnSeekBarChangeListener.onStopTrackingTouch(paramSeekBar);
    }
  }
}
