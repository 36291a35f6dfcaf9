package belmevo.app.ui.track;

import belmevo.app.ui.track.di.TrackDependencies;

/**
 * 拼接应用内页面的网址
 */

public class TrackUrls {
    public static String buildPageUrl(String pageName) {
        return "https://www.parcels.example/v5/" + TrackDependencies.getInstance().getNavigator().getPathSegment() + "/app/" + pageName;
    }
}
