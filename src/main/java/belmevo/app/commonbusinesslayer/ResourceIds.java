/*
 * Constant holder exposing two carrier-name string resource ids; the private constructor blocks
 * instantiation.
 */
package belmevo.app.commonbusinesslayer;

public final class ResourceIds {
    private ResourceIds() { }
    public static final int primaryStringRes = R.string.CommonBusiness_CarrierName;
    public static final int secondaryStringRes = R.string.CommonBusiness_OptionalCarrierName;
}
