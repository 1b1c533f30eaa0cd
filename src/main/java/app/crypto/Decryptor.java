package app.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the app's server protocol: AES/CBC/PKCS5Padding with one fixed key and IV. A
 * request's "data" is the hex of encrypt(json); a reply's "data" is hex that decrypt turns back
 * into the json bytes.
 */
public class Decryptor {

    private static final byte[] KEY = "sA7kQ2mZ9xV4pL1c".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "r8TbN3wY6hJ0eU5d".getBytes(StandardCharsets.US_ASCII);
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public byte[] encrypt(String text) throws Exception {
        if (text == null || text.isEmpty()) {
            throw new Exception("Empty string");
        }
        return cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(String hex) throws Exception {
        if (hex == null || hex.isEmpty()) {
            throw new Exception("Empty string");
        }
        return cipher(Cipher.DECRYPT_MODE).doFinal(hexToBytes(hex));
    }

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = HEX[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
