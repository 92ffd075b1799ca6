/*
 * Completion listener shared along TimerService's chain of players, moving itself onto each new
 * current player.
 */
package timer;

import android.media.MediaPlayer;

import com.rendalin.zone.services.TimerService;

/**
 * Keeps the background sound looping without a gap: when a player ends, the chained next player
 * takes over and a fresh one is chained after it.
 */
public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TimerService service;

    public MusicCompletionListener(TimerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer finished) {
        finished.release();
        service.mediaPlayer = service.nextMediaPlayer;
        // The resource id is read again each time, so a changed sound takes effect one loop later.
        service.nextMediaPlayer = MediaPlayer.create(service.getApplicationContext(), service.getMusicResId());
        service.mediaPlayer.setNextMediaPlayer(service.nextMediaPlayer);
        // The listener has to be set on every new current player for the hand-over to repeat.
        service.mediaPlayer.setOnCompletionListener(this);
    }
}
