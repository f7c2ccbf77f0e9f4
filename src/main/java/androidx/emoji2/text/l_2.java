/*
 * Serves as a small holder whose role is picked by kind. Kind 0 carries a one-thread
 * BroadcastHandler in c and the activity in d. Kinds 9 and 10 answer SearchView callbacks by
 * tracing text through the MainActivity in d. Kind 11 is the empty head that ToStringBuilder
 * chains from. Callbacks of any other kind return false, leaving SearchView its default handling.
 */
package androidx.emoji2.text;

import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import ads.ActivityReference;

import com.belromex.intrace.ui.MainActivity;

import worker.BroadcastHandler;

/**
 * Holds two objects for the role picked by kind: the trace executor (c the worker, d the
 * activity), the search field's suggestion listener (kind 9) and query listener (kind 10).
 * The other constructors only keep their arguments.
 */
public final class l_2 implements SearchView.OnSuggestionListener, SearchView.OnQueryTextListener {
    public final int kind;
    public Object c;
    public Object d;
    public Object e;

    public l_2(ActivityReference activity) {
        this.kind = 0;
        this.c = new BroadcastHandler(1);
        this.d = activity;
    }

    public l_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * An int argument picks this constructor, but a boxed Integer picks the three-Object
     * constructor below and yields kind -1, so pass the kind as a primitive.
     */
    public l_2(Object activity, Object view, int kind) {
        this.kind = kind;
        this.d = activity;
        this.c = view;
    }

    public l_2(Object c, Object d, Object e) {
        this.kind = -1;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * An argument typed as ActivityReference picks the first constructor, so only arguments of
     * other static types land here.
     */
    public l_2(Object target) {
        this.kind = -1;
        this.c = target;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }

    /** Kind 9: the chosen history entry goes into the field and is traced. */
    @Override
    public boolean onSuggestionClick(int position) {
        if (kind != 9) {
            return false;
        }
        AutoCompleteTextView textView = (AutoCompleteTextView) c;
        // String.valueOf turns a null adapter item into the text "null" rather than throwing.
        String entry = String.valueOf(textView.getAdapter().getItem(position));
        textView.setText(entry);
        ((MainActivity) d).startTrace(entry);
        return true;
    }

    /** Kind 10: a submitted query starts the trace. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (kind != 10) {
            return false;
        }
        ((MainActivity) d).startTrace(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
