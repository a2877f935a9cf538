/*
 * Checks RsaUtil encryption against a freshly generated RSA key pair, Base64Codec output against
 * the JDK encoder, and the MD5 helper against a fixed digest. Each test is independent and uses
 * only in-memory data.
 */
package com.nordedex.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RsaUtil, Base64Codec (android.util.Base64, hence Robolectric) and Md5Util. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void encryptWithPublicKeyDecryptsBackWithThePrivateKeyAndAcceptsWrappedKeyText() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit modulus makes every ciphertext exactly 256 bytes, which is the length
        // asserted below.
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        byte[] x509 = pair.getPublic().getEncoded();
        byte[] secret = "password-123 密码".getBytes(StandardCharsets.UTF_8);

        String oneLine = Base64.getEncoder().encodeToString(x509);
        // The MIME encoder breaks the key text into lines, so encryptWithPublicKey must also
        // accept key text that contains line breaks.
        String wrapped = Base64.getMimeEncoder().encodeToString(x509);
        for (String key : new String[] {oneLine, wrapped}) {
            byte[] encrypted = RsaUtil.encryptWithPublicKey(secret, key);
            assertEquals(256, encrypted.length);
            // Decrypting with the private key under PKCS#1 v1.5 padding proves that RsaUtil uses
            // that same padding.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            assertArrayEquals(secret, cipher.doFinal(encrypted));
        }
    }

    @Test
    public void base64CodecEncodesStandardBase64OnOneLine() {
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) {
            // Two hundred bytes encode to 268 characters, so any line wrapping by the codec would
            // make the comparison fail.
            data[i] = (byte) (i * 7);
        }
        String encoded = new String(Base64Codec.encode(data), StandardCharsets.US_ASCII);
        assertEquals(Base64.getEncoder().encodeToString(data), encoded);
    }

    @Test
    public void md5HexGivesUpperCaseHexDigest() {
        // The digest must come back as upper-case hexadecimal.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5Hex("abc"));
    }
}
