/*
 * Wraps a TLS socket factory built from an SSLContext that uses the trust manager in
 * TrustManagers. Every socket-creating call passes through to it, and the resulting socket's
 * enabled protocols are then restricted to TLSv1.1 and TLSv1.2. The cipher suite queries are
 * forwarded unchanged.
 */
package com.app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    public static final String[] enabledProtocols = {"TLSv1.1", "TLSv1.2"};
    public SSLSocketFactory delegate;

    public TlsSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source let the provider choose its defaults.
            sslContext.init(null, new X509TrustManager[]{TrustManagers.trustManager}, null);
            delegate = sslContext.getSocketFactory();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        applyProtocols(socket);
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        applyProtocols(socket);
        return socket;
    }

    /**
     * Plain sockets pass through untouched. For SSL sockets this runs before the handshake, which
     * starts on first use, and JSSE rejects a protocol name the socket does not support with
     * IllegalArgumentException.
     */
    public final Socket applyProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }
}
