/*
 * Posts a batch of texts to a translator endpoint and turns its reply into a map from each text to
 * its translation. The public constructor copies the texts into a list once. That list both fills
 * the body and, in parseNetworkResponse, pairs each reply item with its text by position, so the
 * order of that copy is what ties them together. Subclasses add their own headers, and the URL
 * carries api-version, from and to as query parameters.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.NetworkCommunication.request.BodyRequest;

/**
 * 翻译请求: posts the texts as [{"Text": ..}, ..] to a translator that answers in Microsoft
 * Translator's v3 form, [{"translations": [{"text": .., "to": ..}]}, ..] in the order of the texts,
 * and delivers them as a map from each text to its translation.
 */
public abstract class TranslateRequest extends BodyRequest<Map<String, String>> {
    private final List<String> texts;
    private final String targetLanguage;

    protected TranslateRequest(String baseUrl, String apiName, Collection<String> texts, String from, String to,
                               Response.Listener<Map<String, String>> listener,
                               Response.ErrorListener errorListener, TranslateConfig config) {
        // Copying into a list fixes one iteration order of the collection, which both the body and
        // the parsing rely on; a Set handed in has no index of its own.
        this(new ArrayList<>(texts), baseUrl, apiName, from, to, listener, errorListener, config);
    }

    private TranslateRequest(List<String> texts, String baseUrl, String apiName, String from, String to,
                             Response.Listener<Map<String, String>> listener,
                             Response.ErrorListener errorListener, TranslateConfig config) {
        super(Method.POST, Uri.parse(baseUrl).buildUpon()
                        .appendQueryParameter("api-version", config.getApiVersion())
                        .appendQueryParameter("from", from)
                        .appendQueryParameter("to", to)
                        .build().toString(),
                apiName, body(texts), listener, errorListener);
        this.texts = texts;
        this.targetLanguage = to;
        // Replies are not cached, so each request reaches the translator.
        setShouldCache(false);
    }

    private static String body(List<String> texts) {
        JsonArray array = new JsonArray();
        for (String text : texts) {
            JsonObject item = new JsonObject();
            item.addProperty("Text", text);
            array.add(item);
        }
        return array.toString();
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Response<Map<String, String>> parseNetworkResponse(NetworkResponse response) {
        // The parent's result is checked first, and an error it reports is returned as is;
        // otherwise its value is not used and the body is parsed again here.
        Response<Map<String, String>> result = super.parseNetworkResponse(response);
        if (result != null && result.error != null) {
            return result;
        }
        String body = new String(response.data, StandardCharsets.UTF_8);
        try {
            JsonElement json = JsonParser.parseString(body);
            // A JSON object with an error member is the translator's error reply; its message, or
            // the whole body when it has none, becomes the TranslateError.
            if (json.isJsonObject() && json.getAsJsonObject().has("error")) {
                JsonElement message = json.getAsJsonObject().getAsJsonObject("error").get("message");
                return Response.error(new TranslateError(response, message == null ? body : message.getAsString()));
            }
            JsonArray items = json.getAsJsonArray();
            // The counts must match because item i is taken as the translation of text i; three
            // texts answered by two items fail as a whole rather than pairing wrongly.
            if (items.size() != texts.size()) {
                return Response.error(new TranslateError(response, "translations do not match the texts: " + body));
            }
            Map<String, String> translations = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                JsonArray candidates = items.get(i).getAsJsonObject().getAsJsonArray("translations");
                // Only the first candidate of each item is kept; an equal text later in the list
                // overwrites the earlier entry under the same key.
                translations.put(texts.get(i), candidates.get(0).getAsJsonObject().get("text").getAsString());
            }
            return Response.success(translations, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // Any shape the code does not expect, such as a reply that is not an array or lacks
            // translations or text, throws at a getAs call and ends here as one TranslateError
            // carrying the body.
            return Response.error(new TranslateError(response, "unreadable translation: " + body));
        }
    }
}
