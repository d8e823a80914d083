/*
 * Holds a captcha image as raw bytes together with its pass id; the array is stored and returned
 * as given, with no copying.
 */
package ru.vellavio.championat.domain.model.auth;

import java.util.Arrays;

public class Captcha {
    private final byte[] image;
    private final String passId;

    public Captcha(byte[] image, String passId) {
        this.image = image;
        this.passId = passId;
    }

    public byte[] getImage() {
        return image;
    }

    public String getPassId() {
        return passId;
    }

    @Override
    public String toString() {
        // Prints every image byte, so the output grows with the image size.
        return "Captcha{" +
                "image=" + Arrays.toString(image) +
                ", passId='" + passId + '\'' +
                '}';
    }
}
