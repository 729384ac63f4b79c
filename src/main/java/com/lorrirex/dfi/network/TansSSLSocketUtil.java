/*
 * Builds TLS socket factories. One trusts the platform's certificate store, and another trusts
 * only one certificate loaded from the app's assets. Both return null when any setup step throws,
 * so callers must handle a null factory.
 */
package com.lorrirex.dfi.network;

import com.lorrirex.dfi.LanyouApp;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TansSSLSocketUtil {
    public static SSLSocketFactory getSSLSocketFactory() {
        // Always returns the platform-store factory; the asset-certificate factory is reached only
        // through its own method.
        return getNoVerifySSLSocketFactory();
    }

    public static SSLSocketFactory getNoVerifySSLSocketFactory() {
        try {
            // certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SSLSocketFactory getDoubleVerifySSLSocketFactory() {
        try {
            // Reads from the app instance's assets, so the application object must exist before
            // this runs.
            InputStream is = LanyouApp.instance.getResources().getAssets().open("venucia.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = cf.generateCertificate(is);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty in-memory store is created first, so the asset certificate becomes its only
            // trusted entry.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("venucia.cer", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
