/*
 * Holds a store's ID and name as public strings, both starting empty.
 */
package com.peldefen.hisushi;

public class StoreInfo {
    public String StoreID = "";
    public String StoreName = "";
}
