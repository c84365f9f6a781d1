/*
 * Releases a MediaPlayer once it finishes playing, freeing the sound resources.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
