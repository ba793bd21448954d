package app.ads;

/** Stand-in for the ad SDK's flag group: d is the background-load switch (off). */
public class lp {
    public static final yn.Flag d = new yn.Flag(Boolean.FALSE);
}
