// Stand-in for the library's string builder helper, under the name this code calls.
package builders;

public final class StringBuilders {
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
