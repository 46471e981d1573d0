/*
 * Write payload extending WriteInfo that carries a list of Notification objects and an operator
 * name; the list starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class NotificationWriteInfo extends WriteInfo {
	public List<Notification> Notifications = new ArrayList<Notification>();
	public String OperatorName;
}
