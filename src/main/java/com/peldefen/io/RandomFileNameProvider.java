package com.peldefen.io;

import java.util.List;
import java.util.Random;

/**
 * Picks a name from the list at random each time.
 */
public class RandomFileNameProvider implements IFileNameProvider {
	List<String> _fileNames;
	Random _random = new Random();

	public RandomFileNameProvider(List<String> fileNames) {
		_fileNames = fileNames;
	}

	@Override
	public String GetFileName() {
		return _fileNames.get(_random.nextInt(_fileNames.size()));
	}
}
