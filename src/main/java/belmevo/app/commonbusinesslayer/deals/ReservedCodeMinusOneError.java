/*
 * EntranceItem subtype with no behaviour, marked through SpecialCode with the single status code
 * -1.
 */
package belmevo.app.commonbusinesslayer.deals;

/**
 * 特殊的状态码，需要特殊处理
 */

@SpecialCode(specialCodes = {-1})
public final class ReservedCodeMinusOneError extends EntranceItem {
  public ReservedCodeMinusOneError() {
    super();
  }
}
