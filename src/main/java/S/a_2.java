/*
 * Groups ramp timing and value fields, but a(currentTime) returns 0 whatever the time or the field
 * values.
 */
package S;

// Stand-in for the scroll ramp state that TaskRunner kind 3 reads; a(time) gives the ramp value.
public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public float a(long currentTime) {
        return 0.0f;
    }
}
