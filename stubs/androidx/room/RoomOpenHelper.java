// Stand-in for Room's open helper (outside code, no registry serves it): only its schema validation result.
package androidx.room;

public class RoomOpenHelper {
    public static class ValidationResult {
        // null when the schema is valid, else what was expected and what was found
        public final String expectedFoundMsg;
        public final boolean isValid;

        /**
         * Room's constructor takes isValid first and a String message.
         */
        public ValidationResult(Object expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg == null ? null : expectedFoundMsg.toString();
            this.isValid = isValid;
        }
    }
}
