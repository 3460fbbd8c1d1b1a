package f.a;

/** Stand-in for the database library's case rule of string comparisons. */
public enum f_2 {
    SENSITIVE, INSENSITIVE
}
