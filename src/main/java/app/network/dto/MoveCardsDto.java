/*
 * Declares no members, so any instance holds no state of its own.
 */
package app.network.dto;

public class MoveCardsDto {
}
