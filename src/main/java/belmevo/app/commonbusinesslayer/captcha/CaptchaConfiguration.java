/*
 * Gives captcha requests their timeout and retry count, and builds the image and verify URLs. Each
 * URL is formed by joining the base URL, the handler path and a query string, with the arguments
 * concatenated as given.
 */
package belmevo.app.commonbusinesslayer.captcha;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 验证码配置信息
 */
@ModuleName("CaptchaVerificationConfiguration")
public class CaptchaConfiguration extends ModuleConfiguration {

    /**
     * 150 * 1000 = 150000, passed to DefaultRetryPolicy as milliseconds, which is 150 seconds.
     */
    @PropertyName("requestTimeout")
    private int requestTimeout = 150 * 1000;

    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    private String baseUrl = "https://www.parcelhub.example";

    private String verifyPath = "/v5r/f/firewallcaptchahandler.ashx";


    public int  getRequestTimeout() {
        return requestTimeout;
    }

    public  String   getImageUrl(String t){
        return baseUrl+verifyPath+"?get=image&t="+t;
    }

    public int  getRequestRetryCount() {
        return requestRetryCount;
    }

    /**
     * i is the typed answer and t is the token from requestImage, which ties the answer to the
     * image that was shown.
     */
    public  String   getVerifyUrl(String i,String t){
        return baseUrl+verifyPath+"?get=validationresult&i="+i+"&t="+t;
    }
}
