/*
 * One row of a medal table: a country's position, code and name, its gold, silver and bronze
 * counts, and a total. All are set once in the constructor and only read through getters.
 */
package ru.vellavio.championat.domain.model.olympic;

public class OlympicMedal {
    private final int position;
    private final String code;
    private final String country;
    private final int goldMedalCount;
    private final int silverMedalCount;
    private final int bronzeMedalCount;
    private final int totalMedalCount;

    /**
     * The total is passed in separately rather than computed, and nothing here checks it against
     * the other counts. For example, gold 3, silver 2 and bronze 1 would normally come with a
     * total of 6, but any value is stored.
     */
    public OlympicMedal(int position, String code, String country, int goldMedalCount, int silverMedalCount, int bronzeMedalCount, int totalMedalCount) {
        this.position = position;
        this.code = code;
        this.country = country;
        this.goldMedalCount = goldMedalCount;
        this.silverMedalCount = silverMedalCount;
        this.bronzeMedalCount = bronzeMedalCount;
        this.totalMedalCount = totalMedalCount;
    }

    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public int getGoldMedalCount() {
        return goldMedalCount;
    }

    public int getSilverMedalCount() {
        return silverMedalCount;
    }

    public int getBronzeMedalCount() {
        return bronzeMedalCount;
    }

    public int getTotalMedalCount() {
        return totalMedalCount;
    }
}
