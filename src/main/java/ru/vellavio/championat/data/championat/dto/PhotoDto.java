/*
 * Photo-gallery entry: LentaDto fields plus author, description and photos, each with a urls.full
 * string; partial stays true here.
 */
package ru.vellavio.championat.data.championat.dto;

public class PhotoDto extends LentaDto {

    public String author;
    public String description;
    public Photo[] photos;

    public static class Photo {
        public String id;
        public String title;
        public Urls urls;

        public static class Urls {
            public String full;
        }
    }
}
