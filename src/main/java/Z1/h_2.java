package Z1;

// Stand-in for the request type of TaskRunner's kind 12 constructor; nothing reads it.
public class h_2 {
}
