package X1;

// Stand-in for the client handle that DialogHandler's kind 2 holds; nothing reads its members.
public class b_2 {
}
