// Stand-in for the library's API feature descriptor, under the name this code calls.
package features;

public final class ApiFeature {
    public final String name;

    public ApiFeature(String name) {
        this.name = name;
    }
}
