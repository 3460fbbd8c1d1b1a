package io.realm;

/** Stand-in for the database library's case rule of string comparisons. */
public enum Case {
    SENSITIVE, INSENSITIVE
}
