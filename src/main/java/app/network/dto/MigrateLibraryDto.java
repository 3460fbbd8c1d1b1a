/*
 * An empty class: no fields, constructors or methods are declared.
 */
package app.network.dto;

public class MigrateLibraryDto {
}
