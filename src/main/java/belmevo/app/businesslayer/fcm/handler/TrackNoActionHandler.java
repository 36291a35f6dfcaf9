/*
 * Handles a push payload tied to one tracking number: it reads the number from the payload's
 * extra, marks the stored tracking record unread, then, when an Activity and a URL are both
 * present, opens the URL with an ACTION_VIEW intent in a new task, tagged with a "from" extra of
 * "notification". The boolean result tells the caller whether the message was handled. It is false
 * when the number cannot be read or is empty, when no record is stored for it, or when the URL
 * cannot be opened.
 */
package belmevo.app.businesslayer.fcm.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.application.YQApplication;
import belmevo.app.businesslayer.fcm.MessageHandler;
import belmevo.app.businesslayer.fcm.payload.PayloadData;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public class TrackNoActionHandler implements MessageHandler {

    private final static String TAG = "b";

    @Override
    public boolean handle(Activity activity,PayloadData data) {
        // Extra may be the number itself as a String. Any other value is serialized back to JSON
        // with Gson and its "trackNo" field read, e.g. a map {trackNo=ABC123} yields "ABC123".
        final String trackNo;
        if (data.getExtra() instanceof String) {
            trackNo = (String) data.getExtra();
        } else {
            try {
                trackNo = new JSONObject(
                        new Gson().toJson(data.getExtra())).getString("trackNo");
            } catch (JSONException e) {
                Logger.debug(TAG, "解析推送单号异常 %s", e);
                // A missing "trackNo" key, or JSON that is not an object, makes getString or the
                // JSONObject constructor throw, so the message counts as unhandled.
                return false;
            }
        }
        if(!TextUtils.isEmpty(trackNo)) {
            //将快递设置为未读
            final TrackingDALRealmManager trackingDal = YQApplication.getAppComponent().trackingDalRealmManager();
            TrackingDALModel trackingDALModel = trackingDal.getModelByTrackNo(trackNo);
            // No stored record for the number means nothing is written and the message is
            // unhandled.
            if(trackingDALModel == null){
                Logger.debug(TAG, "推送单号已删除，单号：" + trackNo);
                return false;
            }
            // The flag is written back through updateExisting; setting it on the model alone does
            // not store it.
            trackingDALModel.setHadRead(false);
            trackingDal.updateExisting(trackingDALModel);

            // The unread flag is already saved at this point, so a later failure to open the URL
            // still leaves the record unread. With no Activity or no URL, the update alone counts
            // as handled.
            if (activity != null) {
                if (!TextUtils.isEmpty(data.getUrl())) {
                    final Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getUrl()));
                    intent.putExtra("from", "notification");
                    try {
                        activity.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        // Falls through to return false when no activity can take the URL or
                        // starting it throws.
                        Logger.debug(TAG, "无法使用URL打开页面. %s", e);
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }else{
            Logger.debug(TAG, "解析推送单号异常 %s", data.toString());
        }
        return false;
    }
}
