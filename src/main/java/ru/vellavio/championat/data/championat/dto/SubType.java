/*
 * Plain holder pairing an int id with a String label.
 */
package ru.vellavio.championat.data.championat.dto;

public class SubType {
    public int id;
    public String label;
}
