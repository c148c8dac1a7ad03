/*
 * Holds a fixed array of twelve integer identifiers as a shared static constant.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] themeAttributes = {16842948, 16842987, 16842993, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903681, 2130903984, 2130904042, 2130904053};
}
