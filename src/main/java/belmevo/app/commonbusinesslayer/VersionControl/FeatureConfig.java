/*
 * Holds feature settings that Gson fills from the version response or from the stored JSON copy.
 * Keys missing from the JSON keep the defaults set here, because Gson runs the no-argument
 * constructor first.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能配置项
 */
public class FeatureConfig {

    @SerializedName("GA_SAMPLE_RATE") // 谷歌采样率
    private int gaSampleRate = 5;

    @SerializedName("SPLASH_IMAGE")  // 闪屏图片
    private List<SplashImage> splashImages = new ArrayList<>();

    @SerializedName("EDGE_TRANSLATE")
    private int edgeTranslate = 0;

    public int getEdgeTranslate() {
        return edgeTranslate;
    }

    public int getGaSampleRate() {
        return gaSampleRate;
    }

    public List<SplashImage> getSplashImages() {
        return splashImages;
    }
}
