/*
 * Runs TLS over a transport owned by native code, using the JDK SSLEngine. The setters gather the
 * host name, cipher suites and PEM CAs, and they must all run before Initialize builds the context
 * and engine. BeginHandshake starts the exchange, and OnTransportData feeds each batch of received
 * ciphertext back into the engine. Outgoing records go out through nativeTransportWrite with
 * nativeHandle_, while ChangeHandshakeStatus reports handshake success once and each failure
 * through nativeNotifyHandshakeStatus. After a failure broken_ makes OnTransportData return -1
 * until BeginHandshake clears it, and EncryptData returns -1 until handshake_done_ is set.
 */
package io.agora.utils.crypto;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;

public class CryptoSslEngine {
    public CryptoSslEngine(boolean is_client){
        is_client_ = is_client;
    }

    public void SetNativeHandle(long handle){
        nativeHandle_ = handle;
    }

    public void SetVerifyHost(String host){
        verify_host_ = host;
    }

    public void AddCipherSuite(String cipher_suite){
        ciphers_.add(cipher_suite);
    }

    public void AddUserCA(String ca_name, String pem_ca){
        user_cas_.put(ca_name, pem_ca);
    }

    /**
     * Uses a CryptoTrustManager built from verify_host_ and user_cas_ as the only trust manager,
     * then creates the engine and applies its parameters. Returns false, before any engine exists,
     * if trust-manager setup fails or anything in context setup throws.
     */
    public boolean Initialize(){
        try {
            context_ = SSLContext.getInstance("TLS");

            CryptoTrustManager tm = new CryptoTrustManager();
            tm.SetHostName(verify_host_);
            tm.SetUserCAs(user_cas_);
            if(!tm.Initialize())
                return false;

            context_.init(null, new TrustManager[]{ tm }, null);
        }
        catch (Exception e){
            return false;
        }

        engine_ = context_.createSSLEngine();

        SSLParameters params = new SSLParameters();

        String supported_ciphers[];
        ArrayList<String> use_ciphers = new ArrayList<>();

        // Suites added with AddCipherSuite replace the engine's enabled defaults. In both branches
        // any name containing TLS_FALLBACK_SCSV is dropped, because it is a signalling value
        // rather than a suite that can be negotiated.
        if(!ciphers_.isEmpty()){
            for (String cipher: ciphers_) {
                if(cipher.contains("TLS_FALLBACK_SCSV"))
                    continue;
                use_ciphers.add(cipher);
            }
        }
        else {
            supported_ciphers = engine_.getEnabledCipherSuites();
            for (String cipher: supported_ciphers) {
                if(cipher.contains("TLS_FALLBACK_SCSV"))
                    continue;
                use_ciphers.add(cipher);
            }
        }

        String cipher_list[] = new String[use_ciphers.size()];
        use_ciphers.toArray(cipher_list);
        params.setCipherSuites(cipher_list);

        // In server mode the handshake fails unless the peer sends a certificate, which then goes
        // to the trust manager's checkClientTrusted.
        if(!is_client_)
            params.setNeedClientAuth(true);

        // Enables every protocol the engine supports, not just its default-enabled subset.
        params.setProtocols(engine_.getSupportedProtocols());

        engine_.setSSLParameters(params);
        // The mode must be set before beginHandshake, which is why it is applied here and not in
        // BeginHandshake.
        engine_.setUseClientMode(is_client_);

        return true;
    }

    /**
     * Returns 1 without restarting if the engine already reports FINISHED. Otherwise it clears
     * broken_, starts the handshake and runs one OnTransportData pass with empty buffers, so a
     * client sends its first flight through NEED_WRAP at once. Failures inside that pass are
     * reported by OnTransportData itself, and only an exception escaping here returns 0.
     */
    public long BeginHandshake(){
        SSLEngineResult.HandshakeStatus stat = engine_.getHandshakeStatus();
        if(stat.equals(SSLEngineResult.HandshakeStatus.FINISHED))
            return 1;
        try {
            broken_ = false;
            engine_.beginHandshake();
            OnTransportData(EMPTY, EMPTY);
        }
        catch (Exception e){
            ChangeHandshakeStatus(false);
            return 0;
        }
        return 1;
    }

