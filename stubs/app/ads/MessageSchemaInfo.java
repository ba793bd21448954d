package app.ads;

/** Stand-in for the ad SDK's internal message schema: the default instance, its layout and objects. */
public final class MessageSchemaInfo {
    public final BaseLiteMessage defaultInstance;
    public final String layout;
    public final Object[] objects;

    public MessageSchemaInfo(BaseLiteMessage defaultInstance, String layout, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.layout = layout;
        this.objects = objects;
    }
}
