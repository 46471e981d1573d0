/*
 * Write request whose MenuFlavors list starts empty and holds the records to send.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class MenuFlavorWriteInfo extends WriteInfo {

    public List<MenuFlavor> MenuFlavors = new ArrayList<MenuFlavor>();
}
