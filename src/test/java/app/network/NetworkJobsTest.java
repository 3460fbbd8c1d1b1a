/*
 * Each case starts a fresh ApiServer, puts its url and an auth token into default preferences,
 * builds a new ApiClient, places a new realm in SyncSession, and then posts a job to the client's
 * handler. Listener calls are recorded in heard as "ok id" or "failed id" strings, so assertions
 * check both the order and the id passed. Results are then checked on both sides: what the server
 * stored and what the local records now hold.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import apiserver.ApiServer;

import app.model.OnboardingResponse;
import app.network.callback.AddFlashcardCallback;
import app.network.callback.CreateSetCallback;
import app.network.callback.SendEmailCallback;
import app.network.dto.BookSyncDto;
import app.network.dto.ItemChangeDto;
import app.network.dto.PageChangeDto;
import app.sync.transaction.SyncSession;
import app.sync.transaction.TransactionListener;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;

import io.realm.Realm;
import io.realm.RealmObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Each job as a caller starts it, against the API server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final TransactionListener listener = new TransactionListener() {
        @Override public void onSuccess(final int id) { heard.add("ok " + id); }
        @Override public void onFailure(final int id) { heard.add("failed " + id); }
    };
    private ApiServer server;
    private ApiClient client;
    private Realm realm;

    @Before public void start() throws Exception {
        server = new ApiServer(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("apiBaseUrl", server.url()).putString("userAuthToken", "token").commit();
        client = new ApiClient(context);
        // Assigned into SyncSession so that callbacks, which read the session's realm when an
        // answer arrives, write to this case's database.
        realm = SyncSession.getInstance().realm = new Realm();
    }

    @After public void stop() {
        server.stop();
    }

    /** Idles the main looper, where callbacks run, until something is heard. */
    private String awaitHeard() throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s; if nothing arrives, heard.get(0) throws and the
        // case fails.
        for (int i = 0; i < 1000 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard.get(0);
    }

    private PageRecord card(final int id, final String term, final BookRecord set) {
        final PageRecord card = realm.createObject(PageRecord.class);
        card.setId(id);
        card.setTerm(term);
        if (set != null) set.getFlashcards().add(card);
        return card;
    }

    @Test public void newerOnboardingEmailReplacesThePendingOne() throws Exception {
        final CountDownLatch hold = new CountDownLatch(1), done = new CountDownLatch(1);
        // Blocks the handler thread so that both submissions queue before either runs.
        client.handler.post(() -> { try { hold.await(); } catch (InterruptedException ignored) { } });
        final SendEmailCallback.Listener emails = new SendEmailCallback.Listener() {
            @Override public void onEmailSent(final OnboardingResponse response) { heard.add("sent"); }
            @Override public void onEmailFailed() { heard.add("failed"); }
        };
        client.submitOnboardingEmail("first@example.com", "Ann", "t", "en", emails);
        client.submitOnboardingEmail("second@example.com", "Ann", "t", "en", emails);
        // Posted after both submissions, so awaiting it means the handler has taken both.
        client.handler.post(done::countDown);
        hold.countDown();
        done.await(5, TimeUnit.SECONDS);
        assertEquals("sent", awaitHeard());
        // Waits and idles again so that a late callback from the first, cancelled call would show
        // up in heard.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("sent"), heard);
        assertEquals("second@example.com", server.emails.get(server.emails.size() - 1).get("email").getAsString());
    }

    @Test public void createdSetAndItsCardsGetTheServerIds() throws Exception {
        final BookRecord set = realm.createObject(BookRecord.class);
        set.setId(1);
        // Ids 1, 2 and 3 are given by hand; the cards join the set's flashcards list, which is
        // what reaches the server.
        final PageRecord first = card(2, "a", set), second = card(3, "b", set);
        client.handler.post(new CreateSetTask(client, 1, new CreateSetCallback.Listener() {
            @Override public void onSetCreated(final BookSyncDto created) { heard.add("created " + created.getServerId()); }
            @Override public void onSetCreationFailed() { heard.add("not created"); }
        }, listener));
        assertEquals("ok 1", awaitHeard());
        final String setId = server.sets.keySet().iterator().next();
        // The transaction listener hears the local id before the set listener hears the server id.
        assertEquals(List.of("ok 1", "created " + setId), heard);
        assertEquals(2, server.sets.get(setId).getAsJsonArray("flashcards").size());
        // findBook by local id returns the very object created above, so the update wrote into it.
        assertSame(set, SyncSession.getInstance().findBook(1));
        assertEquals(setId, RealmObject.value(set, "serverId"));
        assertEquals("a", server.cards.get((String) RealmObject.value(first, "serverId")).get("term").getAsString());
        assertEquals("b", server.cards.get((String) RealmObject.value(second, "serverId")).get("term").getAsString());
    }

    @Test public void addedCardGetsTheServerId() throws Exception {
        final PageRecord page = card(5, "term", null);
        final PageChangeDto dto = new PageChangeDto();
        dto.setId(5);
        dto.setTerm("term");
        final ItemChangeDto set = new ItemChangeDto();
        set.setFlashcards(List.of(dto));
        // Card id 5 equals the page and dto id, so the answer's pair for 5 sets serverId; 2 is the
        // position that gets reported.
        final AddFlashcardCallback.Card card = new AddFlashcardCallback.Card(5);
        client.handler.post(new AddFlashcardsTask(client, set, card, 2, listener));
        assertEquals("ok 2", awaitHeard());
        assertNotNull(card.serverId);
        assertEquals(card.serverId, RealmObject.value(page, "serverId"));
        assertEquals("term", server.cards.get(card.serverId).get("term").getAsString());
    }

    @Test public void positionsFollowTheListOrder() throws Exception {
        client.handler.post(new UpdatePositionsTask(client, List.of("a", "b"), 7, listener));
        assertEquals("ok 7", awaitHeard());
        // Positions follow the list order from 0, so a is 0 and b is 1.
        assertEquals(Map.of("a", 0, "b", 1), server.positions);
    }

    @Test public void requestsWithoutTheAuthTokenAreRefused() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("userAuthToken").commit();
        client.handler.post(new UpdatePositionsTask(client, List.of("a"), 7, listener));
        assertEquals("failed 7", awaitHeard());
        // No positions were stored, so the request was refused and nothing was applied.
        assertEquals(Map.of(), server.positions);
    }

}
