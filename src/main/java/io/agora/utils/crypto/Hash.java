/*
 * Computes a message digest or an HMAC over ByteBuffer input with a named JCA algorithm. Update
 * may be called repeatedly, Final writes the result and Reset starts over. When the constructor
 * leaves both fields null, the other methods do nothing.
 */
package io.agora.utils.crypto;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Hash {
    public Hash(String cipherAlg, boolean isHMAC, byte[] HMACKey){
        try {
            if(isHMAC){
                hmacAlg = Mac.getInstance(cipherAlg);
                if(hmacAlg == null)
                    return;
                // The key spec takes the same algorithm name as the Mac, for example "HmacSHA256"
                // for both.
                SecretKeySpec hmacKey = new SecretKeySpec(HMACKey, cipherAlg);
                hmacAlg.init(hmacKey);
            }
            else
                commonAlg = MessageDigest.getInstance(cipherAlg);
        }catch (Exception e){

        }
    }

    public void Update(ByteBuffer data){
        if(hmacAlg != null)
            hmacAlg.update(data);
        else if(commonAlg != null)
            commonAlg.update(data);
    }

    /**
     * result needs room for the full output, such as 32 bytes for SHA-256, or put throws. Both
     * doFinal and digest also reset the algorithm, so it can be reused without Reset.
     */
    public void Final(ByteBuffer result){
        if(hmacAlg != null)
            result.put(hmacAlg.doFinal());
        else if(commonAlg != null)
            result.put(commonAlg.digest());
    }

    public void Reset(){
        if(hmacAlg != null)
            hmacAlg.reset();
        else if(commonAlg != null)
            commonAlg.reset();
    }

    public MessageDigest commonAlg = null;
    public Mac hmacAlg = null;
}
