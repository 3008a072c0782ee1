/*
 * General message codes; GEN_ResultEmpty marks a missing result.
 */
package nc.core.util.enums;

public enum MessageCodes {
    GEN_ResultEmpty
}
