package unnamed;

import app.dalsatix.passstore.model.database.KeyDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final  class KeyDatabaseDaoFactory implements Function0 {
    public final KeyDatabase_Impl  database;

    public final int index;

    public KeyDatabaseDaoFactory(KeyDatabase_Impl keyDatabase_Impl, int i) {
        this.index = i;
        this.database = keyDatabase_Impl;
    }

    /**
     * Index 0 gives AccountDao_Impl, 1 KeyDao, 2 TagDao, and any other value TemplateDao. Each
     * call creates a new instance on the same database.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new AccountDao_Impl(database);
            case 1:
                return new KeyDao(database);
            case 2:
                return new TagDao(database);
            default:
                return new TemplateDao(database);
        }
    }
}
