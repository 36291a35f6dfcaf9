/*
 * Calls the user API over a plain HttpURLConnection, with bodies built by JsonRequestBody, against
 * the StubServer account server. It registers a mail, sets a password with the code the server
 * issued, and checks that sign-in needs the right password. It also checks that GetUser returns -6
 * once the server ends the sessions. A cookie manager that accepts all cookies is the default
 * handler during the test, so the sign-in session rides on later calls; the previous handler is
 * restored afterwards.
 */
package belmevo.app.network.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import belmevo.stubserver.AccountServer;
import belmevo.stubserver.StubServer;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestBodyTest {
    /** The user API base as UserModuleConfiguration builds it (host + userCallPath). */
    private static final String USER_API = "https://user.tracking.example/userapi";

    @Test
    public void userCallsReachTheUserServerWhichSignsInOnlyWithTheRightPassword() throws Exception {
        AccountServer users = StubServer.ensureStarted().accounts();
        CookieHandler previous = CookieHandler.getDefault();
        // With a null store, CookieManager uses an in-memory one. Accepting all cookies lets the
        // session cookie from sign-in go with GetUser.
        CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        try {
            String mail = "reader@example.com";
            assertEquals(0, call("RegEmail", Map.of("Email", mail, "Code", "", "Language", "en", "IsInsist", false, "IsOAuth", false)).getCode());
            assertEquals(0, call("PostUser", Map.of("Email", mail, "Code", users.code(mail), "Password", "secret1",
                    "ConfirmPassword", "secret1", "RoleType", 4, "Language", "en")).getCode());
            assertNotEquals(0, call("Signin", Map.of("Email", mail, "Password", "secret2")).getCode());
            // The sign-in answer's data holds the account, and its FEmail field is the registered
            // mail.
            assertEquals(mail, call("Signin", Map.of("Email", mail, "Password", "secret1")).getData().getAsJsonObject().get("FEmail").getAsString());
            users.endSessions(mail);
            // The cookie is still sent after endSessions, but the server now answers -6.
            assertEquals(-6, call("GetUser", null).getCode());
        } finally {
            CookieHandler.setDefault(previous);
        }
    }

    /** Posts the body JsonRequestBody builds to the URL it names, and reads the envelope as JsonRequest does. */
    private static ApiResponse<JsonElement> call(String method, Map<String, Object> param) throws IOException {
        // a1.1 is passed as given to ApiCallSpec along with the base URL and the method name, and
        // the URL and body used below both come from the request built on it.
        ApiRequest<?> request = new JsonRequestBody<>(new ApiCallSpec(USER_API, method, "a1.1"), param);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setDoOutput(true);
        // Writing to the output stream with doOutput set makes HttpURLConnection send a POST.
        connection.getOutputStream().write(request.getBody());
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Payload is deserialised by handing the raw JSON to Payload.of, so the data stays a
        // JsonElement for the caller to pick apart.
        JsonDeserializer<ApiResponse.Payload<JsonElement>> payload = (json, type, context) -> ApiResponse.Payload.of(json);
        return new GsonBuilder().registerTypeAdapter(ApiResponse.Payload.class, payload).create()
                .fromJson(reply, new TypeToken<ApiResponse<JsonElement>>() { }.getType());
    }
}
