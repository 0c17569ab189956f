package unnamed;

import java.security.SecureRandom;
import java.util.concurrent.Callable;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

/**
 * For testing by hand (the debug entry "data_mock"): adds login keys with made-up titles,
 * accounts and passwords to the unlocked vault. Runs off the main thread; the result is how many
 * were added.
 */
public final class MockDataSource implements Callable<Integer> {
    public static final int COUNT = 20;
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789!@#$%";

    @Override
    public Integer call() {
        if (!KeyStoreHolder.INSTANCE.isUnlocked()) {
            return 0;
        }
        SecureRandom random = new SecureRandom();
        KeyDao dao = DatabaseProvider.getDatabase().keyDao();
        for (int i = 1; i <= COUNT; i++) {
            KeyItem item = new KeyItem();
            item.title = "Mock " + i;
            item.username = "user" + i + "@example.com";
            StringBuilder password = new StringBuilder();
            for (int c = 0; c < 16; c++) {
                password.append(CHARS.charAt(random.nextInt(CHARS.length())));
            }
            item.setPassword(password.toString());
            KeyEntity entity = new KeyEntity();
            entity.setBean(item);
            entity.touch();
            entity.prepare();
            dao.insertAndReturnId(entity);
        }
        return COUNT;
    }
}
