// Stand-in for the library's base class, under the name this code calls; nothing calls a member of it.
package base;

public abstract class FacadeBase {
}
