/*
 * Releases each MediaPlayer this listener is set on as soon as its playback completes, freeing the
 * player's resources.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MediaReleaseListener implements MediaPlayer.OnCompletionListener { @Override public final void onCompletion(final MediaPlayer mp) {
        mp.release();
    }

}
