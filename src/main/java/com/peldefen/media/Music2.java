/*
 * Keeps a single MediaPlayer behind a lazily created singleton so that one track plays at a time.
 * Loading a new resource always releases the previous player first.
 */
package com.peldefen.media;

import android.content.Context;
import android.media.MediaPlayer;

public class Music2 {
    public static Music2 getInstance() {
        if (Music2._instance == null) {
            Music2._instance = new Music2();
        }
        return Music2._instance;
    }

    private static Music2 _instance;
    private MediaPlayer _mp;

    public void InitializeMediaPlayer(Context context, int resourceID, Boolean looping){
        Release();
        _mp = MediaPlayer.create(context, resourceID);
        _mp.setLooping(looping);
    }

    public void PlayAnother(Context context, int resourceID, Boolean looping){
        InitializeMediaPlayer(context, resourceID, looping);
        Play();
    }


    /**
     * Does nothing before initialization or while already playing. After Stop or Pause it
     * continues from the paused position.
     */
    public void Play() {
        if (_mp != null && !_mp.isPlaying()) {
            _mp.start();
        }
    }


    public void Resume() {
        Play();
    }

    /**
     * Pauses rather than stops, so the player stays prepared and Play can resume it. Release is
     * what frees it.
     */
    public void Stop() {
        if (_mp != null && _mp.isPlaying()) {
            _mp.pause();
        }
    }

    public void Pause() {
        Stop();
    }

    public void Release() {
        if (_mp != null) {
            if (_mp.isPlaying()) _mp.stop();
            _mp.release();
            _mp = null;
        }
    }
}
