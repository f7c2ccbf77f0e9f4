// Stand-in for a library's error-report tags (outside code, no registry serves it).
package app.errors;

public final class ErrorTags {
    public static final String uncaught = "uncaught";

    private ErrorTags() {
    }
}
