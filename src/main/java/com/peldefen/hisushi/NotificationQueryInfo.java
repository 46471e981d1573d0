/*
 * Declares a notification-specific QueryInfo subclass that adds no members of its own.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class NotificationQueryInfo extends QueryInfo {

}
