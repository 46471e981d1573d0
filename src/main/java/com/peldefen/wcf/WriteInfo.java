package com.peldefen.wcf;

/**
 * The base of the bodies of write requests; each subclass holds the rows it sends.
 */
public class WriteInfo {
}
