package app.sync.transaction;

import app.network.dto.TagSyncDto;
import app.sync.transaction.model.BookRecord;
import app.sync.transaction.model.TagRecord;
import app.util.RealmQueries;

import f.a.d0;
import f.a.f0;
import f.a.f_2;
import f.a.j0;
import f.a.k0;
import f.a.w;
import f.a.y;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.List;
import java.util.Objects;

/**
 * Tags that have a server id are processed first, then each tag in the list gets a new record with
 * consecutive local ids and its books resolved by server id.
 */
public final class DeleteMissingTransaction implements y.a_2 {
    public final SyncSession session;
    public final List<TagSyncDto> tags;

    public DeleteMissingTransaction(SyncSession syncSession, List<TagSyncDto> list) {
        this.session = syncSession;
        this.tags = list;
    }

    @Override // f.a.y.a_2
    public final void a(y yVar) {
        SyncSession syncSession = this.session;
        List<TagSyncDto> list = this.tags;
        Objects.requireNonNull(syncSession);
        yVar.r();
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        // The query and schema are built only when TagRecord is a model class; the serverId lookup
        // below depends on them.
        boolean notRealmModel = !f0.class.isAssignableFrom(TagRecord.class);
        j0 objectSchema = null;
        TableQuery tableQuery;
        if (notRealmModel) {
            tableQuery = null;
        } else {
            objectSchema = yVar.j_2.f(TagRecord.class);
            Table table = objectSchema.c;
            long nativeWhere = table.nativeWhere(table.b);
            tableQuery = new TableQuery(table.c, table, nativeWhere);
        }
        yVar.r();
        // Select every tag that has a server id
        f.a.w0.t.c_2 fieldDescriptor = objectSchema.g("serverId");
        // The condition matches only tags whose serverId is non-null; tags without one are not
        // selected.
        long[] columnKeys = fieldDescriptor.d();
        long[] tablePointers = fieldDescriptor.e();
        tableQuery.nativeIsNotNull(tableQuery.c, columnKeys, tablePointers);
        tableQuery.d = false;
        yVar.r();
        OsSharedRealm sharedRealm = yVar.e;
        int mode = OsResults.j;
        tableQuery.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.c, descriptorOrdering.b);
        OsResults results = new OsResults(sharedRealm, tableQuery.b, nativeCreateResults);
        w tagResults = new k0<>(yVar, results, TagRecord.class);
        tagResults.b.r();
        OsResults osResults = tagResults.e;
        // The results are evaluated before iterating, so the loop works on the rows present now.
        if (!osResults.f) {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.b, false);
            osResults.notifyChangeListeners(0L);
        }
        OsResults.a_2 tagIterator = tagResults.new a_2();
        while (tagIterator.hasNext()) {
            ((TagRecord) tagIterator.next()).t();
        }
        // Tag ids start at nextTagId(), separately from book and page ids; two tags starting from
        // 3 get 3 and 4.
        int i = syncSession.nextTagId();
        for (TagSyncDto tagSyncDto : list) {
            TagRecord tagRecord = (TagRecord) yVar.N(TagRecord.class);
            tagRecord.setId(i);
            tagRecord.setName(tagSyncDto.getName());
            tagRecord.setPosition(tagSyncDto.getPosition());
            d0<BookRecord> d0Var = new d0<>();
            // These book ids are server ids, and any id with no local book is left out of the tag.
            for (String str : tagSyncDto.getBookIds()) {
                RealmQuery where = RealmQueries.where(yVar, yVar, BookRecord.class);
                where.c("serverId", str, f_2.SENSITIVE);
                BookRecord bookRecord = (BookRecord) where.e();
                if (bookRecord != null) {
                    d0Var.add(bookRecord);
                }
            }
            // The tag's book list is built fresh, in the order given by getBookIds().
            tagRecord.setBooks(d0Var);
            i++;
        }
    }
}
