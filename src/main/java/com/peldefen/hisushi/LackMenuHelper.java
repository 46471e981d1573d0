/*
 * Keeps static in-memory copies of the lack-menu list and the unorderable type list. LoadLackMenus
 * loads them from the local database, and UpdateLackMenus replaces the lack-menu list and also
 * rewrites the table. The lookup methods scan these lists linearly and match IDs
 * case-insensitively, to tell whether a menu ID is unavailable and which type name to show.
 */
package com.peldefen.hisushi;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class LackMenuHelper {
	public static List<LackMenu>  LackMenus = Collections.emptyList();
	public static List<UnorderableType> UnorderableTypes = Collections.emptyList();
	
	/**
	 * A non-null list replaces every stored row. Null leaves the table untouched and resets the
	 * cache to an empty list.
	 */
	public static void UpdateLackMenus(Context cx, List<LackMenu> lackmenus){
		LackMenus = lackmenus;
		if(lackmenus!=null){
			LackMenusDataSource lds = new LackMenusDataSource(cx);
			lds.open();
			lds.deleteAll();
			for (LackMenu lackmenu : lackmenus) {
				lds.createLackMenu(lackmenu.getID(), lackmenu.getUnorderableTypeID());
			}
			lds.close();			
		}else{
			LackMenus = Collections.emptyList();
		}
	}
	/**
	 * Returns the trimmed name of the first type whose ID matches, or the fixed default label when
	 * none matches.
	 */
	public static String GetUnorderTypeName(String id){
		String ret="完售";
		for(int i=0;i<UnorderableTypes.size();i++){
			if(UnorderableTypes.get(i).getID().equalsIgnoreCase(id)){
				ret= UnorderableTypes.get(i).getName().trim();
				break;
			}
		}
		return ret;
	}
	public static void LoadLackMenus(Context cx){
		LackMenusDataSource lds = new LackMenusDataSource(cx);
		lds.open();
		LackMenus = lds.getAllLackMenus();
		lds.close();
		
		UnorderableTypesDataSource uds = new UnorderableTypesDataSource(cx);
		uds.open();
		UnorderableTypes = uds.getAllUnorderableTypes();
		uds.close();
	}
	/**
	 * Returns an empty string when the menu ID has no lack entry. Otherwise it returns the type
	 * name, or GetUnorderTypeName's default label if the type ID is unknown.
	 */
	public static String GetUnorderTypeNameByMenuID(String menuID){
		String ret="";
		String unorderTypeID="";
		for(int i=0;i<LackMenus.size();i++){
			if(LackMenus.get(i).getID().equalsIgnoreCase(menuID)){
				unorderTypeID = LackMenus.get(i).getUnorderableTypeID();
				break;
			}
		}
		if(!unorderTypeID.isEmpty()){
			ret = GetUnorderTypeName(unorderTypeID);
		}
		return ret;
	}
	public static Boolean IsLack(String menuID){
		Boolean ret=false;
		
		for(int i=0;i<LackMenus.size();i++){
			if(LackMenus.get(i).getID().equalsIgnoreCase(menuID)){
				ret=true;
				break;
			}
		}
		
		return ret;
	}	
}
