package belmevo.app.ui.track.dto;

/**
 * The track list's filter, kept as JSON in the track preferences: type 0 all, 1 unread, 2 unread
 * updates within a day, 3 within three days, 4 advanced (category, package status and carrier;
 * a null criterion matches every number).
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
