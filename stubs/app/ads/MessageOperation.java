package app.ads;

/** Stand-in for the ad SDK's internal message operations, in the order that dispatch switches on. */
public enum MessageOperation {
    GET_INITIALIZED, SET_INITIALIZED, SCHEMA_INFO, NEW_INSTANCE, NEW_BUILDER, DEFAULT_INSTANCE, PARSER
}
