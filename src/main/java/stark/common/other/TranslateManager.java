package stark.common.other;

/**
 * The app's one translator; its api does the requests.
 */
public class TranslateManager {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static final TranslateManager INSTANCE = new TranslateManager();

    public final TranslateApi api = new TranslateApi();

    public static TranslateManager getInstance() {
        return INSTANCE;
    }
}
