/*
 * Encrypts bytes with an RSA public key given as a string that Base64Codec decodes into X.509 key
 * bytes, using PKCS#1 v1.5 padding in a single cipher call. Key parsing and cipher errors are not
 * caught and reach the caller as the declared checked exceptions.
 */
package com.nordedex.android.utils;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaUtil {

    /**
     * 用公钥加密 <br>
     * 每次加密的字节数，不能超过密钥的长度值减去11
     *
     * @param data      需加密数据的byte数据
     * @param publicKey 公钥
     * @return 加密后的byte型数据
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws javax.crypto.BadPaddingException
     * @throws javax.crypto.IllegalBlockSizeException
     * @throws InvalidKeyException
     */
    public static byte[] encryptWithPublicKey(byte[] data, String publicKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 得到公钥
        byte[] keyBytes = Base64Codec.decode(publicKey);
        // generatePublic throws InvalidKeySpecException if the decoded bytes are not an X.509
        // SubjectPublicKeyInfo encoding, such as a bare PKCS#1 key.
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);
        // 加密数据
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
        // doFinal handles one RSA block, so a 2048-bit key allows at most 256 − 11 = 245 bytes of
        // data; longer input throws IllegalBlockSizeException.
        return cipher.doFinal(data);
    }
}
