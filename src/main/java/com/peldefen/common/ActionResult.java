package com.peldefen.common;

/**
 * The outcome of an action: OK until an error is set.
 */
public class ActionResult {
	private boolean _isOK = true;
	private String _message = "";

	public void SetError(String message) {
		_isOK = false;
		_message = message;
	}

	public boolean isOK() {
		return _isOK;
	}

	public String getMessage() {
		return _message;
	}
}
