/*
 * Two named modes, Cache and Direct, with no behaviour of their own.
 */
package com.peldefen.hisushi;

public enum OrderMode {
	Cache,Direct,
}
