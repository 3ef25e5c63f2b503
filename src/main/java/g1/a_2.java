package g1;

// Stand-in for the reference entry that TaskRunner kind 22 dequeues.
public class a_2 {
}
