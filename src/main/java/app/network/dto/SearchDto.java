/*
 * Declares no members, so an instance carries no data of its own.
 */
package app.network.dto;

public class SearchDto {
}
