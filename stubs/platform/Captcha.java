/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): slider captcha. */
package platform;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/** Draws block-puzzle captcha rounds and decrypts the point a client sends back. */
final class Captcha {
    static final int WIDTH = 310;
    static final int HEIGHT = 155;
    static final int PIECE = 47;
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** One drawn round: the answer kept by the server and the images sent to the client. */
    record Round(String token, int gapX, String secretKey, String originalImageBase64,
                 String jigsawImageBase64) {
    }

    private Captcha() {
    }

    static Round create() {
        System.setProperty("java.awt.headless", "true");
        ThreadLocalRandom random = ThreadLocalRandom.current();
        BufferedImage background = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        g.setColor(new Color(random.nextInt(0x1000000)));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(random.nextInt(0x1000000)));
            g.fillRect(random.nextInt(WIDTH), random.nextInt(HEIGHT), 20 + random.nextInt(80), 10 + random.nextInt(50));
        }
        int gapX = random.nextInt(60, WIDTH - PIECE - 10 + 1);
        int y = random.nextInt(10, HEIGHT - PIECE - 10 + 1);
        BufferedImage jigsaw = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        for (int dx = 0; dx < PIECE; dx++) {
            for (int dy = 0; dy < PIECE; dy++) {
                jigsaw.setRGB(dx, y + dy, background.getRGB(gapX + dx, y + dy) | 0xFF000000);
            }
        }
        g.setColor(new Color(40, 40, 40, 170));
        g.fillRect(gapX, y, PIECE, PIECE);
        g.dispose();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        return new Round(token, gapX, key.toString(), png(background), png(jigsaw));
    }

    /** Decrypts Base64 AES/ECB/PKCS5 {@code pointJson} with the round key and returns its x. */
    static double pointX(String pointJson, String secretKey) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(pointJson));
        JsonObject point = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        return point.get("x").getAsDouble();
    }

    private static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
