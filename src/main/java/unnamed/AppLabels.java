package unnamed;

/** The app name and the default notification channel's name and description, read once at start. */
public final class AppLabels {
    /** Set by CalendulaApp.onCreate. */
    public static volatile AppLabels current;

    public final String appName;
    public final String channelName;
    public final String channelDescription;

    public AppLabels(String appName, String channelName, String channelDescription) {
        this.appName = appName;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
    }
}
