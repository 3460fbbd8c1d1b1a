/*
 * Robolectric tests that start FolderActivity and EditFlashcardsActivity from an Intent carrying
 * an id, drive them by clicks, and check both the Realm records and the views. Before each test
 * the shared SyncSession gets a new Realm holding one set (book id 1) and one folder (tag id 2),
 * which the intents name. click performs a click and then idles the main looper, so work posted by
 * the click has run before any assertion.
 */
package com.bellevik.simpleflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;

import app.sync.transaction.SyncSession;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.PageRecord;
import app.sync.transaction.model.TagRecord;

import com.bellevik.simpleflashcards.editflashcards.activities.EditFlashcardsActivity;
import com.bellevik.simpleflashcards.editflashcards.dialogs.CreateFlashcardDialog;
import com.bellevik.simpleflashcards.folders.activities.FolderActivity;
import com.bellevik.simpleflashcards.folders.activities.FolderActivity_ViewBinding;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each screen started from its Intent and used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Realm realm;
    private BookRecord set;
    private TagRecord folder;

    @Before public void oneSetAndOneFolder() {
        // Setting the session's realm gives the screens this test's store and rows, with nothing
        // left over from an earlier test.
        realm = SyncSession.getInstance().realm = new Realm();
        set = realm.createObject(BookRecord.class);
        set.setId(1);
        folder = realm.createObject(TagRecord.class);
        folder.setId(2);
    }

    private <T extends Activity> T start(final Class<T> type, final String extra, final int id) {
        // setup() drives the activity through create, start, postCreate, resume and visible. The
        // extra's name must match what each screen reads: "folderId" or "flashcardSetId".
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, id)).setup().get();
    }

    private static void click(final View view) {
        view.performClick();
        // Idling runs tasks posted to the main looper, such as dialog dismissals and list
        // refreshes, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The empty folder shows noSets. The add button lists the sets not yet in the folder, and
     * tapping the only one links it, closes the dialog, hides noSets and shows one row.
     */
    @Test public void folderOffersTheSetsLeftAndAddsTheTappedOne() {
        final FolderActivity activity = start(FolderActivity.class, "folderId", 2);
        assertEquals(View.VISIBLE, activity.noSets.getVisibility());
        click(activity.addSetsButton);
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Child 0 of the dialog's view is the row for the one set on offer.
        click(((ViewGroup) shadowOf(dialog).getView()).getChildAt(0));
        assertEquals(List.of(set), folder.getBooks());
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.noSets.getVisibility());
        assertEquals(1, activity.setsList.getChildCount());
    }

    /**
     * Once every set is already in the folder, the add button shows a toast instead of a dialog.
     */
    @Test public void folderWithNoSetsLeftSaysSo() {
        folder.getBooks().add(set);
        click(start(FolderActivity.class, "folderId", 2).addSetsButton);
        assertEquals("There are no sets to add.", ShadowToast.getTextOfLatestToast());
    }

    @Test public void secondUnbindThrows() {
        final FolderActivity activity = start(FolderActivity.class, "folderId", 2);
        // Building a second binding binds the activity's fields again from its decor view; the
        // assertions below follow this binding.
        final FolderActivity_ViewBinding binding = new FolderActivity_ViewBinding(activity, activity.getWindow().getDecorView());
        final View button = activity.addSetsButton;
        binding.unbind();
        assertNull(activity.setsList);
        assertFalse(button.hasOnClickListeners());
        // Unbinding a second time throws IllegalStateException.
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    /**
     * The stored term "Apple" already exists, so a typed " apple " should show the duplicate
     * warning whatever its case and spaces. The voice button appears only while the term is empty;
     * it asks for speech with request code 3, and the first result fills the term.
     */
    @Test public void createFlashcardDialogWarnsTakesVoiceAndStoresTheCard() {
        final PageRecord apple = realm.createObject(PageRecord.class);
        apple.setId(7);
        apple.setTerm("Apple");
        set.getFlashcards().add(apple);
        final EditFlashcardsActivity activity = start(EditFlashcardsActivity.class, "flashcardSetId", 1);
        click(activity.findViewById(R.id.add_flashcard));
        final CreateFlashcardDialog dialog = activity.createFlashcardDialog;
        dialog.termInput.setText(" apple ");
        assertEquals(View.VISIBLE, dialog.duplicateTermWarning.getVisibility());
        assertEquals(View.GONE, dialog.voiceTermEntry.getVisibility());
        dialog.termInput.setText("");
        assertEquals(View.GONE, dialog.duplicateTermWarning.getVisibility());
        assertEquals(View.VISIBLE, dialog.voiceTermEntry.getVisibility());

        click(dialog.voiceTermEntry);
        final ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(3, asked.requestCode);
        // The result goes to the activity, and the test expects the activity to pass it on to the
        // open dialog.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("Pear"))));
        assertEquals("Pear", dialog.termInput.getText().toString());
        dialog.definitionInput.setText("A fruit");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        final PageRecord pear = set.getFlashcards().get(1);
        assertEquals("Pear", pear.getTerm());
        assertEquals("A fruit", pear.getDefinition());
        // The new card's id is 8, one above Apple's 7, and the card is appended after Apple in the
        // set's list.
        assertEquals(8, pear.getId());
        // After the save the dialog has released its views, so termInput is null.
        assertNull(dialog.termInput);
    }

    /**
     * The terms spinner starts on the stored "German". The assertion expects the fourth definition
     * option to be "French". The terms language stays unchanged because it was never touched.
     */
    @Test public void setLanguagesDialogStoresTheChosenLanguages() {
        set.setTermsLanguage("German");
        final EditFlashcardsActivity activity = start(EditFlashcardsActivity.class, "flashcardSetId", 1);
        click(activity.findViewById(R.id.set_languages));
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final android.widget.Spinner terms = dialog.findViewById(R.id.term_language_options);
        assertEquals("German", terms.getSelectedItem());
        ((android.widget.Spinner) dialog.findViewById(R.id.definition_language_options)).setSelection(3);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("German", set.getTermsLanguage());
        assertEquals("French", set.getDefinitionsLanguage());
    }

}
