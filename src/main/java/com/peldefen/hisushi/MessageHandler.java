/*
 * Acts on Messages posted to this Handler on behalf of a Context, and msg.what picks the action.
 * Code 102 posts a system notification built from a parcelable stored under "MessageKey". Code 0
 * finishes the Context as an Activity and code 1 opens UpdateActivity. Any other code shows the
 * string stored under the same key as a toast.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.widget.Toast;

public class MessageHandler extends Handler {
    Context _context;

    public MessageHandler(Context context){
        _context = context;
    }

    /**
     * Builds and posts one status-bar notification from the app's own Notification object, whose
     * getters supply the title, text and info line. Tapping the notification opens
     * NotificationActivity and removes it, because setAutoCancel is on.
     */
    private void SendNotification(Notification notification)
    {
        BitmapFactory.decodeResource(_context.getResources(), R.drawable.jalnedex);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(_context);

        int defaults = 0;
        defaults |= android.app.Notification.DEFAULT_SOUND;
        defaults |= android.app.Notification.DEFAULT_LIGHTS;

        // Vibration patterns alternate off and on durations in milliseconds, starting with a 0 ms
        // wait, so this gives four one-second buzzes separated by 200 ms pauses.
        long[] pattern = {0, 1000, 200, 1000, 200, 1000, 200, 1000};

        Intent notificationIntent = new Intent();
        notificationIntent.setClass(_context, NotificationActivity.class);

        PendingIntent contentIntent = PendingIntent.getActivity(_context, 0, notificationIntent, 0);


        mBuilder.setSmallIcon(R.drawable.jalnedex)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notification.getTypeName())
                .setContentText(notification.getMessage())
                .setContentInfo(notification.getCreateDateTime())
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setVibrate(pattern)
                .setLights(Color.BLUE, 1000, 300)
                .setDefaults(defaults);

        // mId allows you to update the notification later on.
        int mNotificationId;

        // Each type maps to a fixed id, so a new notification of type "A" replaces the earlier "A"
        // one, while different types appear side by side. Every unknown type shares id 0.
        String typeID = notification.getTypeID();
        switch (typeID) {
            case "A":
                mNotificationId = 1;
                break;
            case "B":
                mNotificationId = 2;
                break;
            case "C":
                mNotificationId = 3;
                break;
            default:
                mNotificationId = 0;
                break;
        }

        NotificationManager mNotifyMgr = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        mNotifyMgr.notify(mNotificationId, mBuilder.build());    //通知才會被發布
    }

    /*  執行緒重點：僅有建立Handler物件的執行緒，在其類別內部定義實作的handleMessage()，才會被執行 */
    @Override
    public void handleMessage(Message msg) {        // 訊息在這邊被處理
        super.handleMessage(msg);

        // The same "MessageKey" entry holds a parcelable for code 102 and a string for the other
        // handled codes.
        Bundle bundle = msg.getData();

        if(msg.what == 102)
        {
            Notification notification = (Notification)bundle.getParcelable("MessageKey");
            SendNotification(notification);
        }
        else if(msg.what != 100 && msg.what != 101)     // 100 and 101 are ignored
        {
            String data = bundle.getString("MessageKey");

            switch(msg.what) {
                case 0:
                    ((Activity) this._context).finish();
                    break;

                case 1: {
                    Intent intent = new Intent(_context, UpdateActivity.class);
                    _context.startActivity(intent);
                }
                break;

                default:
                    // The toast shows the string read above, and return here has the same effect
                    // as break.
                    Toast.makeText(_context, data, Toast.LENGTH_LONG).show();
                    return;
            }
        }
    }
}
