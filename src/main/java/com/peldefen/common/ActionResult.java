package com.peldefen.common;

import com.peldefen.utilities.Result;

/**
 * The outcome of an action: OK until an error is set, as com.peldefen.utilities.Result.
 */
public class ActionResult extends Result {

	public boolean isOK() {
		return GetIsOK();
	}

	public String getMessage() {
		return GetErrorMessage();
	}
}
