package com.peldefen.io;

import java.util.List;

/**
 * Hands out the names of the list in order, starting again after the last one.
 */
public class SequenceFileNameProvider implements IFileNameProvider {
	List<String> _fileNames;
	int _index = 0;

	public SequenceFileNameProvider(List<String> fileNames) {
		_fileNames = fileNames;
	}

	@Override
	public String GetFileName() {
		if (_index >= _fileNames.size())
			_index = 0;
		return _fileNames.get(_index++);
	}
}
