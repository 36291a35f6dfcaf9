/*
 * Builds the "PAY" API client on a Volley HurlStack whose TLS trust comes only from the root
 * certificates returned by RootCertificates. Each certificate arrives as a hex string, is turned
 * into DER bytes and parsed as X.509, then put into an in-memory key store. The key store backs
 * the trust managers of an SSLContext. If building the trust managers fails, a trust manager that
 * rejects every certificate is used, so connections fail rather than use the platform's default
 * trust.
 */
package belmevo.app.backendpay.net;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.network.api.BaseApiClient;

public class PayHttpStack extends BaseApiClient {
    public static final String TAG2 = "belmevo.app.backendpay.d.b";

    public PayHttpStack(Context context, NetworkConfig config) {
        // createStack is static because it must run before the superclass constructor; it runs
        // again for each new client.
        super("PAY", context, config, createStack());
    }

    /**
     * 加载X.509格式的证书
     *
     * @param certHexString 由 DER 编码的 十六进制编码 二进制证书对象
     * @return 证书对象
     * @throws IOException
     * @throws CertificateException
     */
    private static Certificate parseCertificate(String certHexString) throws IOException, CertificateException {
        byte[] certByte = hexToBytes(certHexString);
        InputStream cert = new ByteArrayInputStream(certByte);
        CertificateFactory cons = CertificateFactory.getInstance("X.509");
        try {
            return cons.generateCertificate(cert);
        } finally {
            // The stream is closed in finally, so it is released even when parsing throws.
            cert.close();
        }
    }

    private static byte hexCharToByte(char c) {
        // Gives a hex digit's value by its index in the uppercase digit string, so 'B' gives 11;
        // the caller uppercases the input first.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 创建HttpStack对象，带上了预定义Root证书
     */
    private static HurlStack createStack() {
        TrustManager[] tm = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, which must happen before entries can
            // be set.
            keyStore.load(null, null);
            final String[] certs = RootCertificates.getCertificates();
            for (int i = 0; i < certs.length; i++) {
                Certificate cert = parseCertificate(certs[i]);
                // Aliases are "ca0", "ca1" and so on, so each certificate gets its own entry.
                keyStore.setCertificateEntry("ca" + i, cert);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // 将证书列表加入
            tmf.init(keyStore);
            // Any of the caught failures below leaves tm null, which triggers the reject-all
            // fallback.
            tm = tmf.getTrustManagers();
        } catch (CertificateException e) {
            Logger.error(TAG2, "创建TrustManager异常" + e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG2, "创建TrustManager异常" + e);
        } catch (KeyStoreException e) {
            Logger.error(TAG2, "创建TrustManager异常" + e);
        } catch (IOException e) {
            Logger.error(TAG2, "创建TrustManager异常" + e);
        }
        if (tm == null) {
            tm = new TrustManager[]{new RejectAllTrustManager()};
        }

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; null randomness uses the
            // default source.
            sslContext.init(null, tm, null);
            HurlStack stack = new HurlStack(null, sslContext.getSocketFactory());
            return stack;
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG2, "创建SSLContext异常" + e);
            // If the SSLContext cannot be built, the client constructor fails with this exception.
            throw new RuntimeException();
        } catch (KeyManagementException e) {
            Logger.error(TAG2, "创建SSLContext异常" + e);
            throw new RuntimeException();
        }
    }

    /**
     * HexString 转 byte数组
     *
     * @param cert 内容为2位分组Hex数字的字符串
     * @return 字节数组
     */
    private static byte[] hexToBytes(String cert) {
        if (cert == null || cert.equals(""))
            return null;
        // Uppercasing and removing spaces turn "0a 1F" into "0A1F" before decoding.
        cert = cert.toUpperCase().replace(" ", "");
        // Integer division drops a trailing odd character, so "ABC" decodes to one byte.
        int len = cert.length() / 2;
        char[] chars = cert.toCharArray();
        byte[] certByte = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = 2 * i;
            // The high digit is shifted into the upper four bits, so "3F" gives 3 << 4 | 15 = 63.
            certByte[i] = (byte) (hexCharToByte(chars[pos]) << 4 | hexCharToByte(chars[pos + 1]));
        }
        return certByte;
    }

    /**
     * Fallback trust manager: every check throws, and it accepts no issuers.
     */
    private static class RejectAllTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Not trusted");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("Not trusted");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
