/*
 * Two kinds of menu entry: a primary item or a sub-item.
 */
package com.peldefen.hisushi;

public enum MenuItemType {
	Primary, SubItem;
}
