package esn.uystvkuf.rpvkmpUel.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 解密与 Base64 校验
 *
 */
public final class DesBase64Codec
{

    private static final byte[] base64DecodeTable = //base64 
                new byte[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 62, -1, 62, -1, 63,
                52, 53, 54, 55, 56, 57, 58, 59, 60, 61, -1, -1, -1, -1, -1, -1,
                -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
                14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, -1, -1, -1, -1,
                63, -1, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
                40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51 };

    public static String desDecrypt(String seedStr, String base64encoded) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (base64encoded == null) {
            return null;
        }

        byte[] encrypedPwdBytes = Base64.decode(base64encoded.getBytes(), Base64.DEFAULT);

        byte[] rawKeyData = seedStr.getBytes();

        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(rawKeyData);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key, sr);

        byte[] decrypedValueBytes = (cipher.doFinal(encrypedPwdBytes));

        String decrypedValue = new String(decrypedValueBytes);
        return decrypedValue;
    }

    public static boolean isValidBase64(byte[] value) {

        for (int i = 0; i < value.length; i++) {

            if (value[i] == '=') {
                continue;
            }

            if ((value[i] >= 0 && value[i] < base64DecodeTable.length && base64DecodeTable[value[i]] != -1) || // ok
                // next
                // character
                (value[i] == ' ' || value[i] == '\n' || value[i] == '\r' || value[i] == '\t')) {
                continue;
            }

            return false;
        }
        return true;
    }

}
