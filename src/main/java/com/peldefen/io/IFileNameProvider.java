package com.peldefen.io;

/**
 * Chooses the next file name to show.
 */
public interface IFileNameProvider {
	String GetFileName();
}
