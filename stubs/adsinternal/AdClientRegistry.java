package adsinternal;

import app.ads.FlagDefaults;

/** Stand-in for the ad SDK's client registry: shared.flagReader reads a flag's value. */
public class AdClientRegistry {
    public static final AdClientRegistry shared = new AdClientRegistry();
    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object read(FlagDefaults.Flag flag) {
            return flag.get();
        }
    }
}
