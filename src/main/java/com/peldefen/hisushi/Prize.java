/*
 * Plain data holder for a prize: a text ID, a name and its creation time kept as a string.
 */
package com.peldefen.hisushi;

public class Prize {
     public String ID;
     public String Name;
     public String CreateDateTime;


}
