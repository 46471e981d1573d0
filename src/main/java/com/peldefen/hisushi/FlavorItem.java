/*
 * Flavor record with ID, SeasoningID and Name, ordered by ascending ID; comparing throws if either
 * ID is null.
 */
package com.peldefen.hisushi;

//Flavor information.
public class FlavorItem implements Comparable<FlavorItem>{

	public Long ID;
	public Long SeasoningID;
	public String Name;
	
	@Override
	public int compareTo(FlavorItem another){
		return ID.compareTo(another.ID);
	}
	
}
