/*
 * Encrypts and decrypts ByteBuffers with a JCA Cipher. SetCipher stores a transformation prefix
 * and marks whether it needs an IV (anything without "ECB") and whether it is GCM. Encrypt and
 * Decrypt then append a padding name, so "AES/GCM/" becomes "AES/GCM/NoPadding", and run a fresh
 * Cipher through doCommonJob. SetCipher must come first, because isGcm and isIvRequired are
 * Boolean objects that stay null until then, and SetKey uses the stored string. Every failure
 * returns 0.
 */
package io.agora.utils.crypto;

import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Symmetric {
    public int Decrypt(ByteBuffer input, ByteBuffer iv, ByteBuffer additionalData, ByteBuffer output,
                             int authTagLen) {

        // For GCM the output must hold the ciphertext minus the tag: 100 input bytes with a
        // 16-byte tag need capacity 84.
        if(isGcm && output.capacity() < input.remaining() - authTagLen)
            return 0;

        // The cipher can ask for more room than the final plaintext length, so decryption goes to
        // a scratch buffer 256 bytes larger than the output space.
        ByteBuffer tempBuffer = ByteBuffer.allocate(output.remaining() + 256);

        byte[] ivArr = null;
        if(iv != null && iv.hasRemaining()){
            ivArr = new byte[iv.remaining()];
            iv.get(ivArr);
        }

        int res = doCommonJob(cipher + (padding?"PKCS5Padding" : "NoPadding"),
                input, ivArr, additionalData, tempBuffer, authTagLen, Cipher.DECRYPT_MODE);

        if(res == 0)
            return 0;

        // Copies at most output.remaining() bytes but returns the full plaintext length res, so a
        // result larger than the space copies only the first okLen bytes.
        int okLen = output.remaining();
        if(okLen > res)
            okLen = res;

        ((Buffer) tempBuffer).rewind();
        byte[] buffer = new byte[okLen];
        tempBuffer.get(buffer, 0, okLen);
        output.put(buffer, 0, okLen);

        return res;
    }

    public int Encrypt(ByteBuffer input, ByteBuffer iv, ByteBuffer additionalData, ByteBuffer output,
                       int authTagLen) {
        // GCM output must also hold the tag, so 100 bytes with a 16-byte tag need capacity 116.
        // Both checks use capacity, not remaining space. A too-small padded result still fails
        // inside doFinal and returns 0.
        if(isGcm && output.capacity() < input.remaining() + authTagLen)
            return 0;

        if(output.capacity() < input.remaining())
            return 0;

        byte[] ivArr = null;
        if(iv != null && iv.hasRemaining()){
            ivArr = new byte[iv.remaining()];
            iv.get(ivArr);
        }

        return doCommonJob(cipher + (padding?"PKCS5Padding" : "NoPadding"),
                input, ivArr, additionalData, output, authTagLen, Cipher.ENCRYPT_MODE);
    }

    public boolean SetCipher(String cipher, long blockSize, boolean padding) {
        this.cipher = cipher;
        // Any name without "ECB", including GCM and CBC, needs an IV in doCommonJob.
        isIvRequired = !cipher.contains("ECB");
        isGcm = cipher.contains("GCM");
        this.blockSize = blockSize;
        this.padding = padding;
        return true;
    }

    /**
     * Consumes key's remaining bytes. Returns false if no cipher is set or SecretKeySpec rejects
     * the key, for example when it is empty.
     */
    public boolean SetKey(ByteBuffer key) {
        if(TextUtils.isEmpty(cipher))
            return false;

        byte[] keyBuffer = new byte[key.remaining()];
        key.get(keyBuffer);

        try {
            SecretKeySpec sk = new SecretKeySpec(keyBuffer, cipher);
            this.key = sk;
            return true;
        }catch (Exception e){

        }

        return false;
    }

    /**
     * GCM takes its tag length in bits, so authTagLen 16 becomes 128. Additional data must reach
     * the cipher before doFinal. The return value is doFinal's byte count, which for GCM
     * encryption includes the tag.
     */
    public int doCommonJob(String cipherName, ByteBuffer input, byte[] iv,
                            ByteBuffer additionalData, ByteBuffer output,
                            int authTagLen, int opMode) {
        try {
            Cipher instance = Cipher.getInstance(cipherName);
            if(instance == null)
                return 0;

            if(isIvRequired){
                // An IV-requiring mode with no IV fails with 0 instead of letting the cipher pick
                // a random one.
                if(iv == null)
                    return 0;

                boolean iv_initialized = false;
                if(isGcm){
                    GCMParameterSpec gsec = new GCMParameterSpec(authTagLen * 8, iv);
                    instance.init(opMode, key, gsec);
                    iv_initialized = true;
                }

                if(!iv_initialized) {
                    IvParameterSpec ivps = new IvParameterSpec(iv);
                    instance.init(opMode, key, ivps);
                }
            }
            else
                instance.init(opMode, key);

            if(additionalData != null && additionalData.remaining() >0){
                byte[] aadArr = new byte[additionalData.remaining()];
                additionalData.get(aadArr);
                instance.updateAAD(aadArr);
            }
            return instance.doFinal(input, output);
        }catch (Exception e){
            return 0;
        }
    }

    public String cipher;
    public SecretKeySpec key;

    public long blockSize;
    public boolean padding;
    public Boolean isIvRequired, isGcm;

    /**
     * Tag length in bytes. doCommonJob multiplies by 8, so 16 gives a 128-bit tag.
     */
    public static final int defaultGcmAuthTagLen = 16;
}
