/*
 * An immutable term–position pair, fixed by the constructor and exposed through no getters.
 */
package app.network.dto;

public class ItemPositionDto {

    private final String term;
    private final int position;

    public ItemPositionDto(final String term, final int position) {
        this.term = term;
        this.position = position;
    }

}
