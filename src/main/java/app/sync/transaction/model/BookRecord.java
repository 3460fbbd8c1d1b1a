/*
 * A stored set with two separate card lists. The pages list is filled by the sync code and can be
 * replaced through setPages. The flashcards list is appended to by the editing screen, and set
 * creation sends it to the server. Ids come from SyncSession.nextId, the same sequence used for
 * PageRecord. TagRecord refers to these records from its books list.
 */
package app.sync.transaction.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A stored set of cards: a book of pages in the sync code, a flashcard set on the screens.
 */
public class BookRecord extends RealmObject {

    private int id, pageCount, order;
    private String serverId, title, author, date, description, name, termsLanguage, definitionsLanguage;
    private long updatedAt, timestamp;
    /**
     * Both lists start empty, so a freshly created record can be appended to at once; only pages
     * can be replaced, through setPages.
     */
    private RealmList<PageRecord> pages = new RealmList<>();
    private RealmList<PageRecord> flashcards = new RealmList<>();

    public int getId() { return id; }
    public void setId(final int id) { this.id = id; }
    public void setServerId(final String serverId) { this.serverId = serverId; }
    public void setTitle(final String title) { this.title = title; }
    public void setAuthor(final String author) { this.author = author; }
    public void setDate(final String date) { this.date = date; }
    public void setDescription(final String description) { this.description = description; }
    public void setPageCount(final int pageCount) { this.pageCount = pageCount; }
    public void setOrder(final int order) { this.order = order; }
    public void setUpdatedAt(final long updatedAt) { this.updatedAt = updatedAt; }
    public long getTimestamp() { return timestamp; }
    public String getName() { return name; }
    public String getTermsLanguage() { return termsLanguage; }
    public void setTermsLanguage(final String termsLanguage) { this.termsLanguage = termsLanguage; }
    public String getDefinitionsLanguage() { return definitionsLanguage; }
    public void setDefinitionsLanguage(final String definitionsLanguage) { this.definitionsLanguage = definitionsLanguage; }
    public RealmList<PageRecord> getPages() { return pages; }
    public void setPages(final RealmList<PageRecord> pages) { this.pages = pages; }
    public RealmList<PageRecord> getFlashcards() { return flashcards; }

}
