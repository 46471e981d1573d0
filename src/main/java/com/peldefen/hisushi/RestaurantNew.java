/*
 * Holds a restaurant's ID and name plus a list of categories that callers fill after construction.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class RestaurantNew {
    public String ID;
    public String Name;
    public final List<CategoryNew> Categories = new ArrayList<>();

    public RestaurantNew(String id, String name) {
        this.ID = id;
        this.Name = name;
    }
}