    /**
     * send_buffer holds incoming ciphertext and is the unwrap source. The loop re-reads the engine
     * status after each step and ends on a return or when a step reports FINISHED. The result is
     * -1 after any failure, 0 when the handshake advanced or needs more input, or, once the
     * handshake is done, the position receive_buffer reaches after decryption.
     */
    public long OnTransportData(ByteBuffer send_buffer, ByteBuffer receive_buffer){
        if(broken_)
            return -1;
        if(send_buffer == null)
            send_buffer = EMPTY;
        try {
            boolean done = false;
            while (!done){
                SSLEngineResult.HandshakeStatus handshake_status = engine_.getHandshakeStatus();

                switch (handshake_status){
                    case NOT_HANDSHAKING:
                    case FINISHED:{
                        // Before the handshake has completed, NOT_HANDSHAKING means no handshake
                        // is running, so one is started and the loop reads the new status.
                        if(!handshake_done_){
                            engine_.beginHandshake();
                            break;
                        }
                        ChangeHandshakeStatus(true);
                        long rcv_buffer_left = send_buffer.remaining();
                        // The return is the buffer position after unwrap. For example, a
                        // receive_buffer at position 0 that gets 120 decrypted bytes yields 120,
                        // while a null or full receive_buffer yields 0.
                        boolean write_plain = receive_buffer != null && receive_buffer.hasRemaining();
                        SSLEngineResult result = engine_.unwrap(send_buffer, receive_buffer);
                        return write_plain?receive_buffer.position():0;
                    }
                    case NEED_UNWRAP:{
                        // With no buffered ciphertext the engine cannot advance, so this returns 0
                        // and waits for the next call with the state unchanged.
                        if(!send_buffer.hasRemaining())
                            return 0;
                        int send_buffer_remain = send_buffer.remaining();
                        // Handshake records carry no application data, so EMPTY is the
                        // destination. A BUFFER_UNDERFLOW (a partial record) counts as failure
                        // here, so callers must hand over complete records.
                        SSLEngineResult result = engine_.unwrap(send_buffer, EMPTY);
                        send_buffer_remain = send_buffer.remaining();
                        if (result.getStatus().equals(SSLEngineResult.Status.CLOSED)) {
                            ChangeHandshakeStatus(false);
                            return -1;
                        }
                        if (result.getStatus().equals(SSLEngineResult.Status.BUFFER_UNDERFLOW)) {
                            ChangeHandshakeStatus(false);
                            return -1;
                        }
                        if (result.getHandshakeStatus().equals(SSLEngineResult.HandshakeStatus.FINISHED)){
                            done = true;
                            ChangeHandshakeStatus(true);
                        }
                        break;
                    }
                    case NEED_WRAP:{
                        // A new direct buffer the size of the session's largest packet receives
                        // one outgoing record. After the flip, [0, limit) holds the produced
                        // bytes, which go to native code only if there are any.
                        ByteBuffer wrap_buffer = ByteBuffer.allocateDirect(engine_.getSession().getPacketBufferSize());
                        SSLEngineResult result = engine_.wrap(EMPTY, wrap_buffer);
                        if (result.getStatus().equals(SSLEngineResult.Status.CLOSED)) {
                            ChangeHandshakeStatus(false);
                            return -1;
                        }
                        if (result.getStatus().equals(SSLEngineResult.Status.BUFFER_OVERFLOW)){
                            ChangeHandshakeStatus(false);
                            return -1;
                        }
                        ((Buffer) wrap_buffer).flip();
                        if (wrap_buffer.limit() != 0)
                            nativeTransportWrite(nativeHandle_, wrap_buffer, wrap_buffer.limit());
                        if (result.getHandshakeStatus().equals(SSLEngineResult.HandshakeStatus.FINISHED)){
                            done = true;
                            ChangeHandshakeStatus(true);
                            break;
                        }
                        break;
                    }
                    case NEED_TASK:
                        // Runs the delegated task synchronously on the calling thread, then the
                        // loop re-reads the status.
                        engine_.getDelegatedTask().run();
                }
            }
        } catch (Exception e){
            // After the handshake, an exception returns -1 without setting broken_, so later calls
            // still proceed. Before it, the exception counts as a handshake failure.
            if(!handshake_done_)
                ChangeHandshakeStatus(false);
            return -1;
        }

        return 0;
    }

    /**
     * Wraps plaintext into cipher_buffer and returns plain_buffer's position after the wrap, so
     * 500 plaintext bytes starting at position 0 and fully consumed return 500. Any ciphertext
     * produced is flipped and sent, which leaves cipher_buffer in read mode; callers must clear it
     * before the next call.
     */
    public long EncryptData(ByteBuffer plain_buffer, ByteBuffer cipher_buffer){
        if(!handshake_done_)
            return -1;
        try{
            engine_.wrap(plain_buffer, cipher_buffer);
        } catch (Exception e){
            return -1;
        }
        long pos = plain_buffer.position();
        if(cipher_buffer.position() != 0) {
            ((Buffer) cipher_buffer).flip();
            // callback function
            nativeTransportWrite(nativeHandle_, cipher_buffer, cipher_buffer.limit());
        }
        return pos;
    }

    /**
     * Failure sets broken_ and notifies on every call. Success clears broken_, latches
     * handshake_done_ and notifies only on the first transition, so repeated calls from the
     * application-data path stay silent.
     */
    private void ChangeHandshakeStatus(boolean done){
        if(!done){
            broken_ = true;
            nativeNotifyHandshakeStatus(nativeHandle_, false);
        }
        else{
            boolean notify = !handshake_done_;
            broken_ = false;
            handshake_done_ = true;
            if(notify)
                nativeNotifyHandshakeStatus(nativeHandle_, true);
        }
    }

    /**
     * Passed back on every native callback. It must be set before the handshake, since NEED_WRAP
     * writes through it.
     */
    public long nativeHandle_ = 0;

    // properties
    public boolean broken_ = false;
    public boolean handshake_done_ = false;
    public String verify_host_;

    // ssl related
    public boolean is_client_;
    public SSLContext context_;
    public SSLEngine engine_;

    public List<String> ciphers_ = new ArrayList<>();
    public Map<String, String> user_cas_ = new HashMap<>();

    /**
     * Zero-length buffer used as the empty source or destination for handshake wrap and unwrap;
     * each engine has its own.
     */
    public ByteBuffer EMPTY = ByteBuffer.allocate(0);

    /**
     * Implemented natively. It receives the data with len bytes readable from position 0.
     */
    public static native long nativeTransportWrite(long handle, ByteBuffer data, long len);
    public static native void nativeNotifyHandshakeStatus(long handle, boolean done);
}
