/*
 * Turns text into tracking numbers in two ways. extractTrackNos scans free text for number-like
 * tokens. parseInput validates a newline-separated list and throws InvalidInputException with
 * status 0 for disallowed characters or 1 for a bad length. Both uppercase the text and drop
 * duplicates, keeping first-seen order.
 */
package belmevo.app.commonbusinesslayer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackNOValidation {
    public static class InvalidInputException extends Exception
    {
        private int statusCode;

        public InvalidInputException(int statusCode)
        {
            this.statusCode = statusCode;
        }

        public int getStatusCode()
        {
            return statusCode;
        }
    }

    private static String join(List<String> trackingCodes) {

        if(trackingCodes.size() == 0) {
            return "";
        }

        return TextUtils.join("\n", trackingCodes);
    }


    public static String joinTrackNos(String str){
        return join(extractTrackNos(str));
    }

    public static List<String> extractTrackNos(String text) {

        if(TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }

        // Each non-alphanumeric character becomes two spaces and the text is padded, because every
        // match consumes a whitespace character on both sides. E.g. "ab123456,cd7890123" becomes "
        // AB123456    CD7890123 " and yields both tokens.
        text = " " + text.toUpperCase(Locale.ENGLISH).replaceAll("[^A-Za-z0-9]","  ") + " ";

        // A token must be a whole alphanumeric run: up to 10 letters or digits, then 6 to 20
        // digits, then up to 10 more, so "ABC12345" is skipped.
        Pattern pattern = Pattern.compile("\\s[a-zA-Z0-9]{0,10}[0-9]{6,20}[a-zA-Z0-9]{0,10}\\s");
        Matcher matcher = pattern.matcher(text);
        List<String> result = new LinkedList<>();

        while(matcher.find()) {
            String group = matcher.group().trim();
            if(!result.contains(group)) {
                result.add(group);
            }
        }

        return result;
    }
    /**
     * 判断所输入的快递单号是否包含非法字符
     * @param text 快递单号
     */
    public static boolean containsInvalidChars(String text){
        if(TextUtils.isEmpty(text)) {
            return false;
        }

        //包含其他非法字符
        Pattern pattern = Pattern.compile("[^\\s\\dA-Za-z\n]+");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLengthInvalid(String code){
        // Empty counts as valid; otherwise lengths 5 to 50 pass, e.g. "1234" fails and "12345"
        // passes.
        return !TextUtils.isEmpty(code) && (code.length() > 50 || code.length() < 5);
    }

    public static ArrayList<String> parseInput(String input) throws InvalidInputException {
        if (TextUtils.isEmpty(input)) {
            return new ArrayList<String>();
        }

        if (containsInvalidChars(input)) {
            // Status 0 means a character other than whitespace, an ASCII digit or an ASCII letter
            // appeared, e.g. the '-' in "AB-123".
            throw new InvalidInputException(0);
        }

        input = input.toUpperCase(Locale.ENGLISH);
        String[] codeList = input.split("\n");
        ArrayList<String> trackingCodes = new ArrayList<>();

        for (String code : codeList) {
            // Only whitespace can remain besides letters and digits here, so this joins spaced
            // parts: " AB 12 345 " becomes "AB12345". Blank lines end up empty and are skipped.
            String trackingCode = code.replaceAll("[^\\dA-Za-z]+", "");
            if (!TextUtils.isEmpty(trackingCode)){
                if(isLengthInvalid(trackingCode)){
                    // One bad line rejects the whole input, even when earlier lines were valid.
                    throw new InvalidInputException(1);
                }
                if(!trackingCodes.contains(trackingCode)) {
                    trackingCodes.add(trackingCode);
                }
            }
        }
        return trackingCodes;
    }
}
