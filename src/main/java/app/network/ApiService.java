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

import i.i0.o;

import java.util.List;

/**
 * ApiClient builds its service from this type and throws at construction unless it is an interface
 * with no type parameters, on itself or on any interface it extends.
 */
public interface ApiService {

    @o("user/migrate_library")
    i.d_2<SyncBatchDto> migrateLibrary(@i.i0.a_2 MigrateLibraryDto tagSync);

    @o("flashcard/update_term") i.d_2<Void> updateTerm(@i.i0.a_2 PageChangeDto change);

    @o("flashcard_set/set_languages") i.d_2<Void> setLanguages(@i.i0.a_2 ItemChangeDto change);

    @o("v2/flashcard_sets/sync") i.d_2<SetsSyncResultDto> syncFlashcardSets(@i.i0.a_2 SetsSyncDto changes);

    @o("folder/create") i.d_2<PageSyncDto> createFolder(@i.i0.a_2 TagSyncDto folder);

    @o("folder/add_sets") i.d_2<Void> addSetsToFolder(@i.i0.a_2 TagSyncDto tagSync);

    @o("v2/flashcards/sync") i.d_2<FlashcardsSyncResultDto> syncFlashcards(@i.i0.a_2 FlashcardsSyncDto changes);

    /**
     * CreateSetTask sends the set's fields and all of its cards in this one request.
     */
    @o("flashcard_set/create") i.d_2<BookSyncDto> createFlashcardSet(@i.i0.a_2 ItemChangeDto flashcardSet);

    @o("flashcard_set/fetch_cards") i.d_2<List<PageChangeDto>> fetchCards(@i.i0.a_2 FetchCardsDto dto);

    /**
     * UpdatePositionsTask sends one entry per term, carrying that term's index in the list it was
     * given.
     */
    @o("flashcard/update_positions") i.d_2<Void> updatePositions(@i.i0.a_2 List<ItemPositionDto> itemPositions);

    @o("flashcard/delete") i.d_2<Void> deleteFlashcard(@i.i0.a_2 PageChangeDto removeFlashcard);

    @o("flashcard_set/delete") i.d_2<Void> deleteSet(@i.i0.a_2 ItemChangeDto set);

    @o("folder/delete") i.d_2<Void> deleteFolder(@i.i0.a_2 TagSyncDto folder);

    @o("user/fetch_folders") i.d_2<List<TagSyncDto>> fetchFolders();

    @o("folder/rename") i.d_2<Void> renameFolder(@i.i0.a_2 TagSyncDto folder);

    @o("folder/remove_set") i.d_2<Void> removeSetFromFolder(@i.i0.a_2 RemoveSetFromFolderDto removeSetFromFolder);

    @o("flashcard_set/search") i.d_2<List<SetSearchResult>> searchSets(@i.i0.a_2 SearchDto searchDto);

    @o("flashcard_set/rename") i.d_2<Void> renameSet(@i.i0.a_2 ItemChangeDto itemChangeDto);

    @o("flashcard/create") i.d_2<PageSyncDto> createFlashcard(@i.i0.a_2 PageChangeDto flashcard);

    @o("flashcard/update_learned_status") i.d_2<Void> updateLearnedStatus(@i.i0.a_2 PageChangeDto flashcardStatusChange);

    @o("flashcard/update_definition") i.d_2<Void> updateDefinition(@i.i0.a_2 PageChangeDto change);

    @o("flashcard/update_term_image") i.d_2<Void> updateTermImage(@i.i0.a_2 PageChangeDto flashcardImageChange);

    @o("flashcard_set/move_cards_from_another_set") i.d_2<Void> moveCardsFromAnotherSet(@i.i0.a_2 MoveCardsDto moveCardsDto);

    /**
     * AddFlashcardsTask passes the result to AddFlashcardCallback along with the card and its
     * position.
     */
    @o("flashcard_set/add_flashcards")
    i.d_2<List<PageSyncDto>> addFlashcards(@i.i0.a_2 ItemChangeDto flashcardSet);

    /**
     * The return type must stay assignable to ApiClient.pendingCall, which SendOnboardingEmailTask
     * keeps so that it can cancel the earlier request.
     */
    @o("onboarding/email") i.d_2<OnboardingResponse> sendOnboardingEmail(@i.i0.a_2 OnboardingEmailDto dto);

    @o("flashcard_set/update_all_learned_statuses") i.d_2<Void> updateAllLearnedStatuses(@i.i0.a_2 LearnedStatusesDto set);

}
