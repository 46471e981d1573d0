package com.peldefen.io;

/**
 * What FileHelper.readFromFile read: the text, and whether the file was there.
 */
public class FileReadResult {
	public String Data;
	public boolean IsFileExists = false;
}
