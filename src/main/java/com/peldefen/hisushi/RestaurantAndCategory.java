package com.peldefen.hisushi;

public class RestaurantAndCategory {

    public String RestaurantID;
    public String  CategoryID;
    public String  CategoryName;
    public Long Category_ID; 
}
