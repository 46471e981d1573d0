/*
 * Sets up process-wide state when the Android application starts. onCreate keeps the Application
 * in a static field for the static accessors, configures the Universal Image Loader singleton
 * once, and points the auto-update library at the update URL from Constants. getApplication
 * returns null until onCreate has run.
 */
package com.peldefen.hisushi;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.taldeno.autoupdateapk.AutoUpdateApk;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class JalneDexApplication extends Application {
    private static final String TAG = "JalneDexApplication";
    /**
     * Set only in onCreate and read by both getApplication and getContext.
     */
    private static Application application = null;

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        // Must happen before any view asks ImageLoader to display an image, because the library
        // rejects use before init.
        initImageLoader(getApplicationContext());

        AutoUpdateApk.API_URL = Constants.URL_CHECK_FOR_UPDATE;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getBaseContext();
    }

    /**
     * Builds the default display options, then a loader configuration that embeds them, and
     * finally initializes the shared ImageLoader instance.
     */
    public static void initImageLoader(Context context) {
        // Every missing, loading or failed image shows the same nophoto drawable. RGB_565 uses 2
        // bytes per pixel instead of 4, and the fade-in lasts 200 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.nophoto)
                .showImageOnLoading(R.drawable.nophoto)
                .showImageOnFail(R.drawable.nophoto)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();

        // The memory cache is 30 * 1024 * 1024 = 31,457,280 bytes. The disk cache keeps up to 100
        // files named by the MD5 of the URI, and ten worker threads take tasks first in, first
        // out.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(10)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .threadPoolSize(10)
                .memoryCacheSize(30 * 1024 * 1024)
                .diskCacheFileCount(100)
                .defaultDisplayImageOptions(options)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }
}
