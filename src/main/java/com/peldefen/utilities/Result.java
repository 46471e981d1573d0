package com.peldefen.utilities;

/**
 * The outcome of a check: OK until an error is set.
 */
public class Result {
	private boolean _isOK = true;
	private String _errorMessage = "";

	public void SetError(String message) {
		_isOK = false;
		_errorMessage = message;
	}

	public boolean GetIsOK() {
		return _isOK;
	}

	public String GetErrorMessage() {
		return _errorMessage;
	}
}
