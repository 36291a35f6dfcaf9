/*
 * Sends one StringRequest through NetworkClient to the StubServer country endpoint, then checks
 * both the answer and the finished-request listener. The listener is added to NetworkConfig before
 * the client is built, and the test waits on that listener rather than on the answer.
 */
package belmevo.app.fundamental;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.e.request.TestSession;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest;
import belmevo.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    @Test
    public void requestIsAnsweredAndEarlierListenersSeeIt() throws Exception {
        // The country is set to DE so the expected JSON body is known in advance.
        StubServer.ensureStarted().country = "DE";
        NetworkConfig config = new NetworkConfig();
        List<Request<?>> finished = new ArrayList<>();
        // The listener is registered on the config before the client exists, and the single
        // finished entry shows it still sees the request.
        config.addRequestFinishedListener((RequestQueue.RequestFinishedListener<Object>) finished::add);
        NetworkClient client = new NetworkClient(config, RuntimeEnvironment.getApplication());

        List<String> answers = new ArrayList<>();
        String url = "https://www.parcelsite.example/home/getcountry";
        client.addRequest(new StringRequest(url, "country", answers::add, error -> answers.add("error " + error)));
        // Waiting on the finished list also proves the listener fired. The answer has already been
        // added by the time the request counts as finished.
        TestSession.await(() -> !finished.isEmpty());
        assertEquals("[{\"country\":\"DE\"}]", answers.toString());
        assertEquals(1, finished.size());
    }
}
