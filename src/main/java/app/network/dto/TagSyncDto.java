/*
 * Read-only folder data: its name, its position, and its sets given as server ids rather than
 * local ids.
 */
package app.network.dto;

import java.util.List;

/**
 * A folder as the server sends it; its sets are named by server id.
 */
public class TagSyncDto {

    private String name;
    private int position;
    private List<String> bookIds;

    public String getName() { return name; }
    public int getPosition() { return position; }
    public List<String> getBookIds() { return bookIds; }

}
