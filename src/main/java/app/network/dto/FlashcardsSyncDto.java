/*
 * An empty class: no fields, constructors or methods are declared here.
 */
package app.network.dto;

public class FlashcardsSyncDto {
}
