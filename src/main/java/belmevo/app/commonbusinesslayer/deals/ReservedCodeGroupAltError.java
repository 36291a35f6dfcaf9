/*
 * EntranceItem subtype with no behaviour of its own, tagged through SpecialCode with codes -1 and
 * -3.
 */
package belmevo.app.commonbusinesslayer.deals;

/**
 * 特殊的状态码，需要特殊处理
 */
@SpecialCode(specialCodes = {-1, -3})
public final class ReservedCodeGroupAltError extends EntranceItem {
    public ReservedCodeGroupAltError() {
        super();
    }
}
