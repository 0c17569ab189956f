/*
 * Tests the vault's cryptography: the master password setup and its stored parameters, key
 * derivation, KeyStoreHolder encryption, entries stored encrypted and read back, lookup of a tag
 * by uuid, and a password change that keeps entries readable. openDatabase starts each test from a
 * deleted database, a blank account and no key in memory. lock() clears the in-memory part again
 * in the middle of a test and leaves the database alone. Database work runs on one background
 * thread through onIo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.bean.CryptoItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.TagItem;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * A single worker, shut down in closeDatabase.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void openDatabase() {
        context = ApplicationProvider.getApplicationContext();
        // Deletes the file before opening, so no rows from an earlier test remain.
        context.deleteDatabase(DatabaseProvider.DATABASE_NAME);
        DatabaseProvider.currentDatabase = DatabaseProvider.open(DatabaseProvider.DATABASE_NAME);
        AccountStateHolder.accountState.account = new AccountEntity();
        KeyStoreHolder.INSTANCE.clearKey();
    }

    @After
    public void closeDatabase() {
        DatabaseProvider.currentDatabase.close();
        io.shutdown();
    }

    /** Room asserts that queries run off the main thread. */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    /**
     * Drops only the key and the in-memory account, as a locked app would; the database keeps the
     * stored account row.
     */
    private void lock() {
        KeyStoreHolder.INSTANCE.clearKey();
        AccountStateHolder.accountState.account = new AccountEntity();
    }

    @Test
    public void masterPasswordSetUpUnlocksOnlyWithItself() throws Exception {
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
        // Right after setup the vault counts as set up and unlocked.
        assertFalse(AccountStateHolder.isUnset());
        AccountEntity stored = onIo(() -> DatabaseProvider.getDatabase().accountDao().queryAccount());
        // The stored crypto column is JSON naming argon2 and holding a contract with a salt field.
        CryptoItem crypto = (CryptoItem) JsonUtils.fromJson(stored.crypto, CryptoItem.class);
        assertEquals("argon2", crypto.type);
        assertTrue(crypto.contract.contains("\"salt\""));

        lock();
        // After lock(), isUnset reports true even though the account row is still stored.
        assertTrue(AccountStateHolder.isUnset());
        // deriveKey returns bytes for any password; isKey is what tells the right one from a wrong
        // one.
        byte[] wrong = onIo(() -> AccountStateHolder.deriveKey("wrong horse"));
        assertFalse(MfUtils.isKey(wrong));
        byte[] right = onIo(() -> AccountStateHolder.deriveKey("correct horse"));
        assertTrue(MfUtils.isKey(right));
    }

    @Test
    public void encryptedTextOpensOnlyWithItsKey() {
        byte[] key = new byte[32];
        key[0] = 1;
        String sealed = KeyStoreHolder.encrypt("hunter2", key);
        // The sealed text must not carry the plain text.
        assertFalse(sealed.contains("hunter2"));
        assertEquals("hunter2", KeyStoreHolder.decrypt(sealed, key));
        key[0] = 2;
        // A wrong key must throw IllegalArgumentException; the AssertionError is not caught,
        // because the catch takes only IllegalArgumentException.
        try {
            KeyStoreHolder.decrypt(sealed, key);
            throw new AssertionError("decrypted with the wrong key");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void keyIsStoredEncryptedAndReadBack() throws Exception {
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
        KeyEntity key = new KeyEntity();
        // A fixed template id, stored with the entry.
        key.templateId = "login";
        KeyItem item = new KeyItem();
        item.title = "Mail";
        item.password = "s3cret-pass";
        key.setBean(item);
        key.prepare();
        key.touch();
        KeyDao dao = DatabaseProvider.getDatabase().keyDao();
        long id = onIo(() -> dao.insertAndReturnId(key));
        // prepare() ran before the insert and wrote details, which must not hold the password in
        // plain form.
        assertFalse(key.details.contains("s3cret-pass"));

        KeyEntity read = onIo(() -> dao.findById(id));
        // The stored details come back unchanged, and getBean gives back the plain fields.
        assertEquals(key.details, read.details);
        assertEquals("s3cret-pass", read.getBean().password);
        assertEquals("Mail", read.getBean().title);
    }

    @Test
    public void tagsAreFoundByUuid() throws Exception {
        // A key is put in memory before the tag is prepared; no master password is set in this
        // test.
        KeyStoreHolder.INSTANCE.saveKey(new byte[32]);
        TagEntity tag = new TagEntity();
        TagItem item = new TagItem();
        item.name = "work";
        item.weight = 3;
        tag.setBean(item);
        tag.prepare();
        tag.touch();
        TagDao dao = DatabaseProvider.getDatabase().tagDao();
        // Insert and lookup run in one background call.
        SyncEntity found = onIo(() -> {
            dao.insert(tag);
            return dao.findByUuid(tag.uuid);
        });
        assertNotNull(found);
        assertEquals("work", ((TagEntity) found).getTagName());
        assertEquals(3, ((TagEntity) found).getBean().weight);
    }

    @Test
    public void changedMasterPasswordKeepsKeysReadable() throws Exception {
        onIo(() -> {
            AccountStateHolder.setupMasterPassword(context, "correct horse");
            return null;
        });
        KeyEntity key = new KeyEntity();
        KeyItem item = new KeyItem();
        item.password = "s3cret-pass";
        key.setBean(item);
        key.prepare();
        key.touch();
        KeyDao dao = DatabaseProvider.getDatabase().keyDao();
        long id = onIo(() -> dao.insertAndReturnId(key));

        // The change task is run as a Callable and returns true on success.
        assertTrue(onIo(new PasswordChangeTask(true, "battery staple", null)));
        lock();
        assertFalse(MfUtils.isKey(onIo(() -> AccountStateHolder.deriveKey("correct horse"))));
        byte[] newKey = onIo(() -> AccountStateHolder.deriveKey("battery staple"));
        assertTrue(MfUtils.isKey(newKey));
        // The newly derived key goes into memory, and the entry inserted under the old password
        // must still read back.
        KeyStoreHolder.INSTANCE.saveKey(newKey);
        assertEquals("s3cret-pass", onIo(() -> dao.findById(id)).getBean().password);
    }
}
