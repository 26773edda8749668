/*
 * Holds two fixed integer constants.
 */
package notification;

public class NotifyIds {
    public static final int FIRST_ID = 152697;
    public static final int SECOND_ID = 152699;

}
