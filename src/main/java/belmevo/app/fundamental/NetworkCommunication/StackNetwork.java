package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * The Volley network over the given HTTP stack.
 */
public class StackNetwork extends BasicNetwork {
    public StackNetwork(BaseHttpStack stack) {
        // BasicNetwork handles statuses and retries; the given stack only performs the HTTP
        // exchange.
        super(stack);
    }
}
