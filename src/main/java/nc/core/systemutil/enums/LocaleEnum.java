package nc.core.systemutil.enums;

/**
 * Each constant's name is its language code.
 */
public enum LocaleEnum {
    lt, en;

    public String getValue() {
        return name();
    }
}
