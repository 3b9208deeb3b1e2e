package stark.common.basic.event;

/**
 * Holds the ad helper chosen at start.
 */
public class AdEventManager {

    /**
     * Null until a helper is assigned at start.
     */
    public AdEventListener adListener;

    public static class AdEventManagerHolder {
        /**
         * The one shared instance. The JVM creates it when the holder class is first used.
         */
        public static final AdEventManager sManager = new AdEventManager();
    }
}
