package belmevo.app.fundamental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    @Test
    public void requestIsAnsweredAndEarlierListenersSeeIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            byte[] body = "hi there".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            NetworkConfig config = new NetworkConfig();
            List<Request<?>> finished = new ArrayList<>();
            config.addRequestFinishedListener((RequestQueue.RequestFinishedListener<Object>) finished::add);
            NetworkClient client = new NetworkClient(config, RuntimeEnvironment.getApplication());

            List<String> answers = new ArrayList<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hello";
            client.addRequest(new StringRequest(url, "hello", answers::add, error -> answers.add("error " + error)));
            for (int i = 0; i < 500 && finished.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("[hi there]", answers.toString());
            assertEquals(1, finished.size());
        } finally {
            server.stop(0);
        }
    }
}
