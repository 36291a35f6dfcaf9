/*
 * Checks the static tracking-number helpers: extraction of numbers from free text, and the status
 * codes that parseInput puts on its exception.
 */
package belmevo.app.commonbusinesslayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackNOValidationTest {

    @Test
    public void extractsEachNumberOnceFromFreeText() {
        // The result is upper-cased and keeps first-seen order. The repeated lower-case number is
        // dropped, and the comma separates numbers just as a space does.
        assertEquals(Arrays.asList("AB123456CN", "CD654321"),
                TrackNOValidation.extractTrackNos("ship ab123456cn,CD654321 and ab123456cn"));
    }

    @Test
    public void parseInputRefusesBadCharactersAndBadLength() {
        try {
            TrackNOValidation.parseInput("AB123456#");
            fail();
        } catch (TrackNOValidation.InvalidInputException e) {
            // Status 0 is for the bad character here, and 1 below is for the input that is too
            // short.
            assertEquals(0, e.getStatusCode());
        }
        try {
            TrackNOValidation.parseInput("AB12");
            fail();
        } catch (TrackNOValidation.InvalidInputException e) {
            assertEquals(1, e.getStatusCode());
        }
    }
}
