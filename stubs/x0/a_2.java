// Stand-in for the Room TableInfo.Column (outside code, no registry serves it).
package x0;

import java.util.Locale;
import java.util.Objects;

public class a_2 {
    // place in the primary key (1-based), 0 when the column is not part of it
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    // 1: declared by the app, 2: read from the database
    public final int createdFrom;
    // SQLite type affinity of the declared type
    public final String affinity;

    public a_2(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.createdFrom = createdFrom;
        this.affinity = affinityOf(type);
    }

    // SQLite's rules for the affinity of a declared column type, applied in order.
    static String affinityOf(String type) {
        if (type == null) return "BLOB";
        String upper = type.toUpperCase(Locale.US);
        if (upper.contains("INT")) return "INTEGER";
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return "TEXT";
        if (upper.isEmpty() || upper.contains("BLOB")) return "BLOB";
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return "REAL";
        return "NUMERIC";
    }

    // Columns match on what the database reports back: name, key place, NOT NULL, affinity, default.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof a_2)) return false;
        a_2 column = (a_2) other;
        return primaryKeyPosition == column.primaryKeyPosition
                && notNull == column.notNull
                && name.equals(column.name)
                && affinity.equals(column.affinity)
                && Objects.equals(defaultValue, column.defaultValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, primaryKeyPosition, notNull, affinity, defaultValue);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
