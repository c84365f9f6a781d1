/*
 * Frees a finished error-sound MediaPlayer by releasing it once playback completes.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.media.MediaPlayer;

public final class ErrorSoundReleaseListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
