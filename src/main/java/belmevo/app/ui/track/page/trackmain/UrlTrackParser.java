/*
 * Turns an incoming URL into at most one navigation event posted on the given SingleUIEvent. The
 * string from urlParser.route either ends in /input, which opens number entry, or is searched for
 * tracking numbers. For the first number found, a number already stored opens the result page. A
 * new number opens the add dialog only while the unarchived list is shorter than
 * settings.getCount().
 */
package belmevo.app.ui.track.page.trackmain;

import android.text.TextUtils;

import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.utils.navigation.NavigationData;

/**
 * 负责解析URL,并导航到正确的地方
 */
public class UrlTrackParser {
    public static final String TAG = "belmevo.app.ui.track.page.trackmain.b";

    private final Router urlParser;
    private final TrackingDALRealmManager trackingDal;
    private final TrackSyncPresenter settings;

    public UrlTrackParser() {
        urlParser = TrackDependencies.getInstance().getCommonSettings();
        trackingDal = TrackDependencies.getInstance().getTrackingDal();
        settings = TrackDependencies.getInstance().getLocalStore();
    }

    /**
     * 尝试通过URL导航
     *
     * @param url            URL地址
     * @param OutNavigations 用于提交导航事件
     * @return 是否已解析并提交导航
     */
    public boolean parseUrl(String url, SingleUIEvent<NavigationData> OutNavigations) {
        Logger.info(TAG, "解析URL请求,内容:%s", url);
        String parsedTrackNo = urlParser.route(url);
        // An empty route result posts nothing and returns false.
        if (TextUtils.isEmpty(parsedTrackNo)) {
            return false;
        }
        // The widgets' add icon: open number input.
        if (parsedTrackNo.endsWith("/input")) {
            OutNavigations.send(new NavigationData(10005));
            return true;
        }
        // Only the first extracted number is used; if the list is empty, false is returned with
        // nothing posted.
        List<String> validTrackNos = TrackNOValidation.extractTrackNos(parsedTrackNo);
        if (validTrackNos.size() < 1) {
            return false;
        }

        String trackNO = validTrackNos.get(0);
        TrackingDALModel track = trackingDal.getModelByTrackNo(trackNO);

        if (track == null) {
            //系统中不存在此单号
            List<TrackingDALModel> list = trackingDal.getUnarchivedModels();
            // Example: if getCount() returns 10, nine unarchived tracks let the add dialog open,
            // while ten or more return false with no navigation.
            if (list.size() < settings.getCount()) {
                //可添加新的单号，打开添加单号的界面并添加此单号
                Logger.info(TAG, "打开添加单号弹窗");
                OutNavigations.send(new NavigationData(20006, trackNO));
            } else {
                //列表已满，不能添加
                return false;
            }
        } else {
            //已存在的单号
            Logger.info(TAG, "打开结果页");
            OutNavigations.send(new NavigationData(10001, trackNO));
        }
        // True means a navigation was posted: number input (10005), the add dialog (20006) or the result page (10001).
        return true;
    }
}
