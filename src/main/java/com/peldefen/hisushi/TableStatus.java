package com.peldefen.hisushi;

/**
 * Enum of Table Status.
 */
public enum TableStatus {

    /**
     * Vacant Layout.
     */
    Vacant,

    /**
     * Using Layout.
     */
    Using,

    /**
     * Hold Layout.
     */
    Hold,

    /**
     * Reservation Layout.
     */
    Reservation
}
