package io.agora.utils.crypto;

import java.security.cert.X509Certificate;

/**
 * One parsed certificate, as CryptoCertStore returns it.
 */
public class CryptoCertification {
    public CryptoCertification(X509Certificate cert) {
        cert_ = cert;
    }

    public X509Certificate Get() {
        return cert_;
    }

    private X509Certificate cert_;
}
