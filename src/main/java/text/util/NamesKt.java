/*
 * Returns the text after a string's last dot, or the whole string if it has no dot.
 */
package text.util;

import kotlin.jvm.internal.Intrinsics;

abstract public class NamesKt extends AbstractNameBase {
  public static String afterLastDot(String name) {
    Intrinsics.checkNotNullParameter(name, "<this>");
    Intrinsics.checkNotNullParameter(name, "missingDelimiterValue");
    int lastIndexOf = name.lastIndexOf('.', name.length() - 1);
    if (lastIndexOf != -1) {
      // Skip the dot: for "a.b.C" the dot at index 3 gives start 4, yielding "C".
      lastIndexOf++;
      name = name.substring(lastIndexOf, name.length());
      Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
    }
    return name;
  }
}
