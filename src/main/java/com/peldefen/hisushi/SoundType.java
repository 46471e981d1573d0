/*
 * Kinds of sound; OrderMeal is its single constant.
 */
package com.peldefen.hisushi;

public enum SoundType {
    OrderMeal
};
