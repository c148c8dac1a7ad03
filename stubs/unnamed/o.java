// Stand-in for the AdMob ad request and its builder (a, whose c() builds it).
package unnamed;

public class o {
    public static class a {
        public o c() {
            return new o();
        }
    }
}
