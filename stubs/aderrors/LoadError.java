// Stand-in for the ad library's load error.
package aderrors;

public class LoadError {
    public Object message;
}
