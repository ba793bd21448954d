package a5;

/** Stand-in for the ad SDK's client registry: f.b is the client factory. */
public class u_2 {
    public static final u_2 f = new u_2();
    public final s_2 b = new s_2();
}
