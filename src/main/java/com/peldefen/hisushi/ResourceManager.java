/*
 * A lazily created singleton that plays the sound for a SoundType. PlaySound first reads the
 * "chk_play_sound" flag from the default shared preferences, which counts as false when unset, and
 * plays nothing unless it is true. getFileName maps the type to a sound name, and a type with no
 * mapping yields "", which also plays nothing.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.peldefen.media.Sound;

public class ResourceManager {
    private static ResourceManager _manager = null;

    private ResourceManager()
    {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ResourceManager getInstance()
    {
        if( _manager == null )
        {
            _manager = new ResourceManager();
        }

        return _manager;
    }


    public void PlaySound(Context context, SoundType type)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        Boolean playSound = sharedPref.getBoolean("chk_play_sound",false);
        if (playSound)
        {
            String filename=getFileName(type);
            if(filename!="") {
                Sound.getInstance().Play(context, filename);
            }
        }
    }

    /**
     * Only OrderMeal maps to "key_in"; every other type falls through and returns "".
     */
    public static String getFileName(SoundType type) {
        String filename="";
        switch (type) {
            case OrderMeal: filename= "key_in";
                break;
        }
        return filename;
    }


}
