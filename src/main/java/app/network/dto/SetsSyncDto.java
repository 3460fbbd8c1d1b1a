/*
 * An empty class: no fields or methods are declared here.
 */
package app.network.dto;

public class SetsSyncDto {
}
