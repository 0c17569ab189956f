package unnamed;

import app.dalsatix.passstore.model.database.KeyDatabase_Impl;

public final  class KeyDatabaseDaoFactory implements Function0 {
    public final KeyDatabase_Impl  database;

    public final int index;

    public KeyDatabaseDaoFactory(KeyDatabase_Impl keyDatabase_Impl, int i) {
        this.index = i;
        this.database = keyDatabase_Impl;
    }

    /**
     * Index 0 gives AccountRepository, 1 KeyDao, 2 TagDao, and any other value TemplateDao. Each
     * call creates a new instance on the same database.
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                int i = KeyDatabase_Impl.initFlag;
                return new AccountRepository(database);
            case 1:
                int i2 = KeyDatabase_Impl.initFlag;
                return new KeyDao(database);
            case 2:
                int i3 = KeyDatabase_Impl.initFlag;
                return new TagDao(database);
            default:
                int i4 = KeyDatabase_Impl.initFlag;
                return new TemplateDao(database);
        }
    }
}
