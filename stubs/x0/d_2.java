// Stand-in for the Room TableInfo.Index (outside code, no registry serves it).
package x0;

import java.util.List;
import java.util.Objects;

public class d_2 {
    public final String name;
    public final List<String> columns;
    public final boolean unique;

    public d_2(String name, List<String> columns, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.unique = unique;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof d_2)) return false;
        d_2 index = (d_2) other;
        return unique == index.unique && name.equals(index.name) && columns.equals(index.columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, unique);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
    }
}
