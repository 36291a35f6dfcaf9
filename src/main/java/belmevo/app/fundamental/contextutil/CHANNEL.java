/*
 * Two plain constants, HOME and ABROAD, with no fields or behaviour.
 */
package belmevo.app.fundamental.contextutil;

public enum CHANNEL {
    HOME(), ABROAD()
}
