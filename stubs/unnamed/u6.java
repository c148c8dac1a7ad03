// Stand-in for the AdMob listener told when the initialization is complete.
package unnamed;

public interface u6 {
    void a(r3 status);
}
