package belmevo.app.ui.track.dto;

/**
 * The track list filter as it is kept in the track preferences (Gson JSON): the filter type
 * (0 all, 1 unread, 2 unread within one day, 3 unread within three days, 4 advanced) and, for the
 * advanced filter, the category, package state and carrier to match (null matches any).
 */
public class TrackMetaInfo {
    private Integer type;
    private Integer category;
    private Integer packageStatus;
    private Integer carrier;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public Integer getCarrier() {
        return carrier;
    }

    public void setCarrier(Integer carrier) {
        this.carrier = carrier;
    }
}
