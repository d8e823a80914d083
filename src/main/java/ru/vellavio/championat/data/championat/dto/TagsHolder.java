/*
 * Wraps a tag response: a timestamp and an array of TagsDto that stays null if the key is absent.
 */
package ru.vellavio.championat.data.championat.dto;

public class TagsHolder {
    public long timestamp;
    public TagsDto[] data;
}
