/*
 * Carries a status code, a message and a long time value together, all final and set once by the
 * constructor.
 */
package results;

public final class StatusRecord {
    public final int status;
    public final String message;
    public final long time;

    public StatusRecord(int status, String message, long time) {
        this.status = status;
        this.message = message;
        this.time = time;
    }
}
