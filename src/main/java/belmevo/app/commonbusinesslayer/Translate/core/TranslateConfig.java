package belmevo.app.commonbusinesslayer.Translate.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 翻译配置: the two translator endpoints (Bing and Edge, both answering in Microsoft Translator's
 * v3 form) and the keys their requests are signed with. SystemConfiguration.xml can replace any of
 * these defaults by its property name.
 */
@ModuleName("TranslateConfig")
public class TranslateConfig extends ModuleConfiguration {
    /**
     * Bing's translate endpoint; BingTimeSync also asks it (OPTIONS) for the server time.
     */
    @PropertyName("microsoftUrl")
    private String microsoftUrl = "https://api.cognitive.microsofttranslator.com/translate";

    /**
     * The Edge translator's translate endpoint, used by the installs in the Edge rollout.
     */
    @PropertyName("edgeUrl")
    private String edgeUrl = "https://api-edge.cognitive.microsofttranslator.com/translate";

    /**
     * Sent as the api-version query parameter of both Bing and Edge requests.
     */
    @PropertyName("apiVersion")
    private String apiVersion = "3.0";

    /**
     * Name and key of the X-MT-Signature that Bing requests carry.
     */
    @PropertyName("signatureName")
    private String signatureName = "";

    /**
     * Used as UTF-8 bytes for the HMAC; while empty, Bing requests go unsigned.
     */
    @PropertyName("signatureKey")
    private String signatureKey = "";

    /**
     * Subscription key sent with Edge requests.
     */
    @PropertyName("edgeKey")
    private String edgeKey = "";

    public String getMicrosoftUrl() {
        return microsoftUrl;
    }

    public String getEdgeUrl() {
        return edgeUrl;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public String getSignatureKey() {
        return signatureKey;
    }

    /**
     * While empty, Edge requests carry no subscription key header.
     */
    public String getEdgeKey() {
        return edgeKey;
    }
}
