/*
 * Sport or section node; sections nests further SportDto entries recursively.
 */
package ru.vellavio.championat.data.championat.dto;

public class SportDto {
    public String label;
    public String title;
    public Integer id;
    public SportDto[] sections;
}
