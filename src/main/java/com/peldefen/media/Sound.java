package com.peldefen.media;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short sounds from res/raw by name.
 */
public class Sound {
	private static Sound _instance;

	public static Sound getInstance() {
		if (_instance == null)
			_instance = new Sound();
		return _instance;
	}

	/**
	 * Plays the raw resource of that name once; a name with no resource plays nothing.
	 */
	public void Play(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		if (id == 0)
			return;
		MediaPlayer mp = MediaPlayer.create(context, id);
		if (mp == null)
			return;
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}
}
