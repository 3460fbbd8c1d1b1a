/*
 * Replaces the local set of server-known tags with the list just received. It builds a low-level
 * Realm query for tags whose serverId is not null, forces the results to load and deletes each
 * match. Tags without a server id are kept. It then creates one tag per received entry, with
 * consecutive local ids, and links each tag to local books matched by server id.
 */
package app.sync.transaction;

import app.network.dto.TagSyncDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import io.realm.Case;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.List;
import java.util.Objects;

public final class DeleteMissingTransaction implements Realm.Transaction {
    public final SyncSession session;
    public final List<TagSyncDto> tags;

    public DeleteMissingTransaction(SyncSession session, List<TagSyncDto> tags) {
        this.session = session;
        this.tags = tags;
    }

    @Override
    public final void execute(Realm realm) {
        // Fails before anything is deleted if no session is present.
        Objects.requireNonNull(session);
        realm.checkIfValid();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        boolean notRealmModel = !RealmModel.class.isAssignableFrom(TagRecord.class);
        RealmObjectSchema objectSchema = null;
        TableQuery tableQuery;
        if (notRealmModel) {
            tableQuery = null;
        } else {
            // The schema gives the backing Table, and nativeWhere opens a query over all of its
            // rows, with no condition yet.
            objectSchema = realm.schema.getSchemaForClass(TagRecord.class);
            Table table = objectSchema.table;
            long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
            tableQuery = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        // Select every tag that has a server id
        FieldDescriptor fieldDescriptor = objectSchema.getFieldDescriptors("serverId");
        // Column keys and table pointers describe the path to serverId that the native not-null
        // condition needs.
        long[] columnKeys = fieldDescriptor.getColumnKeys();
        long[] tablePointers = fieldDescriptor.getNativeTablePointers();
        tableQuery.nativeIsNotNull(tableQuery.nativePtr, columnKeys, tablePointers);
        // Clearing the flag makes validateQuery check the query again now that a condition has
        // been added.
        tableQuery.queryValidated = false;
        realm.checkIfValid();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        tableQuery.validateQuery();
        // The empty DescriptorOrdering leaves the results unsorted, and order does not matter for
        // deletion.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.nativePtr, descriptorOrdering.nativePtr);
        OsResults results = new OsResults(sharedRealm, tableQuery.table, nativeCreateResults);
        OrderedRealmCollectionImpl tagResults = new RealmResults<>(realm, results, TagRecord.class);
        tagResults.baseRealm.checkIfValid();
        OsResults osResults = tagResults.osResults;
        // Results are evaluated lazily, so they are forced to load here before iteration.
        if (!osResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.nativePtr, false);
            osResults.notifyChangeListeners(0L);
        }
        OsResults.Iterator tagIterator = tagResults.new RealmCollectionIterator();
        while (tagIterator.hasNext()) {
            ((TagRecord) tagIterator.next()).deleteFromRealm();
        }
        // New tag ids run on from the session's next tag id; for example, 7 with three entries
        // gives 7, 8 and 9.
        int tagId = session.nextTagId();
        for (TagSyncDto tagSyncDto : tags) {
            TagRecord tagRecord = realm.createObject(TagRecord.class);
            tagRecord.setId(tagId);
            tagRecord.setName(tagSyncDto.getName());
            tagRecord.setPosition(tagSyncDto.getPosition());
            RealmList<BookRecord> books = new RealmList<>();
            for (String bookServerId : tagSyncDto.getBookIds()) {
                RealmQuery where = RealmQueries.where(realm, realm, BookRecord.class);
                where.equalTo("serverId", bookServerId, Case.SENSITIVE);
                BookRecord bookRecord = (BookRecord) where.findFirst();
                // A server id with no local book is dropped, so a tag may link fewer books than it
                // lists.
                if (bookRecord != null) {
                    books.add(bookRecord);
                }
            }
            tagRecord.setBooks(books);
            tagId++;
        }
    }
}
