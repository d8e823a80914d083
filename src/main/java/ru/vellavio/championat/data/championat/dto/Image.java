/*
 * Image attached to a LentaDto, read from JSON keys spelled like the fields.
 */
package ru.vellavio.championat.data.championat.dto;

public class Image {

    public String url;
    public String thumbnail;
    public String title;
    public String author;
}
