package app.ads;

/** Stand-in for the ad SDK's internal model base: a span of a data source and its owner. */
public abstract class BaseModel {
    public DataSource buffer;
    public long start;
    public long stop;
    public ModelOwner owner;

    public abstract void close();
}
