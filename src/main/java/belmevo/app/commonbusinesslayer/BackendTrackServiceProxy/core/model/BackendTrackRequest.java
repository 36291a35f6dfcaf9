/*
 * Builds the JSON body of a tracking request. The caller supplies a guid and the numbers to track,
 * and the constructor signs them straight away into the token field. toJson2 then serializes
 * token, guid and data through Gson.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.SignatureUtil;
import belmevo.app.fundamental.analytics.Logger;

public class BackendTrackRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("guid")
    private String guid;
    @SerializedName("data")
    private List<TrackNumberInfo> items;

    public BackendTrackRequest(String guid, List<TrackNumberInfo> items) {
        this.guid = guid;
        this.items = items;
        // The token is computed only here, so items added later to the same list are still sent
        // but are not covered by the token.
        computeToken();
    }

    private String buildSignSource() {
        List<String> numbers = new ArrayList<>();
        List<String> fcodes = new ArrayList<>();
        List<String> scodes = new ArrayList<>();

        // items must not be null here, or the loop throws.
        for (TrackNumberInfo item : items) {
            String num = item.getNumber();
            if (TextUtils.isEmpty(num)) {
                Logger.debug("BackendTrackRequestModel", "单号为空");
                num = "";
            }
            numbers.add(num);

            String fcode = item.getFirstCarrierCode();
            if (TextUtils.isEmpty(fcode)) {
                fcode = "0";
            }
            fcodes.add(fcode);

            //第二运输商代码为空时保留原值，否则记为 "0"
            String scode = item.getSecondCarrierCode();
            String scodeValue = "0";
            if (TextUtils.isEmpty(scode)) {
                scodeValue = scode;
            }
            scodes.add(scodeValue);
        }


        // Values are comma-joined within each group, but the groups follow one another with no
        // separator; guid "g" with items ("A1","5") and ("B2","") gives "gA1,B25,0" followed by
        // the second-code group.
        return guid + TextUtils.join(",", numbers.toArray()) +
                TextUtils.join(",", fcodes.toArray()) +
                TextUtils.join(",", scodes.toArray());
    }

    private void computeToken() {
        token = SignatureUtil.sign(buildSignSource());
    }


    public String toJson2() {
        return new Gson().toJson(this, BackendTrackRequest.class);
    }
}
