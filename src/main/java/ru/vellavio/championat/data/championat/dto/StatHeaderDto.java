/*
 * Player stat headers, each a title and type, mapped to a list by StatHeadersMapper.
 */
package ru.vellavio.championat.data.championat.dto;

import java.util.List;

public class StatHeaderDto {
    public List<Header> data;

    public static class Header {
        public String title;
        public String type;
    }
}
