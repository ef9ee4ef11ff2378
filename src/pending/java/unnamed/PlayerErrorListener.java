/*
 * Handles a media player error by tearing down playback state and launching a retry task with the
 * same parameters. The teardown runs only if the failing player is still the holder's player and
 * the playback token still matches, so errors from replaced players are ignored. The error is
 * always reported as handled.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.MediaPlayer;

import java.util.List;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayerHolder audioPlayer;
    public final int playbackToken;
    public final CoroutineScopeHolder progressTimerScope;
    public final List playerTime;
    public final ValueProvider quitTimer;
    public final int refreshConfig;

    public PlayerErrorListener(AudioPlayerHolder audioPlayerHolder, int i, CoroutineScopeHolder coroutineScopeHolder, List list, ValueProvider valueProvider, int i2) {
        this.audioPlayer = audioPlayerHolder;
        this.playbackToken = i;
        this.progressTimerScope = coroutineScopeHolder;
        this.playerTime = list;
        this.quitTimer = valueProvider;
        this.refreshConfig = i2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        AudioPlayerHolder holder = this.audioPlayer;
        // Both the player and the token checks must pass; otherwise the call only returns true.
        if (holder.player == mediaPlayer) {
            int currentToken = holder.currentToken;
            int token = this.playbackToken;
            if (token == currentToken) {
                JobHandle progressJob = holder.progressJob;
                if (progressJob != null) {
                    progressJob.cancel(null);
                }
                // The holder's progress job and player are cleared once the job is cancelled, and
                // before the player is released.
                holder.progressJob = null;
                holder.player = null;
                mediaPlayer.getClass();
                AudioPlayerHolder.releasePlayer(mediaPlayer);
                AudioFocusRequest focusRequest = holder.focusRequest;
                if (focusRequest != null) {
                    try {
                        holder.audioManager.abandonAudioFocusRequest(focusRequest);
                    } catch (Throwable ignored) {
                        // releasing audio focus is best effort
                    }
                }
                holder.focusRequest = null;
                CoroutineScopeHolder scope = this.progressTimerScope;
                List tracks = this.playerTime;
                ValueProvider onQuit = this.quitTimer;
                int config = this.refreshConfig;
                // The retry task gets the same token, scope, track list, quit provider and config
                // this listener was built with.
                CoroutineLaunchers.launch(scope, null, null, new PlaybackRetryTask(holder, token, scope, tracks, onQuit, config, null), 3);
            }
        }
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called.
        return true;
    }
}
