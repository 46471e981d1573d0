/*
 * ServiceResult subtype carrying a Notifications list that starts empty, so it is never null
 * unless something assigns null to it.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class NotificationsRequestResult extends ServiceResult {
	public List<Notification> Notifications = new ArrayList<Notification>();

}
