/*
 * EntranceItem subtype with no behaviour, whose SpecialCode annotation lists status codes -1 and
 * -3.
 */
package belmevo.app.commonbusinesslayer.deals;

@SpecialCode(specialCodes = {-1, -3})
/**
 * 特殊的状态码，需要特殊处理
 */
public final class ReservedCodeGroupError extends EntranceItem {

  public ReservedCodeGroupError() {
    super();
  }
}
