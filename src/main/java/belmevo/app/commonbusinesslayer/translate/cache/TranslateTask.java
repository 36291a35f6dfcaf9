/*
 * Holds one tracking number's translation run: up to three requests, any of which may be null,
 * plus the translations gathered so far, seeded from the existing cache. TranslateManager merges
 * each response with addTranslations and reads copyTranslations once all requests have delivered.
 * It calls cancel to stop the requests and to mark the task, so that its failure and completion
 * handlers stop early.
 */
package belmevo.app.commonbusinesslayer.translate.cache;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateRequest;

/**
 * 翻译任务
 */

public class TranslateTask {
    private final TranslateRequest firstRequest;
    private final TranslateRequest secondRequest;
    private final TranslateRequest thirdRequest;
    private final String trackNo;
    private final Map<String, String> translations = new HashMap<>();
    /**
     * Whether this task has been cancelled
     */
    private boolean cancelled = false;

    TranslateTask(String trackNo, TranslateRequest firstRequest, TranslateRequest secondRequest,
                  TranslateRequest thirdRequest, Map<String, String> oldTranslations) {
        this.trackNo = trackNo;
        this.firstRequest = firstRequest;
        this.secondRequest = secondRequest;
        this.thirdRequest = thirdRequest;
        // Copied into a separate map, so later merges do not change the caller's cache map.
        this.translations.putAll(oldTranslations);
    }

    void addTranslations(Map<String, String> translations) {
        // Later responses overwrite earlier values for the same key.
        this.translations.putAll(translations);
    }

    public void cancel() {
        this.cancelled = true;
        if (firstRequest != null) firstRequest.cancel();
        if (secondRequest != null) secondRequest.cancel();
        if (thirdRequest != null) thirdRequest.cancel();
    }

    TranslateRequest getFirstRequest() {
        return firstRequest;
    }

    TranslateRequest getThirdRequest() {
        return thirdRequest;
    }

    TranslateRequest getSecondRequest() {
        return secondRequest;
    }

    String getTargetLanguage() {
        // Taken from the first non-null request in order; null when the task has no requests.
        if (firstRequest != null) {
            return firstRequest.getTargetLanguage();
        } else if (secondRequest != null) {
            return secondRequest.getTargetLanguage();
        } else if (thirdRequest != null) {
            return thirdRequest.getTargetLanguage();
        }
        return null;
    }

    Map<String, String> copyTranslations() {
        // Returns a copy, so the completeness check and the cache write cannot alter the task's
        // own map.
        return new HashMap<>(translations);
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
