package f.a;

/** Stand-in for a database library interface that has no methods. */
public interface e0 {
}
