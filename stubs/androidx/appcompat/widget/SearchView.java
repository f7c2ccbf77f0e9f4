// Stand-in for AppCompat's SearchView (outside code, no registry serves it): a search field with suggestions.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.CollapsibleActionView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import com.belromex.intrace.R;

// A plate (R.id.search_plate) holding the query field (R.id.search_src_text). The IME action or
// Enter submits the query; a tap on a dropdown item is a suggestion click.
public class SearchView extends LinearLayout implements CollapsibleActionView {
    private final AutoCompleteTextView queryText;
    private OnQueryTextListener queryTextListener;
    private OnSuggestionListener suggestionListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnSuggestionListener {
        boolean onSuggestionSelect(int position);

        boolean onSuggestionClick(int position);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout plate = new LinearLayout(context);
        plate.setId(R.id.search_plate);
        queryText = new AutoCompleteTextView(context);
        queryText.setId(R.id.search_src_text);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        plate.addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    // Called on every text change here, even when the text equals the last one
                    // reported; AppCompat's SearchView calls onQueryTextChange only when the text
                    // differs from the previous query.
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                submitQuery();
                return true;
            }
            return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
        queryText.setOnItemClickListener((parent, view, position, id) -> {
            if (suggestionListener != null) {
                suggestionListener.onSuggestionClick(position);
            }
            // Dismissed whatever onSuggestionClick returns; AppCompat launches the suggestion and
            // dismisses the dropdown only when there is no listener or it returns false.
            queryText.dismissDropDown();
        });
        queryText.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (suggestionListener != null) {
                    suggestionListener.onSuggestionSelect(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setQueryHint(CharSequence hint) {
        queryText.setHint(hint);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSuggestionListener(OnSuggestionListener listener) {
        suggestionListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        queryText.setText(query);
        if (query != null) {
            queryText.setSelection(queryText.length());
        }
        if (submit) {
            submitQuery();
        }
    }

    // A blank query is not submitted.
    private void submitQuery() {
        CharSequence query = queryText.getText();
        if (query == null || TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        if (queryTextListener != null) {
            queryTextListener.onQueryTextSubmit(query.toString());
        }
        // The listener's return value is ignored and the dropdown is always dismissed here;
        // AppCompat hides the keyboard and dismisses suggestions only when no listener handled the
        // submit.
        queryText.dismissDropDown();
    }

    @Override
    public void onActionViewExpanded() {
        queryText.requestFocus();
    }

    @Override
    public void onActionViewCollapsed() {
        setQuery("", false);
        queryText.clearFocus();
    }
}
