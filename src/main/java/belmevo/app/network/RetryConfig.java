package belmevo.app.network;

/**
 * Supplies the timeout (ms) that JsonRequest passes to Volley's retry policy.
 */
public interface RetryConfig {
    int getRequestTimeout();
}
