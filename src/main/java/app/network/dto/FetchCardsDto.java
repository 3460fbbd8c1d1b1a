/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package app.network.dto;

public class FetchCardsDto {
}
