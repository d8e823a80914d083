/*
 * Lists the ways a screen can start: normal, from cache, or attaching to a load.
 */
package ru.vellavio.championat.control;

public enum StartMode {
    NORMAL, CACHED, ATTACH_TO_LOADING
}
