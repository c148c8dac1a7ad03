// Stand-in for the library's string concatenation helper, under the name this code calls.
package strings;

public final class Concat {
    public static String join(String first, String second) {
        return first + second;
    }
}
