package editing;

import android.text.Editable;
import android.text.TextWatcher;

import searchview.SearchEditText;

/** The watcher a search field gets on setup; it leaves the text as typed. */
public class TextWatcherImpl implements TextWatcher {
    public TextWatcherImpl(SearchEditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
