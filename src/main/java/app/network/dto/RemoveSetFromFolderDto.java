/*
 * An empty class with no fields, constructors or methods declared.
 */
package app.network.dto;

public class RemoveSetFromFolderDto {
}
