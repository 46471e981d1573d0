/*
 * Extends ServiceResult with one public field that carries a single Notification.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class NotificationRequestResult extends ServiceResult {
    public Notification Notification;

}
