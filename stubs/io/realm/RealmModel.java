package io.realm;

/** Stand-in for the database library's model marker. */
public interface RealmModel {
}
