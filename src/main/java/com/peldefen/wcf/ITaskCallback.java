package com.peldefen.wcf;

/**
 * Receives the result of a WCF task with the request code it was started with.
 */
public interface ITaskCallback {
	void OnCompleted(ServiceResult result, int requestCode);
}
