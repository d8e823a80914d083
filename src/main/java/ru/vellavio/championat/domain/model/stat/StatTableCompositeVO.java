/*
 * Serializable holder with one list of strings per table field, such as num, name and points.
 * Nothing here keeps the lists the same length, so code that reads across them by index must check
 * the sizes.
 */
package ru.vellavio.championat.domain.model.stat;

import java.io.Serializable;
import java.util.ArrayList;

public class StatTableCompositeVO implements Serializable {
    /**
     * The list references are final and cannot be replaced, but the contents of each list remain
     * mutable.
     */
    public final ArrayList<String> num = new ArrayList<>();
    public final ArrayList<String> name = new ArrayList<>();
    public final ArrayList<String> icon = new ArrayList<>();
    public final ArrayList<String> game = new ArrayList<>();
    public final ArrayList<String> goal1 = new ArrayList<>();
    public final ArrayList<String> goal2 = new ArrayList<>();
    public final ArrayList<String> lose = new ArrayList<>();
    public final ArrayList<String> points = new ArrayList<>();
    public final ArrayList<String> tie = new ArrayList<>();
    public final ArrayList<String> win = new ArrayList<>();
    public final ArrayList<String> stage = new ArrayList<>();
    public final ArrayList<String> zone = new ArrayList<>();
}
