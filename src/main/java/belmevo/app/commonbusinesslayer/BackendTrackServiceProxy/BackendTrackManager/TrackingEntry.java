/*
 * Holds one tracking number with its carrier and service ids, which never change after
 * construction. It also carries a flagged marker fixed at creation, and selected and expanded
 * state that only code in the same package can read or set.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

public class TrackingEntry {
    private final String trackNo;
    private final int carrierId;

    private final int serviceId;

    private boolean selected;
    private boolean expanded;

    private boolean flagged;

    public TrackingEntry(String trackingNumber, int carrierId, int serviceId){
        // The three-argument form defaults flagged to false.
        this(trackingNumber,carrierId,serviceId,false);
    }

    public String getTrackNo() {
        return trackNo;
    }
    public int getCarrierId()
    {
        return this.carrierId;
    }

    /**
     * Decimal text of the id, e.g. 190008 gives "190008"; getServiceIdText works the same way.
     */
    public String getCarrierIdText()
    {
        return this.carrierId + "";
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceIdText() {
        return serviceId + "";
    }

    boolean isSelected() {
        return selected;
    }

    public boolean isFlagged() {
        return flagged;
    }

    boolean isExpanded() {
        return expanded;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    public TrackingEntry(String trackingNumber, int carrierId, int serviceId,boolean flagged) {
        this.trackNo = trackingNumber;
        this.carrierId = carrierId;
        this.serviceId = serviceId;
        this.flagged=flagged;
    }



}
