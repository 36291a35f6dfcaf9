/*
 * Gson model of the tracking detail for one number: carrier and country ids, per-carrier query
 * states, languages and collection times, package and hold states, three event lists, a single
 * event and an ExtraInfo block. The nested TrackEvent holds one step of a track, and ExtraInfo
 * holds time values and linked-carrier data. Objects are only read after parsing, since there are
 * no setters. The list getters replace a missing list with an empty one, while the other getters
 * return the raw value, so absent ints read 0 and absent strings or objects read null.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialized keys pair up by suffix: 1 feeds the first* fields, 2 the second* fields and 9 the
 * latest* fields (ln9, ylt9, z9), while z0 is a single event rather than a list.
 */
public class TrackResult {


    /// <summary>
    /// 【尾】运输商编码
    /// </summary>
    @SerializedName("w1")
    private int firstCarrierId;

    /// <summary>
    /// 【尾】运输商编码
    /// </summary>
    @SerializedName("w2")
    private int secondCarrierId;

    /// <summary>
    /// 出发国家编码
    /// </summary>
    @SerializedName("b")
    private int originCountryId;

    /// <summary>
    /// 目的地国家编码
    /// </summary>
    @SerializedName("c")
    private int destinationCountryId;

    /// <summary>
    /// 【尾】查询结果
    /// </summary>
    @SerializedName("is1")
    private int firstCarrierInfoStateId;

    /// <summary>
    /// 【尾】查询结果
    /// </summary>
    @SerializedName("is2")
    private int secondCarrierInfoStateId;

    /// <summary>
    /// 【尾】查询结果使用语言
    /// </summary>
    @SerializedName("ln1")
    private String firstCarrierLanguage;

    /// <summary>
    /// 【尾】查询结果使用语言
    /// </summary>
    @SerializedName("ln2")
    private String secondCarrierLanguage;

    /// <summary>
    /// 查询结果使用语言
    /// </summary>
    @SerializedName("ln9")
    private String latestLanguage;

    /// <summary>
    /// 【尾】最后查询时间
    /// </summary>
    @SerializedName("ylt1")
    private String firstCarrierLastCollectionTime;

    /// <summary>
    /// 【尾】最后查询时间
    /// </summary>
    @SerializedName("ylt2")
    private String secondCarrierLastCollectionTime;

    /// <summary>
    /// 最后查询时间
    /// </summary>
    @SerializedName("ylt9")
    private String latestCollectionTime;


    /// <summary>
    /// 包裹状态
    /// </summary>
    @SerializedName("e")
    private int packageState;

    /// <summary>
    /// 扣留状态
    /// </summary>
    @SerializedName("hs")
    private int holdStatus;

    /// <summary>
    /// 【尾】轨迹信息
    /// </summary>
    @SerializedName("z1")
    private List<TrackEvent> firstCarrierEvents;

    /// <summary>
    /// 【尾】轨迹信息
    /// </summary>
    @SerializedName("z2")
    private List<TrackEvent> secondCarrierEvents;

    /// <summary>
    /// 最终轨迹信息
    /// </summary>
    @SerializedName("z9")
    private List<TrackEvent> latestEvents;

    /// <summary>
    /// 包裹事件
    /// </summary>
    @SerializedName("z0")
    private TrackEvent latestEvent;

    /// <summary>
    /// 附加参数（某些字段的备用存在地）
    /// </summary>
    @SerializedName("zex")
    private ExtraInfo extraInfo;

    public int getDestinationCountryId() {
        return destinationCountryId;
    }

    /**
     * Returns a fresh empty list when z1 was absent, so callers can iterate without a null check;
     * additions to that empty list are not kept, whereas a parsed list is returned as is and
     * changes to it stick.
     */
    public List<TrackEvent> getFirstCarrierEvents() {
        return firstCarrierEvents == null ? new ArrayList<TrackEvent>() : firstCarrierEvents;
    }

    public int getFirstCarrierId() {
        return firstCarrierId;
    }

    public int getFirstCarrierInfoStateId() {
        return firstCarrierInfoStateId;
    }

    public String getFirstCarrierLanguage() {
        return firstCarrierLanguage;
    }

    public String getFirstCarrierLastCollectionTime() {
        return firstCarrierLastCollectionTime;
    }

    public int getHoldStatus() {
        return holdStatus;
    }

    /**
     * Same null-to-empty rule as the first-carrier list, applied to key z9.
     */
    public List<TrackEvent> getLatestEvents() {
        return latestEvents == null ? new ArrayList<TrackEvent>() : latestEvents;
    }

    public String getLatestLanguage() {
        return latestLanguage;
    }

    public String getLatestCollectionTime() {
        return latestCollectionTime;
    }

    /**
     * Unlike the lists, a missing z0 event is returned as null.
     */
    public TrackEvent getLatestEvent() {
        return latestEvent;
    }

