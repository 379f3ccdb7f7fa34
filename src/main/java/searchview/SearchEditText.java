/*
 * An EditText subclass that adds only a constructor taking a Context.
 */
package searchview;

import android.content.Context;
import android.widget.EditText;

public class SearchEditText extends EditText {
    public SearchEditText(Context context) {
        super(context);
    }
}
