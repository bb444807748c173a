package io.agora.utils.crypto;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Parses X.509 certificates. A PEM string that does not parse, or null, gives null, and the
 * callers skip it.
 */
public class CryptoCertStore {

    public CryptoCertification ImportCertFromPemString(String pem) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
            return new CryptoCertification(cert);
        } catch (Exception e) {
            return null;
        }
    }
}
