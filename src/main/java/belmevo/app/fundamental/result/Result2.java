package belmevo.app.fundamental.result;

/**
 * Code 1 means success, 0 loading and 2 an error carrying an exception; only the code can be read
 * back.
 */
public class Result2 {
    public final static  Result2 SUCCESS = new Result2(1, null);
    public final static Result2 LOADING = new Result2(0, null);


    private Result2(int code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    private final int code;
    private final Exception exception;


    /**
     * Every call creates a new instance, so errors must be compared by code, never by reference to
     * a constant.
     */
    public static Result2 error(Exception e) {
        return new Result2(2,e);
    }

    public int getCode() {
        return code;
    }
}
