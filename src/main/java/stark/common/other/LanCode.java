package stark.common.other;

/**
 * A language of the translation service: its display name and its code there (AUTO = detect).
 */
public enum LanCode {
    /**
     * The codes are the service's own, not ISO ones: Japanese is "jp", Korean "kor", French "fra",
     * Spanish "spa".
     */
    AUTO("Auto", "auto"),
    ZH("Chinese", "zh"),
    EN("English", "en"),
    JP("Japanese", "jp"),
    KOR("Korean", "kor"),
    FRA("French", "fra"),
    DE("German", "de"),
    SPA("Spanish", "spa"),
    RU("Russian", "ru");

    private final String name;
    private final String code;

    LanCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
