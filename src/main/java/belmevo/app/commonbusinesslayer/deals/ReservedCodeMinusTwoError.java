/*
 * EntranceItem subtype with no behaviour, marked through SpecialCode with the single status code
 * -2.
 */
package belmevo.app.commonbusinesslayer.deals;

/**
 * 特殊的状态码，需要特殊处理
 */

@SpecialCode(specialCodes= {-2})
public final class ReservedCodeMinusTwoError extends EntranceItem{
    public ReservedCodeMinusTwoError() {
        super();
    }
}
