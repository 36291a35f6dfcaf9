package belmevo.app.ui.splash;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import belmevo.app.commonbusinesslayer.VersionControl.SplashImage;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;

/**
 * The splash image the version check's features name (FEATURES.SPLASH_IMAGE).
 */
public class SplashImageProvider {
    private final VersionChecker versionChecker;

    public SplashImageProvider(VersionChecker versionChecker) {
        this.versionChecker = versionChecker;
    }

    /**
     * The URL of the first splash image that has one, or null when the features name none, in
     * which case the splash shows its bundled image.
     */
    @Nullable
    public String getImageUrl(Resources resources) {
        List<SplashImage> images = versionChecker.getFeatures().getSplashImages();
        if (images == null) {
            return null;
        }
        for (SplashImage image : images) {
            if (image != null && !TextUtils.isEmpty(image.getUrl())) {
                return image.getUrl();
            }
        }
        return null;
    }
}
