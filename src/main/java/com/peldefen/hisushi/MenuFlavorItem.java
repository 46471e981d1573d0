package com.peldefen.hisushi;

/**
 * Selected is a boxed Boolean, so it may be null besides true and false.
 */
public class MenuFlavorItem {
    //菜单口味项目
    public String FlavorID;   //项目Id
    public String FlavorName;  //项目名称
    public Boolean Selected; //选中标志
}
