/*
 * Holds a meal seasoning, its flavor choices and the selected flavor.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class MealSeasoningItem 
{
	public MealSeasoningItem()  
	{
		Flavors = new ArrayList<FlavorItem>();
	}
	
	public Long ID;
	public String Name;
	
	public Long SelectedFlavorID = 0L;
	public String SelectedFlavorName = "";
	public List<FlavorItem> Flavors;
	
	/**
	 * Returns the index of the first flavor whose ID equals SelectedFlavorID, or Flavors.size()
	 * when none does; for example, IDs 3,5,8 with 5 selected give 1.
	 */
	public int GetFlavorItemPosition() 
	{
		int pos = 0;
		for(FlavorItem item : Flavors)
		{
		    if(item.ID.equals(SelectedFlavorID))
		        break;
		    
		    pos++;
		}
		return pos;
	}
}
