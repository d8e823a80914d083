/*
 * Response wrapper: a timestamp and the SportDto array that SportsMapper reads.
 */
package ru.vellavio.championat.data.championat.dto;

public class SportsHolder {
    public long timestamp;
    public SportDto[] data;
}
