// Stand-in for the library's null checks, under the names this code calls: each throws
// NullPointerException naming the value that is null.
package checks;

import java.util.Objects;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Objects.requireNonNull(value, expression);
    }

    public static void checkParameter(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
