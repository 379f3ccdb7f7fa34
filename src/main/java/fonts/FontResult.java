package fonts;

import android.net.Uri;

/** One font a provider returned; status 0 is OK. */
public class FontResult {
    public int status;
    public Uri uri;
}
