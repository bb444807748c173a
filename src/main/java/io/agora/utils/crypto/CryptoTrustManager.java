/*
 * Decides whether to trust certificates for CryptoSslEngine and standalone checks. Initialize
 * builds the platform's default X509TrustManager over a key store loaded with the configured PEM
 * CAs, or over the system store when none are set. When a host name is set, it also creates a
 * host-name verifier. checkServerTrusted checks the leaf against that host and then hands the
 * chain to the delegate. SetHostName and SetUserCAs must run before Initialize, which reads both,
 * while AppendPemCert and Evaluate check a chain gathered one PEM at a time without a handshake.
 */
package io.agora.utils.crypto;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class CryptoTrustManager implements X509TrustManager {

    /**
     * Rejects every client chain unconditionally.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        throw new CertificateException();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        // an empty chain can't be trusted
        if(cert.length == 0)
            throw new CertificateException();

        // The leaf at cert[0] must match host_name_, and any verifier failure is rethrown as a
        // plain CertificateException.
        if(host_verifier_ != null) {
            try {
                host_verifier_.verify(host_name_, cert[0]);
            } catch (Exception e){
                throw new CertificateException();
            }
        }

        // Without a delegate (Initialize not run, failed, or no X509TrustManager from the factory)
        // every chain is rejected.
        if(system_x509_tm_ == null)
            throw new CertificateException();

        system_x509_tm_.checkServerTrusted(cert, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Returns false if anything throws. A PEM that does not parse is skipped, not fatal, and each
     * map key becomes that certificate's alias.
     */
    public boolean Initialize() {
        KeyStore key_store = null;
        try {
            if(host_name_ != null)
                host_verifier_ = new BrowserCompatHostnameVerifier();

            if(user_cas_ != null && !user_cas_.isEmpty()){
                key_store = KeyStore.getInstance("AndroidKeyStore");
                // A KeyStore must be loaded before entries can be added, and a null parameter
                // opens it without a password.
                key_store.load(null);

                CryptoCertStore cert_store = new CryptoCertStore();
                Iterator<Map.Entry<String, String>> iter = user_cas_.entrySet().iterator();
                while (iter.hasNext()){
                    Map.Entry<String, String> entry = iter.next();
                    CryptoCertification cert = cert_store.ImportCertFromPemString(entry.getValue());
                    if(cert == null)
                        continue;

                    key_store.setCertificateEntry(entry.getKey(), cert.Get());
                }
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory fall back to the system's default trust anchors.
            tmf.init(key_store);
            TrustManager[] tms = tmf.getTrustManagers();

            // The first X509TrustManager the factory returns becomes the delegate.
            for (TrustManager tm: tms) {
                if (tm instanceof X509TrustManager) {
                    system_x509_tm_ = (X509TrustManager) tm;
                    break;
                }
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public void AppendPemCert(String pem) {

        CryptoCertStore cert_store = new CryptoCertStore();
        CryptoCertification cert = cert_store.ImportCertFromPemString(pem);
        if(cert == null)
            return;

        certs_.add(cert.Get());
    }

    /**
     * Checks certs_ in the order they were appended, so the leaf must come first. The auth type is
     * fixed to "RSA", and any exception from the delegate, including one for an empty list,
     * becomes false.
     */
    public boolean Evaluate() {
        try {
            X509Certificate[] cert_arr = new X509Certificate[certs_.size()];
            certs_.toArray(cert_arr);

            if(system_x509_tm_ == null)
                return false;

            system_x509_tm_.checkServerTrusted(cert_arr, "RSA");
        }
        catch (Exception e){
            return false;
        }

        return true;
    }

    /**
     * Parses each PEM and keeps only the certificates that import.
     */
    public void AddUserRootCerts(String[] root_certs){
        CryptoCertStore cert_store = new CryptoCertStore();
        for (String pem: root_certs) {
            CryptoCertification cert = cert_store.ImportCertFromPemString(pem);
            if(cert == null)
                continue;

            user_root_certs_.add(cert.Get());
        }
    }

    public void SetHostName(String host_name){
        host_name_ = host_name;
    }

    public void SetUserCAs(Map<String, String> user_cas){
        user_cas_ = user_cas;
    }

    // for SSL
    public X509TrustManager system_x509_tm_;
    public X509HostnameVerifier host_verifier_;

    // for normal
    public List<X509Certificate> certs_ = new ArrayList<>();
    public List<X509Certificate> user_root_certs_ = new ArrayList<>();

    public String host_name_;
    public Map<String, String> user_cas_;
}
