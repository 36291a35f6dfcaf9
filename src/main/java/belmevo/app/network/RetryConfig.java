package belmevo.app.network;

/**
 * Supplies the retry count passed to Volley's retry policy by JsonRequest.
 */
public interface RetryConfig {
    int getMaxRetries();
}
