package f.a;

/** Stand-in for the database library's model marker. */
public interface f0 {
}
