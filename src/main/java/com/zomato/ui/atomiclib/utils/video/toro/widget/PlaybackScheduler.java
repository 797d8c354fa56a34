/*
 * Schedules play and pause of Playable objects through an Android Handler, using each player
 * object as the token of its messages. playWithDelay first cancels that player's pending play
 * message. It then either does nothing, plays at once, or posts message 100 carrying the player,
 * which handleMessage later turns into play(). pausePlayer and releasePlayer drop everything
 * queued for the player first, so a delayed play cannot fire afterwards. The handler must be
 * assigned from outside; while it is null, playWithDelay does nothing.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.os.Handler;
import android.os.Message;

import androidx.collection.ArraySet;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;

import java.util.ArrayList;

public final class PlaybackScheduler implements Handler.Callback {

  /**
   * releasePlayer only calls release() on items in this set; getPlayers hands out a copy, so
   * callers cannot change it.
   */
  public final ArraySet<Playable> players = new ArraySet<>();
  public Handler handler;

  public final ArrayList<Playable> getPlayers() {
    return new ArrayList<>(players);
  }

  public final void pausePlayer(Playable player) {
    if (handler != null) {
      handler.removeCallbacksAndMessages(player);
    }
    player.pause();
  }

  public final void playWithDelay(Playable player, int delay) {
    // -1 is the "leave as is" value, so only values below it are rejected.
    if (delay < -1) {
      throw new IllegalArgumentException("Too negative");
    }

    Handler h = handler;
    if (h == null) {
      return;
    }

    // Rescheduling replaces the earlier request: calling with 500 and then 0 plays at once and
    // drops the pending 500 ms message.
    h.removeMessages(/*MSG_KEY*/100, player);

    // -1 leaves the player as it is, 0 plays at once, anything else plays after the delay
    switch (delay) {
      case -1:
        break;
      case 0:
        player.play();
        break;
      default:
        //noinspection ConstantConditions
        Message msg = h.obtainMessage(/*MSG_KEY*/100, player);
        h.sendMessageDelayed(msg, delay);
    }
  }

  public final void releasePlayer(Playable item) {
    if (handler != null) {
      handler.removeCallbacksAndMessages(item);
    }

    if (players.contains(item)) {
      item.release();
    }
  }

  @Override
  public final boolean handleMessage(Message msg) {
    switch (msg.what) {
      /*MSG_KEY*/
      case 100:
        Object object = msg.obj;
        if (object instanceof Playable) {
          ((Playable) object).play();
        }
        break;
    }

    // Every message is reported as handled, including ones with an unknown what.
    return true;
  }
}
