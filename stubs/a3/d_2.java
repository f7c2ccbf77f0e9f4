// Stand-in for the Firebase JSON data encoder builder (outside code, no registry serves it).
package a3;

import java.util.HashMap;
import java.util.function.Function;

public class d_2 {
    // encoders turning an object of a type into a map, list or other value to write
    public final HashMap<Class<?>, Function<Object, Object>> a = new HashMap<>();
    // encoders turning a value of a type into a JSON string
    public final HashMap<Class<?>, Function<Object, String>> b = new HashMap<>();
    // encoder for types with no other encoder, or null
    public Function<Object, Object> c;
    // whether map entries with a null value are left out
    public boolean d;
}
