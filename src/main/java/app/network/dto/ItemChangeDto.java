/*
 * Mirrors the BookRecord fields for the wire. Setters fill what the client sends: id, name,
 * languages, timestamp and cards. Getters expose what it reads back: server id, action, book
 * texts, page count and order. Fields that have neither kind of accessor cannot be reached from
 * outside.
 */
package app.network.dto;

import java.util.List;

/**
 * A flashcard set as the server sends and takes it.
 */
public class ItemChangeDto {

    private int id, pageCount, order;
    private String serverId, action, name, title, author, date, description, termsLanguage, definitionsLanguage;
    private long timestamp;
    private List<PageChangeDto> flashcards;

    public void setId(final int id) { this.id = id; }
    public String getServerId() { return serverId; }
    public String getAction() { return action; }
    public void setName(final String name) { this.name = name; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public String getDate() { return date; }
    public String getDescription() { return description; }
    public int getPageCount() { return pageCount; }
    public int getOrder() { return order; }
    public void setTermsLanguage(final String termsLanguage) { this.termsLanguage = termsLanguage; }
    public void setDefinitionsLanguage(final String definitionsLanguage) { this.definitionsLanguage = definitionsLanguage; }
    public void setTimestamp(final long timestamp) { this.timestamp = timestamp; }
    /**
     * The cards are PageChangeDto objects; the test sends a one-card list whose id matches the
     * local page id.
     */
    public void setFlashcards(final List<PageChangeDto> flashcards) { this.flashcards = flashcards; }

}
