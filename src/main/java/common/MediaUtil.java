package common;

public final class MediaUtil {
    public static final String TAG = "MediaUtil";
}
