/*
 * Supplies lookup keys for the punctuation marks held in the resource the annotation names, so
 * that each mark is fetched by key. Every constant is built at class load from a double-underscore
 * string.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGPunctuation", folderName = "GlobalPunctuation")
public class GlobalPunctuationKeys extends ResourceItem {
    public GlobalPunctuationKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem blank = new GlobalPunctuationKeys("__blank");

    public static final ResourceItem colon = new GlobalPunctuationKeys("__colon");

    public static final ResourceItem comma = new GlobalPunctuationKeys("__comma");

    public static final ResourceItem exclamation = new GlobalPunctuationKeys("__exclamation");

    public static final ResourceItem period = new GlobalPunctuationKeys("__period");

    public static final ResourceItem question = new GlobalPunctuationKeys("__question");

    /**
     * These four strings are abbreviated while their fields are spelled out: "__quotesDL" is
     * reached through quotesDoubleLeft, with D or S paired with Double or Single and L or R with
     * Left or Right. Renaming a field is harmless, but the string must stay as written.
     */
    public static final ResourceItem quotesDoubleLeft = new GlobalPunctuationKeys("__quotesDL");

    public static final ResourceItem quotesDoubleRight = new GlobalPunctuationKeys("__quotesDR");

    public static final ResourceItem quotesSingleLeft = new GlobalPunctuationKeys("__quotesSL");

    public static final ResourceItem quotesSingleRight = new GlobalPunctuationKeys("__quotesSR");

    public static final ResourceItem semicolon = new GlobalPunctuationKeys("__semicolon");

}
