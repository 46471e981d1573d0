/*
 * Fans one image click out to every registered IImageClickObserver: getInstance lazily creates the
 * single shared instance, AddListener appends to its list, and Clicked forwards the position to
 * each listener in the order they were added.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class ClickBridge implements IImageClickObserver {
	
	private static ClickBridge _instance = null;
	
	
	private ClickBridge(){}
	
	public static ClickBridge getInstance(){
		if ( _instance == null ){
			_instance = new ClickBridge();
		}
		
		return _instance;
	}
		
	
	List<IImageClickObserver> _observers = new ArrayList<IImageClickObserver>();
	
	@Override
	public void Clicked(int position) {
		for(IImageClickObserver listener : _observers ){
			listener.Clicked(position);
		}
	}
	
	public void AddListener(IImageClickObserver listener ){
		_observers.add(listener);
	}

}