    public int getOriginCountryId() {
        return originCountryId;
    }

    public int getPackageState() {
        return packageState;
    }

    /**
     * Null when the zex block is absent, so check it before reading carrier data from it.
     */
    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    /**
     * Same null-to-empty rule, applied to key z2.
     */
    public List<TrackEvent> getSecondCarrierEvents() {
        return secondCarrierEvents == null ? new ArrayList<TrackEvent>() : secondCarrierEvents;
    }

    public int getSecondCarrierId() {
        return secondCarrierId;
    }

    public int getSecondCarrierInfoStateId() {
        return secondCarrierInfoStateId;
    }

    public String getSecondCarrierLanguage() {
        return secondCarrierLanguage;
    }

    public String getSecondCarrierLastCollectionTime() {
        return secondCarrierLastCollectionTime;
    }

    /**
     * Prints the list fields directly, so an absent list shows as null here even though its getter
     * returns an empty list; latestEvents, extraInfo, holdStatus and the 9-suffixed language and
     * time are left out.
     */
    @Override
    public String toString() {
        return "TrackResultModel{" +
                "firstCarrierId=" + firstCarrierId +
                ", secondCarrierId=" + secondCarrierId +
                ", originCountryId=" + originCountryId +
                ", destinationCountryId=" + destinationCountryId +
                ", firstCarrierInfoStateId=" + firstCarrierInfoStateId +
                ", secondCarrierInfoStateId=" + secondCarrierInfoStateId +
                ", firstCarrierLanguage='" + firstCarrierLanguage + '\'' +
                ", secondCarrierLanguage='" + secondCarrierLanguage + '\'' +
                ", firstCarrierLastCollectionTime='" + firstCarrierLastCollectionTime + '\'' +
                ", secondCarrierLastCollectionTime='" + secondCarrierLastCollectionTime + '\'' +
                ", packageState=" + packageState +
                ", firstCarrierEventList=" + firstCarrierEvents +
                ", secondCarrierEventList=" + secondCarrierEvents +
                ", latestEvent=" + latestEvent +
                '}';
    }

    /**
     * One track step with string fields under keys a, b, c, d and z; the time stays a raw string,
     * and the coordinate under b has no getter and appears only in toString.
     */
    public static class TrackEvent {
        /// <summary>
        /// 【原字段】时间
        /// </summary>
        @SerializedName("a")
        private String time;

        /// <summary>
        /// 【原字段】经纬度
        /// </summary>
        @SerializedName("b")
        private String coordinate;

        /// <summary>
        /// 【原字段】位置
        /// </summary>
        @SerializedName("c")
        private String location;

        /// <summary>
        /// 【原字段】地址（部分运输商会在详情中返回）
        /// </summary>
        @SerializedName("d")
        private String locationMore;

        /// <summary>
        /// 【原字段】事件
        /// </summary>
        @SerializedName("z")
        private String detail;

        public String getDetail() {
            return detail;
        }

        public String getLocation() {
            return location;
        }

        public String getLocationMore() {
            return locationMore;
        }

        public String getTime() {
            return time;
        }

        @Override
        public String toString() {
            return "Event{" +
                    "time='" + time + '\'' +
                    ", coordinate='" + coordinate + '\'' +
                    ", location='" + location + '\'' +
                    ", locationMore='" + locationMore + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }

    /**
     * Extra per-number data under zex: four long time values with no getters, plus the linked
     * carrier's id and name, which are the only fields exposed through methods.
     */
    public static class ExtraInfo {
        /// <summary>
        /// 【单号附加参数】物流商最后的确定收货时间
        /// </summary>
        @SerializedName("dt")
        private long collectionTime;

        /// <summary>
        /// 【单号附加参数】揽件时间
        /// </summary>
        @SerializedName("dtP")
        private long pickupTime;

        /// <summary>
        /// 【单号附加参数】签收时间
        /// </summary>
        @SerializedName("dtD")
        private long deliveryTime;

        /// <summary>
        /// 【单号附加参数】未签收时，最后位置停留时间
        /// </summary>
        @SerializedName("dtL")
        private long lastLocationTime;

        /// <summary>
        /// 【单号附加参数】运单挂接的运输商编码
        /// </summary>
        @SerializedName("trC")
        private int carrierId;

        /// <summary>
        /// 【单号附加参数】运单挂接的运输商名称
        /// </summary>
        @SerializedName("trN")
        private String carrierName;

        /**
         * 运单挂接的运输商编码
         */
        public int getCarrierId() {
            // Reads 0 when trC is absent from the reply.
            return carrierId;
        }

        /**
         * 运单挂接的运输商名称
         */
        public String getCarrierName() {
            // Reads null when trN is absent from the reply.
            return carrierName;
        }

    }
}
