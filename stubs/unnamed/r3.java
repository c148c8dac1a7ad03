// Stand-in for the AdMob initialization status.
package unnamed;

public class r3 {
}
