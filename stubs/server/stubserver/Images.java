package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image hosts that the served feeds name (&lt;root&gt;/img/...): every path answers a plain PNG of one
 * colour picked from its name, w x h pixels (query; 320 x 180 by default). Also draws the sign-in captcha.
 */
final class Images implements StubServer.Remote {

    /** The digits 0-9, 3 x 5 pixels each, rows top to bottom. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    @Override
    public void handle(StubServer.Call c) throws IOException {
        int w = c.q("w") == null ? 320 : Integer.parseInt(c.q("w")), h = c.q("h") == null ? 180 : Integer.parseInt(c.q("h"));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = String.join("/", c.path).hashCode() & 0x9F9F9F;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        c.reply(200, "image/png", png(image));
    }

    /** The digits in black on white, 6 pixels a font pixel. */
    static byte[] captcha(String digits) throws IOException {
        int scale = 6;
        BufferedImage image = new BufferedImage((digits.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int column = x / scale - 1, row = y / scale - 1, digit = column / 4;
                boolean ink = column >= 0 && column % 4 < 3 && digit < digits.length() && row >= 0 && row < 5
                        && DIGITS[digits.charAt(digit) - '0'].charAt(row * 3 + column % 4) == '1';
                image.setRGB(x, y, ink ? 0x000000 : 0xFFFFFF);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
