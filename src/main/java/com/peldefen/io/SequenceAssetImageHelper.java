package com.peldefen.io;

import android.content.Context;

/**
 * Shows the images of an assets subfolder one after another.
 */
public class SequenceAssetImageHelper extends AssetImageHelper {
	IFileNameProvider _provider;

	public SequenceAssetImageHelper(Context context, String subFolderName) {
		super(context, subFolderName);
	}

	@Override
	protected String GetFileName() {
		if (_provider == null)
			_provider = new SequenceFileNameProvider(GetFileNames());
		return _provider.GetFileName();
	}
}
