/*
 * Runs one of four jobs, chosen by kind. The job's inputs come from five untyped argument slots,
 * which each branch casts to its own types. Kind 0 measures text inside a mutable snapshot, and
 * kind 1 passes purchase query results to a billing connection. Kind 2 rewrites the current
 * account's login and crypto data, then re-encrypts the secret of every stored entity. Any other
 * kind runs a block and reports its outcome. The slots are final and set once by a constructor, so
 * a value of the wrong type in a slot fails at its cast.
 */
package unnamed;

import android.database.Cursor;
import android.os.Trace;
import android.text.TextUtils;

import app.dalsatix.passstore.model.bean.CryptoItem;
import app.dalsatix.passstore.model.bean.LoginItem;
import app.dalsatix.passstore.model.database.KeyDatabase;
import app.dalsatix.passstore.model.database.table.AccountEntity;
import app.dalsatix.passstore.model.database.table.EncEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Fixes kind at 3, so run() takes the default branch with str, block, result and cancelFuture.
     */
    public TaskRunner(TraceScope scope, String str, Invokable block, MutableState2 result, ResultCompleter cancelFuture) {
        this.kind = 3;

        this.arg1 = scope;
        this.arg2 = str;
        this.arg3 = block;
        this.arg4 = result;
        this.arg5 = cancelFuture;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 have their own cases. Every other value, including 3 from the first
        // constructor, runs the default branch.
        switch (this.kind) {
            case 0: {
                Paint2 paintDrawable = (Paint2) this.arg1;
                LayoutDirection direction = (LayoutDirection) this.arg3;
                String text = (String) this.arg2;
                Density density = (Density) this.arg4;
                FontResolver result = (FontResolver) this.arg5;

                // The section opens before the snapshot is taken and is ended in the outer
                // finally, so it closes whether the measurement succeeds or throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    MutableStateSnapshot snapshot = SnapshotFactory.takeMutable(null, null);
                    try {
                        // enter() returns the snapshot that was current before. Restoring it in
                        // finally puts that snapshot back even when measuring throws.
                        StateSnapshot previous = snapshot.enter();
                        try {
                            Paint2 textLayoutCache = TextStyles.resolveDefaults(paintDrawable, direction);
                            ParagraphMeasure layoutVector = new ParagraphMeasure(
                                    text,
                                    textLayoutCache,
                                    NoColors.EMPTY,
                                    NoColors.EMPTY,
                                    result,
                                    density
                            );
                            layoutVector.measure();
                        } finally {
                            StateSnapshot.restore(previous);
                        }
                    } catch (Throwable e) {
                        // A failure disposes the snapshot without applying its changes, then
                        // rethrows the error.
                        snapshot.dispose();
                        throw e;
                    }
                    // The snapshot's changes are applied and checked only after a measurement that
                    // finished, and then the snapshot is disposed.
                    snapshot.apply().check();
                    snapshot.dispose();
                } finally {
                    Trace.endSection();
                }
                break;
            }
            // Passes the billing action from arg4, the billing result from arg3 and the purchase
            // list from arg2 to the connection in arg1.
            case 1: {
                ((BillingConnection) this.arg1).onPurchasesQueried((BillingAction) this.arg4,
                        (com.android.billingclient.api.BillingResult) this.arg3, (List) this.arg2);
                break;
            }
            case 2: {
                byte[] ivBytes = (byte[]) this.arg1;
                app.dalsatix.passstore.crypto.DerivedKey derivedKey = (app.dalsatix.passstore.crypto.DerivedKey) this.arg3;
                KeyDatabase keysDb = (KeyDatabase) this.arg2;
                byte[] encryptionKey = (byte[]) this.arg5;

                // The account entity is changed in place before it is saved.
                AccountState accountState = AccountStateHolder.current;
                AccountEntity account = accountState.account;

                LoginItem loginData = new LoginItem();
                loginData.name = BaseApplication.instance.getPackageName();
                String loginText = JsonUtils.toJson(loginData);

                // The login data is the package name as JSON, encrypted with the arg1 bytes. The
                // same bytes later re-encrypt every secret.
                String loginEncrypted = KeyStoreHolder.encrypt(loginText, ivBytes);
                account.loginData = loginEncrypted;

                CryptoItem cryptoData = new CryptoItem();
                // The crypto record stores type argon2, with the derived key's params as nested
                // JSON. The account keeps both the JSON text and the object.
                cryptoData.type = "argon2";
                cryptoData.data = JsonUtils.toJson(derivedKey.params);
                String cryptoText = JsonUtils.toJson(cryptoData);

                account.cryptoData = cryptoText;
                account.cryptoItem = cryptoData;
                account.touch();

                AccountDao accountDao = keysDb.accountDao();

                // Temporary accounts change in memory only. A stored account with id 0 gets its
                // row id looked up by uuid. If that lookup returns 0, no row is updated.
                if (!account.isTemporary()) {
                    if (account.id != 0L) {
                        accountDao.update(account);
                    } else {
                        // Look up the row id by uuid before updating
                        long existingId = accountDao.queryForLong(
                                new SqlQuery(accountDao.idQuery, new Long[]{account.uuid}));
                        if (existingId != 0L) {
                            account.id = existingId;
                            accountDao.update(account);
                        }
                    }
                }

                // Each table from encDaos is walked row by row through its uuid column. Rows with
                // a null uuid, or with no entity for that uuid, are skipped.
                for (EncDao connection : (ArrayList<EncDao>) keysDb.encDaos.getValue()) {
                    String tableQuery = connection.selectAllQuery;
                    SqlQuery query = new SqlQuery(tableQuery, null);
                    Cursor cursor = connection.query(query);

                    Throwable exception = null;
                    try {
                        Cursor tableCursor = cursor;
                        while (cursor.moveToNext()) {
                            int idIndex = tableCursor.getColumnIndex("uuid");
                            if (!tableCursor.isNull(idIndex)) {
                                long id = tableCursor.getLong(idIndex);

                                EncEntity enc = (EncEntity) connection.findByUuid(id);
                                if (enc == null) {
                                    continue;
                                }

                                // A null or empty secret is left as it is, yet the entity is still
                                // touched and updated below. A non-empty secret is decrypted with
                                // the arg5 bytes and encrypted again with the arg1 bytes.
                                if (!TextUtils.isEmpty(enc.secret)) {
                                    String blob = enc.secret;

                                    String oldKey = KeyStoreHolder.decrypt(blob, encryptionKey);
                                    String reEncrypted = KeyStoreHolder.encrypt(oldKey, ivBytes);

                                    enc.secret = reEncrypted;
                                }

                                enc.touch();
                                connection.update(enc);
                            }
                        }
                    } catch (Throwable e) {
                        // The caught Throwable is kept so it can be passed to closeFinally along
                        // with the cursor. The error still propagates.
                        exception = e;
                        throw e;
                    } finally {
                        Closeables.closeFinally(cursor, exception);
                    }
                }
                break;
            }
            default: {
                String str = (String) this.arg2;
                Invokable block = (Invokable) this.arg3;
                MutableState2 veriable = (MutableState2) this.arg4;
                ResultCompleter cancelFuture = (ResultCompleter) this.arg5;

                // The flag is read once, so the section is ended only if it was begun, even if
                // tracing changes during the block.
                boolean doTrace = TraceState.isEnabled();
                try {
                    if (doTrace) {
                        Trace.beginSection(TraceLabels.format(str));
                    }
                    try {
                        // Both outcomes go to the state and to the completer. A Throwable from the
                        // block is wrapped in OperationFailure and set on the completer, not
                        // rethrown, so run() returns normally.
                        block.invoke();
                        OperationState.Success success = OperationStates.SUCCESS;
                        veriable.setValue(success);
                        cancelFuture.set(success);
                    } catch (Throwable th4) {
                        veriable.setValue(new OperationFailure(th4));
                        cancelFuture.setException(th4);
                    }
                } finally {
                    if (doTrace) {
                        Trace.endSection();
                    }
                }
            }
        }
    }

    /**
     * A kind of 0, 1 or 2 picks its own branch. The second parameter is stored in arg3 and the
     * third in arg2, so callers must pass them in that order.
     */
    public TaskRunner(Object arg1, Object arg3, Object arg2, Object arg4, Object arg5, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }
}
