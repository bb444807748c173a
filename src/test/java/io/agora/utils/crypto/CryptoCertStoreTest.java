package io.agora.utils.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class CryptoCertStoreTest {

    private String pem() {
        InputStream in = getClass().getResourceAsStream("/crypto/test-root.pem");
        try (Scanner scanner = new Scanner(in, StandardCharsets.US_ASCII.name()).useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    @Test
    public void parsesPemCertificate() {
        CryptoCertification cert = new CryptoCertStore().ImportCertFromPemString(pem());
        assertEquals("CN=Test Root,O=Own Test", cert.Get().getSubjectX500Principal().getName());
    }

    @Test
    public void brokenPemGivesNull() {
        assertNull(new CryptoCertStore().ImportCertFromPemString("-----BEGIN CERTIFICATE-----\nnot base64\n-----END CERTIFICATE-----"));
        assertNull(new CryptoCertStore().ImportCertFromPemString(null));
    }

    @Test
    public void trustManagerTakesParsedRoots() {
        CryptoTrustManager manager = new CryptoTrustManager();
        manager.AppendPemCert(pem());
        manager.AppendPemCert("junk");
        assertEquals(1, manager.certs_.size());
    }
}
