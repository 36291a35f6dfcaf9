/*
 * Two event constants, PENDING and UPDATE, with no fields or behavior.
 */
package belmevo.app.commonbusinesslayer.carrier;

public enum  CarrierResEvent{
    PENDING,
    UPDATE,
}
