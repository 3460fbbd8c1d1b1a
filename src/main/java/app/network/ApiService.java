/*
 * Declares the server endpoints as Retrofit methods. Each one is a POST whose path is resolved
 * against ApiClient's base URL and whose @Body object is sent as JSON by the Gson converter. Every
 * method returns an unexecuted Call that the task classes enqueue. Methods typed Call<Void> take
 * no response body, while the others parse the reply into the given DTO or list.
 */
package app.network;

import app.model.OnboardingResponse;
import app.network.dto.BookSyncDto;
import app.network.dto.FetchCardsDto;
import app.network.dto.FlashcardsSyncDto;
import app.network.dto.FlashcardsSyncResultDto;
import app.network.dto.ItemChangeDto;
import app.network.dto.ItemPositionDto;
import app.network.dto.LearnedStatusesDto;
import app.network.dto.MigrateLibraryDto;
import app.network.dto.MoveCardsDto;
import app.network.dto.OnboardingEmailDto;
import app.network.dto.PageChangeDto;
import app.network.dto.PageSyncDto;
import app.network.dto.RemoveSetFromFolderDto;
import app.network.dto.SearchDto;
import app.network.dto.SetsSyncDto;
import app.network.dto.SetsSyncResultDto;
import app.network.dto.SyncBatchDto;
import app.network.dto.TagSyncDto;
import app.ui.search.model.SetSearchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService {

    /**
     * Sends a MigrateLibraryDto and expects a SyncBatchDto in reply.
     */
    @POST("user/migrate_library")
    Call<SyncBatchDto> migrateLibrary(@Body MigrateLibraryDto tagSync);

    @POST("flashcard/update_term") Call<Void> updateTerm(@Body PageChangeDto change);

    @POST("flashcard_set/set_languages") Call<Void> setLanguages(@Body ItemChangeDto change);

    /**
     * Batch sync under the "v2/" path prefix; both the changes and the result have their own DTO
     * types.
     */
    @POST("v2/flashcard_sets/sync") Call<SetsSyncResultDto> syncFlashcardSets(@Body SetsSyncDto changes);

    @POST("folder/create") Call<PageSyncDto> createFolder(@Body TagSyncDto folder);

    @POST("folder/add_sets") Call<Void> addSetsToFolder(@Body TagSyncDto tagSync);

    @POST("v2/flashcards/sync") Call<FlashcardsSyncResultDto> syncFlashcards(@Body FlashcardsSyncDto changes);

    @POST("flashcard_set/create") Call<BookSyncDto> createFlashcardSet(@Body ItemChangeDto flashcardSet);

    /**
     * The reply is parsed as a list of card changes rather than one object.
     */
    @POST("flashcard_set/fetch_cards") Call<List<PageChangeDto>> fetchCards(@Body FetchCardsDto dto);

    /**
     * The body is a JSON array of id and position pairs, as built by UpdatePositionsTask.
     */
    @POST("flashcard/update_positions") Call<Void> updatePositions(@Body List<ItemPositionDto> itemPositions);

    @POST("flashcard/delete") Call<Void> deleteFlashcard(@Body PageChangeDto removeFlashcard);

    @POST("flashcard_set/delete") Call<Void> deleteSet(@Body ItemChangeDto set);

    @POST("folder/delete") Call<Void> deleteFolder(@Body TagSyncDto folder);

    /**
     * The only endpoint here with no request body; it POSTs empty and gets back a list of folders.
     */
    @POST("user/fetch_folders") Call<List<TagSyncDto>> fetchFolders();

    @POST("folder/rename") Call<Void> renameFolder(@Body TagSyncDto folder);

    @POST("folder/remove_set") Call<Void> removeSetFromFolder(@Body RemoveSetFromFolderDto removeSetFromFolder);

    @POST("flashcard_set/search") Call<List<SetSearchResult>> searchSets(@Body SearchDto searchDto);

    @POST("flashcard_set/rename") Call<Void> renameSet(@Body ItemChangeDto itemChangeDto);

    @POST("flashcard/create") Call<PageSyncDto> createFlashcard(@Body PageChangeDto flashcard);

    @POST("flashcard/update_learned_status") Call<Void> updateLearnedStatus(@Body PageChangeDto flashcardStatusChange);

    @POST("flashcard/update_definition") Call<Void> updateDefinition(@Body PageChangeDto change);

    @POST("flashcard/update_term_image") Call<Void> updateTermImage(@Body PageChangeDto flashcardImageChange);

    @POST("flashcard_set/move_cards_from_another_set") Call<Void> moveCardsFromAnotherSet(@Body MoveCardsDto moveCardsDto);

    /**
     * One request carries the set with its cards, and the reply holds one PageSyncDto per card
     * returned.
     */
    @POST("flashcard_set/add_flashcards")
    Call<List<PageSyncDto>> addFlashcards(@Body ItemChangeDto flashcardSet);

    /**
     * The one endpoint whose Call ApiClient keeps, in pendingCall, so it can be cancelled.
     */
    @POST("onboarding/email") Call<OnboardingResponse> sendOnboardingEmail(@Body OnboardingEmailDto dto);

    @POST("flashcard_set/update_all_learned_statuses") Call<Void> updateAllLearnedStatuses(@Body LearnedStatusesDto set);

}
