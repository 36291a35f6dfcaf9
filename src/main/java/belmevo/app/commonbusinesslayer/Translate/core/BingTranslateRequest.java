/*
 * Builds Bing translation requests that carry a client trace id and, when a signature key is
 * configured, an X-MT-Signature header. The constructor hands the Bing URL and the texts to
 * TranslateRequest, which builds the body and parses the reply. getHeaders adds to the headers the
 * parent returns, and signature() derives its value from the server time passed in, the request
 * URL and the same trace id.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Bing translation: the request is signed (X-MT-Signature) with the translator's server time, which
 * BingTimeSync keeps, so that a device clock that is off does not make the signature expire.
 */
public class BingTranslateRequest extends TranslateRequest {
    private final TranslateConfig config;
    private final long serverTimeMillis;
    /**
     * One random id per request object, sent as X-ClientTraceId and also put into the signed
     * string and appended to the signature, so the header and the signature always name the same
     * id.
     */
    private final String traceId = UUID.randomUUID().toString();

    public BingTranslateRequest(Set<String> texts, String from, String to,
                                Response.Listener<Map<String, String>> listener,
                                Response.ErrorListener errorListener, TranslateConfig config,
                                long serverTimeMillis) {
        super(config.getMicrosoftUrl(), "BING翻译请求", texts, from, to, listener, errorListener, config);
        this.config = config;
        this.serverTimeMillis = serverTimeMillis;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        headers.put("X-ClientTraceId", traceId);
        // A signature that cannot be made leaves the header out rather than sending an empty one;
        // the request still goes out with the trace id.
        String signature = signature();
        if (signature != null) {
            headers.put("X-MT-Signature", signature);
        }
        return headers;
    }

    /**
     * name::Base64(HMAC-SHA256(key, lower-case(name + host and path + date + trace id)))::date::trace id,
     * the date being the server time in HTTP form; null without a key.
     */
    private String signature() {
        if (TextUtils.isEmpty(config.getSignatureKey())) {
            return null;
        }
        // A new formatter on each call, fixed to US locale and GMT, so the day and month names and
        // the hour do not depend on the device's locale or time zone.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date(serverTimeMillis));
        // getUrl() is the full URL with the query that TranslateRequest appended, but only host
        // and path enter the signed string, so api-version, from and to are not signed.
        Uri uri = Uri.parse(getUrl());
        String source = (config.getSignatureName() + uri.getHost() + uri.getPath() + date + traceId).toLowerCase(Locale.ROOT);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(config.getSignatureKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String hash = Base64.encodeToString(mac.doFinal(source.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            return config.getSignatureName() + "::" + hash + "::" + date + "::" + traceId;
        } catch (GeneralSecurityException e) {
            // An algorithm or key the platform rejects yields null, and getHeaders then sends the
            // request without a signature.
            return null;
        }
    }
}
