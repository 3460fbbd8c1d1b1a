/*
 * Declares no members, so an instance carries no data of its own.
 */
package app.ui.search.model;

public class SetSearchResult {
}
