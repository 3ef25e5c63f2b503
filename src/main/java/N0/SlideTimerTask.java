/*
 * Holds two untyped public fields that anyone may assign, and has no logic of its own.
 */
package N0;

// Stand-in for the countdown task that TaskRunner kind 13 ticks: its views holder and its Timer.
public class SlideTimerTask {
    public Object timerViews;
    public Object timer;
}
