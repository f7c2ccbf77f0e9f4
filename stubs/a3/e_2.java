// Stand-in for the Firebase JSON value object encoder context (outside code, no registry serves it).
package a3;

import android.util.Base64;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONObject;

public class e_2 {
    public final Writer b;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, String>> valueEncoders;
    private final Function<Object, Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public e_2(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders,
            Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallbackEncoder,
            boolean ignoreNullValues) {
        this.b = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // Writes the value as JSON.
    public e_2 h(Object value) throws IOException {
        if (value == null) {
            b.write("null");
            return this;
        }
        Function<Object, String> valueEncoder = find(valueEncoders, value.getClass());
        if (valueEncoder != null) {
            string(valueEncoder.apply(value));
            return this;
        }
        Function<Object, Object> objectEncoder = find(objectEncoders, value.getClass());
        if (objectEncoder != null) {
            return h(objectEncoder.apply(value));
        }
        if (value instanceof CharSequence || value instanceof Character) {
            string(value.toString());
        } else if (value instanceof Boolean) {
            b.write(value.toString());
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + d);
            }
            b.write(value.toString());
        } else if (value instanceof Number) {
            b.write(value.toString());
        } else if (value instanceof Enum) {
            string(((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            string(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            b.write(value.toString());
        } else if (value instanceof Map) {
            b.write('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) continue;
                if (!first) b.write(',');
                first = false;
                string(String.valueOf(entry.getKey()));
                b.write(':');
                h(entry.getValue());
            }
            b.write('}');
        } else if (value instanceof Iterable) {
            b.write('[');
            boolean first = true;
            for (Object item : (Iterable<?>) value) {
                if (!first) b.write(',');
                first = false;
                h(item);
            }
            b.write(']');
        } else if (value.getClass().isArray()) {
            b.write('[');
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                if (i > 0) b.write(',');
                h(Array.get(value, i));
            }
            b.write(']');
        } else if (fallbackEncoder != null) {
            h(fallbackEncoder.apply(value));
        } else {
            throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    // Finishes the document.
    public void j() throws IOException {
        b.flush();
    }

    /**
     * An encoder registered for a supertype or interface also matches here, through the
     * isAssignableFrom scan. The Firebase JSON encoder context looks encoders up only by the
     * value's exact class.
     */
    private static <E> E find(Map<Class<?>, E> encoders, Class<?> type) {
        if (encoders == null || encoders.isEmpty()) return null;
        E exact = encoders.get(type);
        if (exact != null) return exact;
        for (Map.Entry<Class<?>, E> entry : encoders.entrySet()) {
            if (entry.getKey().isAssignableFrom(type)) return entry.getValue();
        }
        return null;
    }

    private void string(String s) throws IOException {
        b.write('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.write("\\\""); break;
                case '\\': b.write("\\\\"); break;
                case '\n': b.write("\\n"); break;
                case '\r': b.write("\\r"); break;
                case '\t': b.write("\\t"); break;
                case '\b': b.write("\\b"); break;
                case '\f': b.write("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        b.write(String.format("\\u%04x", (int) c));
                    } else {
                        b.write(c);
                    }
            }
        }
        b.write('"');
    }
}
