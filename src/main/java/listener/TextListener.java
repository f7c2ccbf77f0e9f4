/*
 * Callback that ShellEditText calls with the full current text after every change.
 */
package listener;

/**
 * Told of each text change of a shell input view.
 */
public interface TextListener {
    void onTextChanged(CharSequence text);
}
